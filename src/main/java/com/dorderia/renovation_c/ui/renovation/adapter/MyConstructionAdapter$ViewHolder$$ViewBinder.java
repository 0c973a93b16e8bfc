/*
 * Looks up the thirteen views of one construction list row by resource id and assigns them to a
 * MyConstructionAdapter.ViewHolder, then returns an unbinder that nulls the same fields. Every
 * lookup goes through findRequiredView, so a row layout that lacks any of these ids makes bind
 * fail instead of leaving a field null. The unbinder works once: after its target is cleared, a
 * second unbind throws IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MyConstructionAdapter$ViewHolder$$ViewBinder<T extends MyConstructionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder supplies
    // its own clearing logic for this same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvContractNumber = finder.castView(finder.findRequiredView(source, R.id.tv_contract_number, "field 'mTvContractNumber'"), R.id.tv_contract_number, "field 'mTvContractNumber'");
    target.mRvMyCustomerDesigner = finder.castView(finder.findRequiredView(source, R.id.rv_my_customer_designer, "field 'mRvMyCustomerDesigner'"), R.id.rv_my_customer_designer, "field 'mRvMyCustomerDesigner'");
    target.mTvStage = finder.castView(finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'"), R.id.tv_stage, "field 'mTvStage'");
    target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    // The divider is the only field kept as a plain View, so it is assigned without going through
    // castView.
    target.mViewDivider = finder.findRequiredView(source, R.id.view_first_divider, "field 'mViewDivider'");
    target.mTvCustomerHouse = finder.castView(finder.findRequiredView(source, R.id.tv_customer_house, "field 'mTvCustomerHouse'"), R.id.tv_customer_house, "field 'mTvCustomerHouse'");
    target.mTvHouseType = finder.castView(finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'"), R.id.tv_house_type, "field 'mTvHouseType'");
    target.mTvHouseSize = finder.castView(finder.findRequiredView(source, R.id.tv_house_size, "field 'mTvHouseSize'"), R.id.tv_house_size, "field 'mTvHouseSize'");
    target.mTvHouseStyle = finder.castView(finder.findRequiredView(source, R.id.tv_house_style, "field 'mTvHouseStyle'"), R.id.tv_house_style, "field 'mTvHouseStyle'");
    target.mTvCustomerName = finder.castView(finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'"), R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'"), R.id.tv_tel, "field 'mTvTel'");
    target.mTvUnpaidDelay = finder.castView(finder.findRequiredView(source, R.id.tv_unpaid_delay, "field 'mTvUnpaidDelay'"), R.id.tv_unpaid_delay, "field 'mTvUnpaidDelay'");
    // castView checks the found view against the field's type, so root_view must be a
    // LinearLayout; the adapter attaches the row's click listener to it.
    target.mRootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyConstructionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails rather than clearing a
      // holder that may be bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind assigned them, so the holder no longer references
     * the row's views; subclasses can override this to clear more.
     */
    protected void unbind(T target) {
      target.mTvContractNumber = null;
      target.mRvMyCustomerDesigner = null;
      target.mTvStage = null;
      target.mTvDate = null;
      target.mViewDivider = null;
      target.mTvCustomerHouse = null;
      target.mTvHouseType = null;
      target.mTvHouseSize = null;
      target.mTvHouseStyle = null;
      target.mTvCustomerName = null;
      target.mTvTel = null;
      target.mTvUnpaidDelay = null;
      target.mRootView = null;
    }
  }
}
