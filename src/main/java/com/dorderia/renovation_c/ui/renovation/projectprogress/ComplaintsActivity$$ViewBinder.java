/*
 * Binds ComplaintsActivity's four view fields and its back-button click in one bind call, and
 * returns an unbinder that undoes the binding. bind looks up each required view by id in source,
 * casts it to the field's type and assigns it. The back view gets a debouncing listener that
 * forwards to target.onClick(). The InnerUnbinder keeps the target and that back view, so unbind
 * can null the fields and detach the listener exactly once.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class ComplaintsActivity$$ViewBinder<T extends ComplaintsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.complaints_text, "field 'mComplaints'");
    target.mComplaints = finder.castView(view, R.id.complaints_text, "field 'mComplaints'");
    view = finder.findRequiredView(source, R.id.tv_complaint_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_complaint_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.complaints_image, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.complaints_image, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    // Kept so unbind can remove the listener later; the listener captures target, so leaving it
    // attached would keep the activity reachable from the view.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return a subclass of InnerUnbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ComplaintsActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mComplaints = null;
      target.mTime = null;
      target.mRecyclerView = null;

      clickView.setOnClickListener(null);
    }
  }
}
