/*
 * Binds CreateComplaintsActivity's title, remark input, right_tv and pic_gv fields by id. Clicks
 * on right_tv and back_rl both go to the same onClick, which branches on the view id. The returned
 * InnerUnbinder clears the four fields and detaches both listeners, and it can be used only once.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class CreateComplaintsActivity$$ViewBinder<T extends CreateComplaintsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_tv, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.et_remark, "field 'mRemark'");
    // right_tv is looked up once and serves both as the mCommit field and as a click source.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.right_tv, "field 'mCommit'");
    // Stored separately so unbind can detach the listener without relying on the target's field.
    unbinder.commitView = view;
    // The debouncing listener guards against rapid repeat taps reaching onClick, which here
    // triggers a submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'");
    target.pic_gv = finder.castView(view, R.id.pic_gv, "field 'pic_gv'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateComplaintsActivity> implements Unbinder {
    private T target;

    View commitView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.mRemark = null;
      // The listener is detached before mCommit is cleared; commitView still holds the view either
      // way.
      commitView.setOnClickListener(null);
      target.mCommit = null;
      target.pic_gv = null;
      backView.setOnClickListener(null);
    }
  }
}
