/*
 * Binds the contract-attachment screen's title text, right-hand text button, list and back area to
 * fields and a click handler on the activity, and can undo that binding. bind looks each view up
 * by id with findRequiredView, casts it into the target's field, and routes clicks on the right
 * text and the back area to the target's OnClick through debouncing listeners. The returned
 * InnerUnbinder keeps those two clickable views so that unbind can detach their listeners and null
 * the fields.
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

public class AppendicesOfAcontractActivity$$ViewBinder<T extends AppendicesOfAcontractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitletv'");
    target.mTitletv = finder.castView(view, R.id.title_tv, "field 'mTitletv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'OnClick'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
    // The unbinder keeps this view so unbind can clear its listener after the field mRightTv has
    // been nulled.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.data_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.data_list, "field 'recyclerView'");
    // The back area has no field on the activity, so the unbinder's backView is the only place
    // that keeps it.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs, plus the two views whose click listeners must be
   * removed then.
   */
  protected static class InnerUnbinder<T extends AppendicesOfAcontractActivity> implements Unbinder {
    private T target;

    View rightView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind runs only once, because target is nulled after the first call and a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the activity's references to its views and detaches both click listeners, leaving
     * nothing bound to the old layout.
     */
    protected void unbind(T target) {
      target.mTitletv = null;
      rightView.setOnClickListener(null);
      target.mRightTv = null;
      target.recyclerView = null;
      backView.setOnClickListener(null);
    }
  }
}
