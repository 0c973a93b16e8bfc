/*
 * Binds and releases the remark EditText of AppendicesOfContractAdapter.HeaderHolder. bind looks
 * up the required view with id contract_appendices_remark in source, casts it to the field's type
 * and stores it in the holder. The returned unbinder keeps the holder until unbind clears that
 * field.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class AppendicesOfContractAdapter$HeaderHolder$$ViewBinder<T extends AppendicesOfContractAdapter.HeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AppendicesOfContractAdapter$HeaderHolder$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contract_appendices_remark, "field 'contract_appendices_remark'");
    target.contract_appendices_remark = finder.castView(view, R.id.contract_appendices_remark, "field 'contract_appendices_remark'");
    return viewBinder;
  }

  protected AppendicesOfContractAdapter$HeaderHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new AppendicesOfContractAdapter$HeaderHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppendicesOfContractAdapter.HeaderHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder reference is dropped after the first unbind, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contract_appendices_remark = null;
    }
  }
}
