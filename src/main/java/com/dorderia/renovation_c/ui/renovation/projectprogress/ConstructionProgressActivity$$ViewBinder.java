/*
 * Binds ConstructionProgressActivity's title, list, pull-to-refresh layout and empty view, plus
 * its back-button click, and returns an unbinder that reverses this. Views are looked up by id in
 * source and cast to their field types, except the empty view, which is kept as a plain View. The
 * back view forwards debounced clicks to target.onClick(View). unbind nulls all four fields,
 * detaches that click listener and drops the target, so a second call throws
 * IllegalStateException.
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
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class ConstructionProgressActivity$$ViewBinder<T extends ConstructionProgressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.content_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mPtrl'");
    target.mPtrl = finder.castView(view, R.id.refresh_view, "field 'mPtrl'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = view;
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    // Kept for unbind, which clears this listener because it holds target.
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
   * Protected factory, so subclasses can return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ConstructionProgressActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs only from unbind(), which first checks that the bindings are not already cleared.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mListView = null;
      target.mPtrl = null;
      target.mNoDataLayout = null;

      clickView.setOnClickListener(null);
    }
  }
}
