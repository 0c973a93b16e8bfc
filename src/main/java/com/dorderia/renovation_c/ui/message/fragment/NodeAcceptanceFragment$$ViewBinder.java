/*
 * Fills the fragment's four view fields by looking up required views in the source by resource id
 * and casting each to its field's type. It returns an unbinder that later nulls the same four
 * fields. The unbinder is made before any lookup, so a subclass overriding createUnbinder can
 * supply its own.
 */
package com.dorderia.renovation_c.ui.message.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;
import com.dorderia.renovation_c.widget.pullToRefresh.PullableListView;

public class NodeAcceptanceFragment$$ViewBinder<T extends NodeAcceptanceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field from the description string, if the layout has no
    // view with this id. Binding then stops before the remaining fields are set.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_empty_data, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tv_empty_data, "field 'tvEmptyView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NodeAcceptanceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is nulled after clearing, so a second call reaches
      // this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear further fields. The final unbind() above still guards
     * against being called twice.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.pullToRefreshLayout = null;
      target.tvEmptyView = null;
      target.progressBar = null;
    }
  }
}
