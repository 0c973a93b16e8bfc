/*
 * Wires a MaterialManagementAdapter.ViewHolder to its row view by looking up six views by id:
 * material type, brand, supplier, cooperation, order money and customer service. Each view is cast
 * to its field's type and stored in that field. No listeners are attached, so the InnerUnbinder
 * only needs the target and not any view. Its unbind nulls all six fields and may run only once.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MaterialManagementAdapter$ViewHolder$$ViewBinder<T extends MaterialManagementAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned at the end, so the caller can release the
    // bindings later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing, so a layout lacking any of these six ids fails at
    // bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_meterial_type, "field 'tv_meterial_type'");
    // castView checks the found view against the field's type (TextView, EditText or ImageView)
    // and throws on a mismatch.
    target.tv_meterial_type = finder.castView(view, R.id.tv_meterial_type, "field 'tv_meterial_type'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'tv_supplier'");
    target.tv_supplier = finder.castView(view, R.id.tv_supplier, "field 'tv_supplier'");
    view = finder.findRequiredView(source, R.id.tv_cooperation, "field 'tv_cooperation'");
    target.tv_cooperation = finder.castView(view, R.id.tv_cooperation, "field 'tv_cooperation'");
    view = finder.findRequiredView(source, R.id.et_order_money, "field 'et_order_money'");
    target.et_order_money = finder.castView(view, R.id.et_order_money, "field 'et_order_money'");
    view = finder.findRequiredView(source, R.id.iv_customer_service, "field 'iv_customer_service'");
    target.iv_customer_service = finder.castView(view, R.id.iv_customer_service, "field 'iv_customer_service'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MaterialManagementAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any repeated call throw instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, so the holder no longer keeps the row's views.
     */
    protected void unbind(T target) {
      target.tv_meterial_type = null;
      target.tv_brand = null;
      target.tv_supplier = null;
      target.tv_cooperation = null;
      target.et_order_money = null;
      target.iv_customer_service = null;
    }
  }
}
