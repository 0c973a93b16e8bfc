/*
 * Wires the acceptance result screen's views to its fields and its click handler for Butter Knife.
 * bind looks up each required view by id in the source, casts it and assigns it to the target
 * activity. It routes clicks on the refresh icon, back area, pass button and fail button to the
 * target's single onClick. The returned InnerUnbinder keeps the four clickable views, so that
 * unbind can detach their listeners and null the target's view fields, and it works only once.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class AcceptanceResultActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as that view
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.textViewMyLocation = finder.castView(finder.findRequiredView(source, R.id.tv_my_location, "field 'textViewMyLocation'"), R.id.tv_my_location, "field 'textViewMyLocation'");
    target.mRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'"), R.id.et_remark, "field 'mRemark'");
    // The refresh icon is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mImageViewRefresh' and method 'onClick'");
    target.mImageViewRefresh = finder.castView(view, R.id.iv_refresh, "field 'mImageViewRefresh'");
    // Kept so that unbind can remove this listener later.
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pic_gv = finder.castView(finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'"), R.id.pic_gv, "field 'pic_gv'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_acceptance_fail, "method 'onClick'");
    unbinder.failView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_acceptance_pass, "method 'onClick'");
    unbinder.passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceResultActivity> implements Unbinder {
    View backView;

    View failView;

    View passView;

    View refreshView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes every click listener, so the views no longer hold a
     * listener that calls back into the activity.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.textViewMyLocation = null;
      target.mRemark = null;
      refreshView.setOnClickListener(null);
      target.mImageViewRefresh = null;
      target.pic_gv = null;
      backView.setOnClickListener(null);
      failView.setOnClickListener(null);
      passView.setOnClickListener(null);
    }
  }
}
