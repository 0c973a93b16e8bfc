/*
 * Binds the seven views of a ProductSelectDetailsEditAdapter row holder by id and wires the phone
 * button to the holder's onClick. bind casts the brand, model, amount, image-list and phone views
 * to their field types and stores the line and picture-container views as plain Views. It also
 * keeps the phone button on the unbinder so its click listener can be removed later. unbind may be
 * called once; it clears that listener and nulls every bound field.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ProductSelectDetailsEditAdapter$ViewHolder$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.adapter.ProductSelectDetailsEditAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.brand_edit, "field 'brand_edit'");
    target.brand_edit = finder.castView(view, R.id.brand_edit, "field 'brand_edit'");
    view = finder.findRequiredView(source, R.id.model_edit, "field 'model_edit'");
    target.model_edit = finder.castView(view, R.id.model_edit, "field 'model_edit'");
    view = finder.findRequiredView(source, R.id.order_money_edit, "field 'order_money_edit'");
    target.order_money_edit = finder.castView(view, R.id.order_money_edit, "field 'order_money_edit'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'image_list'");
    target.image_list = finder.castView(view, R.id.image_list, "field 'image_list'");
    view = finder.findRequiredView(source, R.id.tel_button, "field 'tel_button' and method 'onClick'");
    target.tel_button = finder.castView(view, R.id.tel_button, "field 'tel_button'");
    // Kept on the unbinder so unbind can reach the listener through its own reference rather than
    // through the holder field.
    unbinder.telButtonView = view;
    // Debounced, so rapid repeated taps are collapsed before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed here because the field is declared as View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.pic_layout, "field 'pic_layout'");
    target.pic_layout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.adapter.ProductSelectDetailsEditAdapter.ViewHolder> implements Unbinder {
    private T target;

    View telButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.brand_edit = null;
      target.model_edit = null;
      target.order_money_edit = null;
      target.image_list = null;
      // Clearing the listener drops the view's reference back to the holder.
      telButtonView.setOnClickListener(null);
      target.tel_button = null;
      target.line = null;
      target.pic_layout = null;
    }
  }
}
