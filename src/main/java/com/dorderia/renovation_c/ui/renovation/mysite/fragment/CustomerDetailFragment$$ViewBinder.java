/*
 * Wires the customer-detail fragment's nine view fields to their layout views, and later clears
 * them again. bind looks up each view by its resource id in the given source, casts it and stores
 * it on the target. It then returns an InnerUnbinder that holds the same target. Calling unbind on
 * that object nulls all nine fields and drops the target, so it works only once per bind.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class CustomerDetailFragment$$ViewBinder<T extends CustomerDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the protected createUnbinder, which a
    // subclass may override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup here is required. The description string names the field in the error the
    // finder reports when the id is missing or the view has the wrong type.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_function, "field 'mRecyclerView'"), R.id.rv_function, "field 'mRecyclerView'");
    target.tv_contract_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contract_number, "field 'tv_contract_number'"), R.id.tv_contract_number, "field 'tv_contract_number'");
    target.tv_house_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_address, "field 'tv_house_address'"), R.id.tv_house_address, "field 'tv_house_address'");
    target.tv_house_info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_info, "field 'tv_house_info'"), R.id.tv_house_info, "field 'tv_house_info'");
    target.tv_house_style = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_style, "field 'tv_house_style'"), R.id.tv_house_style, "field 'tv_house_style'");
    target.tv_customer_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'"), R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_age = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_age, "field 'tv_customer_age'"), R.id.tv_customer_age, "field 'tv_customer_age'");
    target.tv_telephone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_telephone, "field 'tv_telephone'"), R.id.tv_telephone, "field 'tv_telephone'");
    target.tv_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same object throws, because the first call already set the target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets back to null the same nine fields that bind assigned, so the fragment no longer holds
     * the views.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.tv_contract_number = null;
      target.tv_house_address = null;
      target.tv_house_info = null;
      target.tv_house_style = null;
      target.tv_customer_name = null;
      target.tv_customer_age = null;
      target.tv_telephone = null;
      target.tv_address = null;
    }
  }
}
