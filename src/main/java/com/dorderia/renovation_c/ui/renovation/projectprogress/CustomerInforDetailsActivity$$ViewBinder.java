/*
 * Connects the customer details screen's views to its fields and wires its click handling. bind
 * looks up each required view by id in source, casts it into the matching field of target, and
 * gives five views a listener that forwards to target.onClick. The returned InnerUnbinder keeps
 * those five views so that unbind can later null every bound field and detach the listeners. bind
 * must run once the layout holding these ids is in place, and the unbinder can be used once.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

// Generated code from Butter Knife. Do not modify!
public class CustomerInforDetailsActivity$$ViewBinder<T extends CustomerInforDetailsActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, so every id listed here must exist in the layout
   * held by source; the quoted string names the field or method in that failure message. castView
   * turns the found View into the field's declared type, for example ItemsGridView for pic_gv.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be stored on it as it is wired
    // below; a subclass can override createUnbinder to supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every lookup, since each view is either copied into a field or
    // stored on the unbinder straight away.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.house_style_details, "field 'mHouseStyleDetails'");
    target.mHouseStyleDetails = finder.castView(view, R.id.house_style_details, "field 'mHouseStyleDetails'");
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'");
    target.pic_gv = finder.castView(view, R.id.pic_gv, "field 'pic_gv'");
    view = finder.findRequiredView(source, R.id.customer_number_details, "field 'mCustomerNumberDetails'");
    target.mCustomerNumberDetails = finder.castView(view, R.id.customer_number_details, "field 'mCustomerNumberDetails'");
    view = finder.findRequiredView(source, R.id.customer_origin_details, "field 'mCustomerOriginDetails'");
    target.mCustomerOriginDetails = finder.castView(view, R.id.customer_origin_details, "field 'mCustomerOriginDetails'");
    view = finder.findRequiredView(source, R.id.customer_name_edit, "field 'mCustomerNameEdit'");
    target.mCustomerNameEdit = finder.castView(view, R.id.customer_name_edit, "field 'mCustomerNameEdit'");
    view = finder.findRequiredView(source, R.id.customer_phone_edit, "field 'mCustomerPhoneEdit'");
    target.mCustomerPhoneEdit = finder.castView(view, R.id.customer_phone_edit, "field 'mCustomerPhoneEdit'");
    view = finder.findRequiredView(source, R.id.village_name_edit, "field 'mVillageNameEdit'");
    target.mVillageNameEdit = finder.castView(view, R.id.village_name_edit, "field 'mVillageNameEdit'");
    view = finder.findRequiredView(source, R.id.address_provinces, "field 'mAddressProvinces'");
    target.mAddressProvinces = finder.castView(view, R.id.address_provinces, "field 'mAddressProvinces'");
    view = finder.findRequiredView(source, R.id.address_details_edit, "field 'mAddressDetailsEdit'");
    target.mAddressDetailsEdit = finder.castView(view, R.id.address_details_edit, "field 'mAddressDetailsEdit'");
    view = finder.findRequiredView(source, R.id.building, "field 'mBuilding'");
    target.mBuilding = finder.castView(view, R.id.building, "field 'mBuilding'");
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
    view = finder.findRequiredView(source, R.id.room, "field 'mRoom'");
    target.mRoom = finder.castView(view, R.id.room, "field 'mRoom'");
    view = finder.findRequiredView(source, R.id.house_layout, "field 'house_layout'");
    target.house_layout = finder.castView(view, R.id.house_layout, "field 'house_layout'");
    view = finder.findRequiredView(source, R.id.house_layout_details, "field 'mHouseLayoutDetails'");
    target.mHouseLayoutDetails = finder.castView(view, R.id.house_layout_details, "field 'mHouseLayoutDetails'");
    view = finder.findRequiredView(source, R.id.house_size, "field 'house_size'");
    target.house_size = finder.castView(view, R.id.house_size, "field 'house_size'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.unite, "field 'mUnite'");
    target.mUnite = finder.castView(view, R.id.unite, "field 'mUnite'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'mRemarks'");
    target.mRemarks = finder.castView(view, R.id.remarks, "field 'mRemarks'");
    view = finder.findRequiredView(source, R.id.down_payment_edit, "field 'mDownPaymentEdit'");
    target.mDownPaymentEdit = finder.castView(view, R.id.down_payment_edit, "field 'mDownPaymentEdit'");
    view = finder.findRequiredView(source, R.id.down_payment, "field 'mDownPayment'");
    target.mDownPayment = finder.castView(view, R.id.down_payment, "field 'mDownPayment'");
    view = finder.findRequiredView(source, R.id.signing_amount_edit, "field 'mSigningAmountEdit'");
    target.mSigningAmountEdit = finder.castView(view, R.id.signing_amount_edit, "field 'mSigningAmountEdit'");
    view = finder.findRequiredView(source, R.id.signing_amount, "field 'mSigningAmount'");
    target.mSigningAmount = finder.castView(view, R.id.signing_amount, "field 'mSigningAmount'");
    view = finder.findRequiredView(source, R.id.engineering_cost_edit, "field 'mEngineeringCostEdit'");
    target.mEngineeringCostEdit = finder.castView(view, R.id.engineering_cost_edit, "field 'mEngineeringCostEdit'");
    view = finder.findRequiredView(source, R.id.engineering_cost, "field 'mEngineeringCost'");
    target.mEngineeringCost = finder.castView(view, R.id.engineering_cost, "field 'mEngineeringCost'");
    // Click-only views are not stored on the activity; the view is kept on the unbinder so that
    // unbind can clear its listener.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        // All five listeners call the same onClick, which tells the views apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    // Same wiring as the back view; onClick receives the right_tv view itself.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    unbinder.rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.house_style_layout, "method 'onClick'");
    unbinder.houseStyleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.house_layout_layout, "method 'onClick'");
    unbinder.houseLayoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_list_layout, "method 'onClick'");
    unbinder.planListLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The caller must keep this unbinder in order to release the views later.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default binds the unbinder to the same target that bind fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five click views between bind and unbind, so that the activity's
   * fields and listeners can be released together.
   */
  protected static class InnerUnbinder<T extends CustomerInforDetailsActivity> implements Unbinder {
    /**
     * Set to null by the first unbind and used as the marker that the bindings are gone.
     */
    private T target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    View backButton;

    View rightButton;

    View houseStyleLayout;

    View houseLayoutLayout;

    View planListLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target cannot be bypassed by a subclass;
     * subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call throws instead of touching an activity that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, then detaches the five click listeners.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mHouseStyleDetails = null;
      target.pic_gv = null;
      target.mCustomerNumberDetails = null;
      target.mCustomerOriginDetails = null;
      target.mCustomerNameEdit = null;
      target.mCustomerPhoneEdit = null;
      target.mVillageNameEdit = null;
      target.mAddressProvinces = null;
      target.mAddressDetailsEdit = null;
      target.mBuilding = null;
      target.mUnit = null;
      target.mRoom = null;
      target.house_layout = null;
      target.mHouseLayoutDetails = null;
      target.house_size = null;
      target.mArea = null;
      target.mUnite = null;
      target.mRemarks = null;
      target.mDownPaymentEdit = null;
      target.mDownPayment = null;
      target.mSigningAmountEdit = null;
      target.mSigningAmount = null;
      target.mEngineeringCostEdit = null;
      target.mEngineeringCost = null;

      // Removing the listeners drops the views' references to the anonymous listeners, which hold
      // target.
      backButton.setOnClickListener(null);
      rightButton.setOnClickListener(null);
      houseStyleLayout.setOnClickListener(null);
      houseLayoutLayout.setOnClickListener(null);
      planListLayout.setOnClickListener(null);
    }
  }
}
