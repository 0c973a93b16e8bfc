/*
 * Binds the archive screen's title text, no-data view, list view and pull-to-refresh layout to
 * fields on the activity, and routes taps on the back area to its onCLick through a debouncing
 * listener. The returned InnerUnbinder later nulls those fields and removes the back listener.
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

public class ArchiveFilesActivity$$ViewBinder<T extends ArchiveFilesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNodata'");
    // mNodata is a plain View field, so the found view is assigned without a cast.
    target.mNodata = view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.content_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mPtrl'");
    target.mPtrl = finder.castView(view, R.id.refresh_view, "field 'mPtrl'");
    // Only the click is bound here, and the unbinder keeps the view so unbind can clear the
    // listener.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onCLick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArchiveFilesActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind runs only once, because target is nulled after the first call and a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference the activity got from bind and detaches the back listener.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mNodata = null;
      target.mListView = null;
      target.mPtrl = null;
      backView.setOnClickListener(null);
    }
  }
}
