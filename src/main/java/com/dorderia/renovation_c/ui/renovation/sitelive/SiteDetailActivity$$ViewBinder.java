/*
 * Binds SiteDetailActivity's views and click handlers. bind looks up each required view in the
 * source by resource id, casts it, and stores it in the activity's fields. It also attaches
 * debouncing click listeners that all forward to the activity's onClick. The clickable views are
 * kept in an InnerUnbinder made by createUnbinder, whose unbind later removes those listeners and
 * nulls the activity's fields. unbind works once per bind; a second call throws.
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

public class SiteDetailActivity$$ViewBinder<T extends SiteDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field in that error.
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.listViewSiteDetail = finder.castView(finder.findRequiredView(source, R.id.list_content_view, "field 'listViewSiteDetail'"), R.id.list_content_view, "field 'listViewSiteDetail'");
    target.ptl = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'"), R.id.refresh_view, "field 'ptl'");
    target.mHouseAddress = finder.castView(finder.findRequiredView(source, R.id.house_address, "field 'mHouseAddress'"), R.id.house_address, "field 'mHouseAddress'");
    target.mHouseSize = finder.castView(finder.findRequiredView(source, R.id.house_size, "field 'mHouseSize'"), R.id.house_size, "field 'mHouseSize'");
    target.mCustomerName = finder.castView(finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'"), R.id.customer_name, "field 'mCustomerName'");
    View view;
    // customer_phone is both a field and a click target, so the one looked-up view is cast for the
    // field and also kept for listener removal.
    view = finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone' and method 'onClick'");
    target.mCustomerPhone = finder.castView(view, R.id.customer_phone, "field 'mCustomerPhone'");
    unbinder.customerPhoneView = view;
    // The debouncing listener suppresses rapid repeat clicks. It then forwards to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mNoDataLayout is a plain View, so no cast is needed.
    target.mNoDataLayout = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'mNoDataLayout'");
    // The back, add and top-layout views have no activity field, so the unbinder's references are
    // the only way to clear their listeners later.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.add_iv, "method 'onClick'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_site_detail_top_layout, "method 'onClick'");
    unbinder.topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.sitelive.SiteDetailActivity> implements Unbinder {
    private T target;

    View customerPhoneView;

    View backView;

    View addView;

    View topLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails fast instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind set and removes all four click listeners, so the views no longer
     * reach the activity through the anonymous listeners.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.listViewSiteDetail = null;
      target.ptl = null;
      target.mHouseAddress = null;
      target.mHouseSize = null;
      target.mCustomerName = null;
      customerPhoneView.setOnClickListener(null);
      target.mCustomerPhone = null;
      target.mNoDataLayout = null;
      backView.setOnClickListener(null);
      addView.setOnClickListener(null);
      topLayoutView.setOnClickListener(null);
    }
  }
}
