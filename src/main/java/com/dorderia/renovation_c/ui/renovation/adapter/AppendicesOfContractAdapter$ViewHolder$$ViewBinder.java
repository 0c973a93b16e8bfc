/*
 * Binds and releases the title TextView and image grid of AppendicesOfContractAdapter.ViewHolder.
 * bind resolves pic_title, then pic_gv, as required views in source and casts each into the
 * holder's field. The returned unbinder holds the holder and, on its one allowed unbind call,
 * nulls both fields.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class AppendicesOfContractAdapter$ViewHolder$$ViewBinder<T extends AppendicesOfContractAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AppendicesOfContractAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.pic_title, "field 'pic_title'");
    target.pic_title = finder.castView(view, R.id.pic_title, "field 'pic_title'");
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'");
    target.pic_gv = finder.castView(view, R.id.pic_gv, "field 'pic_gv'");
    return viewBinder;
  }

  protected AppendicesOfContractAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new AppendicesOfContractAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppendicesOfContractAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the holder reference is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pic_title = null;
      target.pic_gv = null;
    }
  }
}
