/*
 * Binds the work order detail screen's title and list views to its fields and sends taps on the
 * back view to its onClick. It returns an unbinder that clears them. Only the back view is kept in
 * the unbinder, because it is the only one with a listener to detach. A second unbind throws,
 * since the first clears the target.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class WorkOrderDetailActivity$$ViewBinder<T extends WorkOrderDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view with id title_tv lands in the field textViewTitle, so the error text names the
    // field rather than the id.
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    // Debouncing drops a second tap that follows at once, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.listView = null;
      backView.setOnClickListener(null);
    }
  }
}
