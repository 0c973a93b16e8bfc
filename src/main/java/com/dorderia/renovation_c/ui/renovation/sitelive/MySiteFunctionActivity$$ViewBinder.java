/*
 * Binds a MySiteFunctionActivity to its title TextView and RecyclerView by required id lookups. It
 * also puts a debounced click listener on the back button that forwards to target.onClick. The
 * returned InnerUnbinder remembers the target and that button, so unbind can null both fields and
 * detach the listener exactly once.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MySiteFunctionActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.sitelive.MySiteFunctionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_tv, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.rv_renovation, "field 'rv_renovation'");
    target.rv_renovation = finder.castView(view, R.id.rv_renovation, "field 'rv_renovation'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    // Kept so the unbinder can detach this listener.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.sitelive.MySiteFunctionActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target already null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released.
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.rv_renovation = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      clickView.setOnClickListener(null);
    }
  }
}
