/*
 * Binds the views of ContributionRecordActivity by id into its fields and routes clicks on back_rl
 * to onBackClick through a debouncing listener. It returns an InnerUnbinder that undoes both. bind
 * needs the layout to be present in source because every lookup is required, and unbind may run
 * only once.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ContributionRecordActivity$$ViewBinder<T extends ContributionRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it as the lookups proceed.
    ContributionRecordActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is absent, and its message names the quoted field.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'righTtv'");
    target.righTtv = finder.castView(view, R.id.right_tv, "field 'righTtv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
    // no_data_layout is typed as a plain View, so it needs no cast.
    target.no_data_layout = view;
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onBackClick'");
    // Kept on the unbinder because no target field holds back_rl, yet its listener must be removed
    // later.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContributionRecordActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.righTtv = null;
      target.mTitleTv = null;
      target.listView = null;
      target.no_data_layout = null;
      backView.setOnClickListener(null);
    }
  }
}
