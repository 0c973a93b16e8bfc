/*
 * Binds the cost activity's view fields to views found by id in a source and wires three of them
 * to the activity's click handler, then returns an unbinder that reverses this. bind looks up each
 * required view through the Finder, casts it to the field's type and stores it on the target. The
 * payment records, edit and back views also get a DebouncingOnClickListener that forwards to
 * target.onClick. The unbinder keeps those three views so it can later detach their listeners.
 * unbind may run only once, after bind.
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

/**
 * The type parameter lets the same bindings serve any subclass of the activity.
 */
public class ProjectCostInformationActivity$$ViewBinder<T extends ProjectCostInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; createUnbinder is
    // protected so a subclass binder can return its own unbinder type.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that failure; castView likewise names it if the view has the
    // wrong type.
    target.total_money_details = finder.castView(finder.findRequiredView(source, R.id.total_money_details, "field 'total_money_details'"), R.id.total_money_details, "field 'total_money_details'");
    View view;
    // The one view variable is reused for every clickable view; the description names both the
    // field and the handler so a failure points at either.
    view = finder.findRequiredView(source, R.id.payment_records, "field 'payment_records' and method 'onClick'");
    target.payment_records = finder.castView(view, R.id.payment_records, "field 'payment_records'");
    // Recorded so unbind can remove the listener from this exact view after the target field has
    // been nulled.
    unbinder.paymentRecordsView = view;
    // Repeat clicks that arrive before the first has been handled are dropped, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_button, "field 'edit_button' and method 'onClick'");
    target.edit_button = finder.castView(view, R.id.edit_button, "field 'edit_button'");
    unbinder.editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.direct_engineering_cost = finder.castView(finder.findRequiredView(source, R.id.direct_engineering_cost, "field 'direct_engineering_cost'"), R.id.direct_engineering_cost, "field 'direct_engineering_cost'");
    target.direct_engineering_cost_details = finder.castView(finder.findRequiredView(source, R.id.direct_engineering_cost_details, "field 'direct_engineering_cost_details'"), R.id.direct_engineering_cost_details, "field 'direct_engineering_cost_details'");
    target.management_expense_details = finder.castView(finder.findRequiredView(source, R.id.management_expense_details, "field 'management_expense_details'"), R.id.management_expense_details, "field 'management_expense_details'");
    target.tax_details = finder.castView(finder.findRequiredView(source, R.id.tax_details, "field 'tax_details'"), R.id.tax_details, "field 'tax_details'");
    target.design_fee = finder.castView(finder.findRequiredView(source, R.id.design_fee, "field 'design_fee'"), R.id.design_fee, "field 'design_fee'");
    target.design_fee_details = finder.castView(finder.findRequiredView(source, R.id.design_fee_details, "field 'design_fee_details'"), R.id.design_fee_details, "field 'design_fee_details'");
    target.construction_cost_details = finder.castView(finder.findRequiredView(source, R.id.construction_cost_details, "field 'construction_cost_details'"), R.id.construction_cost_details, "field 'construction_cost_details'");
    target.construction_cost = finder.castView(finder.findRequiredView(source, R.id.construction_cost, "field 'construction_cost'"), R.id.construction_cost, "field 'construction_cost'");
    target.collection_details_details = finder.castView(finder.findRequiredView(source, R.id.collection_details_details, "field 'collection_details_details'"), R.id.collection_details_details, "field 'collection_details_details'");
    target.down_payment_details = finder.castView(finder.findRequiredView(source, R.id.down_payment_details, "field 'down_payment_details'"), R.id.down_payment_details, "field 'down_payment_details'");
    target.interim_collection_details = finder.castView(finder.findRequiredView(source, R.id.interim_collection_details, "field 'interim_collection_details'"), R.id.interim_collection_details, "field 'interim_collection_details'");
    target.final_payment_details = finder.castView(finder.findRequiredView(source, R.id.final_payment_details, "field 'final_payment_details'"), R.id.final_payment_details, "field 'final_payment_details'");
    target.advance_deposit = finder.castView(finder.findRequiredView(source, R.id.advance_deposit, "field 'advance_deposit'"), R.id.advance_deposit, "field 'advance_deposit'");
    target.advance_deposit_details = finder.castView(finder.findRequiredView(source, R.id.advance_deposit_details, "field 'advance_deposit_details'"), R.id.advance_deposit_details, "field 'advance_deposit_details'");
    target.other_collections = finder.castView(finder.findRequiredView(source, R.id.other_collections, "field 'other_collections'"), R.id.other_collections, "field 'other_collections'");
    target.other_collections_details = finder.castView(finder.findRequiredView(source, R.id.other_collections_details, "field 'other_collections_details'"), R.id.other_collections_details, "field 'other_collections_details'");
    target.coast_remarks = finder.castView(finder.findRequiredView(source, R.id.coast_remarks, "field 'coast_remarks'"), R.id.coast_remarks, "field 'coast_remarks'");
    target.pic_gv = finder.castView(finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'"), R.id.pic_gv, "field 'pic_gv'");
    // back_iv has no field on the target, so only the listener is attached and the unbinder is the
    // sole holder of the view.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The caller keeps this and calls unbind when the activity's views are no longer used.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ProjectCostInformationActivity> implements Unbinder {
    private T target;

    View paymentRecordsView;

    View editButtonView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target was nulled by the first, rather than silently doing
      // nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Cleared only after the fields are released, which arms the double-unbind check above.
      this.target = null;
    }

    /**
     * Nulls every bound field in bind order and detaches the listeners through the stored views,
     * which covers back_iv even though the target has no field for it.
     */
    protected void unbind(T target) {
      target.total_money_details = null;
      paymentRecordsView.setOnClickListener(null);
      target.payment_records = null;
      editButtonView.setOnClickListener(null);
      target.edit_button = null;
      target.direct_engineering_cost = null;
      target.direct_engineering_cost_details = null;
      target.management_expense_details = null;
      target.tax_details = null;
      target.design_fee = null;
      target.design_fee_details = null;
      target.construction_cost_details = null;
      target.construction_cost = null;
      target.collection_details_details = null;
      target.down_payment_details = null;
      target.interim_collection_details = null;
      target.final_payment_details = null;
      target.advance_deposit = null;
      target.advance_deposit_details = null;
      target.other_collections = null;
      target.other_collections_details = null;
      target.coast_remarks = null;
      target.pic_gv = null;
      backView.setOnClickListener(null);
    }
  }
}
