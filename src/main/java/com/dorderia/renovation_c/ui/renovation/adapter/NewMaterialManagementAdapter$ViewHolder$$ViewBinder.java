/*
 * Binds the product label and selection image of a NewMaterialManagementAdapter row to the
 * holder's product_tv and is_select fields by resource id. It returns an unbinder that nulls both
 * fields again. The unbinder drops its target after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class NewMaterialManagementAdapter$ViewHolder$$ViewBinder<T extends NewMaterialManagementAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.product_tv = finder.castView(finder.findRequiredView(source, R.id.product_tv, "field 'product_tv'"), R.id.product_tv, "field 'product_tv'");
    target.is_select = finder.castView(finder.findRequiredView(source, R.id.is_select, "field 'is_select'"), R.id.is_select, "field 'is_select'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewMaterialManagementAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the unbinder as already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear extra fields as well as these two.
     */
    protected void unbind(T target) {
      target.product_tv = null;
      target.is_select = null;
    }
  }
}
