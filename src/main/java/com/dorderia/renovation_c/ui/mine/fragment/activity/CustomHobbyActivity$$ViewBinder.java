/*
 * Wires a CustomHobbyActivity's views to its fields and click handlers, and returns an unbinder
 * that undoes the wiring. bind looks up each required view in the source and casts it into the
 * matching activity field. It also hooks the save and back views to the activity's single
 * onViewClicked handler through debouncing listeners. The unbinder keeps those two views so that
 * unbind can detach their listeners. unbind may run only once, because it clears its target
 * reference.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class CustomHobbyActivity$$ViewBinder<T extends CustomHobbyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
    // The back view has no field on the activity, and mRightTv is nulled during unbind. Keeping
    // both views on the unbinder is what lets their listeners be removed later.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCustomHobby = finder.castView(finder.findRequiredView(source, R.id.rv_custom_hobby, "field 'mRvCustomHobby'"), R.id.rv_custom_hobby, "field 'mRvCustomHobby'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomHobbyActivity> implements Unbinder {
    private T target;

    View rightView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;
      rightView.setOnClickListener(null);
      target.mRightTv = null;
      target.mRvCustomHobby = null;
      backView.setOnClickListener(null);
    }
  }
}
