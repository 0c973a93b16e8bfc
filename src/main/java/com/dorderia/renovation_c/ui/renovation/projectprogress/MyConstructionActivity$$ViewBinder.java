/*
 * Connects MyConstructionActivity's bound fields and back-button handler to views found in a
 * source, and returns an unbinder that clears them later. bind looks up each of the six views by
 * id, casts it into the target field, and puts a debouncing click listener on back_rl that calls
 * onViewClicked. The InnerUnbinder holds the target and the back view; unbind nulls every field
 * bind assigned and removes the listener. It can run once per binding, after which the target
 * reference is cleared.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class MyConstructionActivity$$ViewBinder<T extends MyConstructionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the library's error when the required view is
    // missing.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.content_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'mPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    // mNoData is declared as View, so the found view is assigned without a cast.
    target.mNoData = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    // Held on the unbinder so the click listener can be detached in unbind.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyConstructionActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise null fields on an activity already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields bind assigned, then detaches the back listener through the
     * unbinder's own reference.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mHeadView = null;
      target.mListView = null;
      target.mPullToRefreshLayout = null;
      target.mPbLoading = null;
      target.mNoData = null;

      backView.setOnClickListener(null);
    }
  }
}
