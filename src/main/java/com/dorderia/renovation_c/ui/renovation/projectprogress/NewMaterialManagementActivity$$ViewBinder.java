/*
 * Connects NewMaterialManagementActivity's bound fields and two click handlers to views found in a
 * source, and returns an unbinder that clears them. bind looks up each view by id and casts it
 * into the target field. It gives right_tv a debouncing listener calling onStatisticsClick and
 * back_rl one calling onBackClick. The InnerUnbinder keeps both clicked views so unbind can detach
 * their listeners after nulling the fields, and it allows one unbind per binding.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class NewMaterialManagementActivity$$ViewBinder<T extends NewMaterialManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    // right_tv is both the mRightTv field and the onStatisticsClick trigger, so this one view is
    // cast, kept as rightTvView and given a listener.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onStatisticsClick'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onStatisticsClick();
      }
    });
    // productList is cast to RecyclerView, the field's declared type.
    view = finder.findRequiredView(source, R.id.product_list, "field 'productList'");
    target.productList = finder.castView(view, R.id.product_list, "field 'productList'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onBackClick'");
    // The back view is not a field of the activity, so the unbinder holds it for unbind.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onBackClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewMaterialManagementActivity> implements Unbinder {
    private T target;

    View rightTvView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing an already released
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;
      // The listener is removed through the unbinder's own reference, which stays valid after the
      // target field is nulled.
      rightTvView.setOnClickListener(null);
      target.mRightTv = null;
      target.productList = null;

      backView.setOnClickListener(null);
    }
  }
}
