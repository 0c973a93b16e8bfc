/*
 * Binds the fragment's list, its pull-to-refresh layout and its empty-state view by resource id,
 * and findRequiredView fails if any of them is absent. It returns an Unbinder that later nulls the
 * same three fields.
 */
package com.dorderia.renovation_c.ui.mine.fragment.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class BaseMyWorkOrderFragment$$ViewBinder<T extends BaseMyWorkOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'");
    target.ptl = finder.castView(view, R.id.refresh_view, "field 'ptl'");
    view = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'mNoDataLayout'");
    // The empty-state view is kept as a plain View, so no cast is needed.
    target.mNoDataLayout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseMyWorkOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because the first one clears target. unbind(target) runs before the
     * clear, so an override still sees the fragment.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.ptl = null;
      target.mNoDataLayout = null;
    }
  }
}
