/*
 * Connects the activity's view fields and click handlers to its inflated layout through Butter
 * Knife, and later detaches them. bind looks up each required view by id in source, casts it to
 * the field's type and stores it on the target. Four of the views also get a debounced click
 * listener that forwards to target.onClick. Those four are kept on an InnerUnbinder so their
 * listeners can be removed. Calling unbind on the returned unbinder clears the fields and
 * listeners once; a second call throws.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class AcceptanceProcessActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id looked
    // up here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_tv, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.lv_content_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_content_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'");
    target.ptl = finder.castView(view, R.id.refresh_view, "field 'ptl'");
    view = finder.findRequiredView(source, R.id.house_address, "field 'mHouseAddress'");
    target.mHouseAddress = finder.castView(view, R.id.house_address, "field 'mHouseAddress'");
    view = finder.findRequiredView(source, R.id.house_size, "field 'mHouseSize'");
    target.mHouseSize = finder.castView(view, R.id.house_size, "field 'mHouseSize'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customer_name, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone'");
    target.mCustomerPhone = finder.castView(view, R.id.customer_phone, "field 'mCustomerPhone'");
    // The phone view is both a field and a click source, so the unbinder keeps it in order to
    // detach its listener later.
    unbinder.phoneView = view;
    // The debouncing listener drops further clicks that arrive before the main thread's next pass,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = view;
    view = finder.findRequiredView(source, R.id.project_details_layout, "field 'project_details_layout' and method 'onClick'");
    target.project_details_layout = view;
    unbinder.projectDetailsView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_iv, "method 'onClick'");
    unbinder.addView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity> implements Unbinder {
    private T target;

    View projectDetailsView;

    View backView;

    View addView;

    View phoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having set all four stored views; an unbinder from createUnbinder that never
     * went through bind would fail on a null view.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.mListView = null;
      target.ptl = null;
      target.mHouseAddress = null;
      target.mHouseSize = null;
      target.mCustomerName = null;
      phoneView.setOnClickListener(null);
      target.mCustomerPhone = null;
      target.mNoDataLayout = null;
      projectDetailsView.setOnClickListener(null);
      target.project_details_layout = null;
      backView.setOnClickListener(null);
      addView.setOnClickListener(null);
    }
  }
}
