/*
 * Binds a MySiteActivity to its views. bind looks up each required view in source by id, casts it
 * into the target's fields, and puts a debounced click listener on the back button that calls
 * target.onClick. The returned InnerUnbinder keeps the target and the clicked view, so unbind can
 * null those fields and detach the listener.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class MySiteActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.sitelive.MySiteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_tv, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.lv_site_live_list, "field 'listViewSiteLive'");
    target.listViewSiteLive = finder.castView(view, R.id.lv_site_live_list, "field 'listViewSiteLive'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'");
    target.ptl = finder.castView(view, R.id.refresh_view, "field 'ptl'");
    view = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'mNoDataLayout'");
    // mNoDataLayout is declared as a plain View, so it is assigned without a cast.
    target.mNoDataLayout = view;
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    // Kept so the unbinder can remove this listener later.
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

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.sitelive.MySiteActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what marks the bindings as released.
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.listViewSiteLive = null;
      target.ptl = null;
      target.mNoDataLayout = null;

      clickView.setOnClickListener(null);
    }
  }
}
