/*
 * Binds SiteLiveActivity's view fields to views found by id in the source. It also wires three
 * clickable views to the activity's onClick through debouncing listeners. It returns an
 * InnerUnbinder that keeps those three views, so their listeners can be detached later. bind must
 * run before the activity reads any bound field, and unbind reverses both the field assignments
 * and the listeners, once only.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class SiteLiveActivity$$ViewBinder<T extends SiteLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view that gets a click listener can be stored on
    // it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.titleBarAddBtn = finder.castView(finder.findRequiredView(source, R.id.add_rl, "field 'titleBarAddBtn'"), R.id.add_rl, "field 'titleBarAddBtn'");
    // The add_iv view is looked up once and serves as both the imageViewSearch field and a click
    // target, so the same reference is kept on the unbinder for clearing its listener.
    view = finder.findRequiredView(source, R.id.add_iv, "field 'imageViewSearch' and method 'onClick'");
    target.imageViewSearch = finder.castView(view, R.id.add_iv, "field 'imageViewSearch'");
    unbinder.imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listViewSiteLive = finder.castView(finder.findRequiredView(source, R.id.lv_site_live_list, "field 'listViewSiteLive'"), R.id.lv_site_live_list, "field 'listViewSiteLive'");
    target.ptl = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'"), R.id.refresh_view, "field 'ptl'");
    // These three layouts are kept as plain View fields, so they are assigned without a cast.
    target.titleSearchLayout = finder.findRequiredView(source, R.id.il_title_search, "field 'titleSearchLayout'");
    target.titleLayout = finder.findRequiredView(source, R.id.il_site_live_title, "field 'titleLayout'");
    target.mSearchTxt = finder.castView(finder.findRequiredView(source, R.id.cet_renovation_search_input, "field 'mSearchTxt'"), R.id.cet_renovation_search_input, "field 'mSearchTxt'");
    target.mNoDataLayout = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'mNoDataLayout'");
    // back_rl and tv_search_cancel get only a click listener and no field on the activity, so the
    // unbinder holds the only reference through which unbind can detach it.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus the three views whose listeners bind attached.
   */
  protected static class InnerUnbinder<T extends SiteLiveActivity> implements Unbinder {
    private T target;

    View backView;

    View imageSearchView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned and removes the listeners from the three stored views; it
     * expects bind to have filled backView, imageSearchView and cancelView.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.titleBarAddBtn = null;
      imageSearchView.setOnClickListener(null);
      target.imageViewSearch = null;
      target.listViewSiteLive = null;
      target.ptl = null;
      target.titleSearchLayout = null;
      target.titleLayout = null;
      target.mSearchTxt = null;
      target.mNoDataLayout = null;
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
