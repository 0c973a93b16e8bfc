/*
 * Binds the project layout field of a WorkRemindActivity and forwards clicks on the back view to
 * its onClick. It returns an unbinder that clears the field and removes the click listener. The
 * back view is held only by the unbinder, not by the activity. Calling unbind a second time throws
 * IllegalStateException, because the target is nulled after the first call.
 */
package com.dorderia.renovation_c.ui.message;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class WorkRemindActivity$$ViewBinder<T extends WorkRemindActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mProjectLayout = finder.castView(finder.findRequiredView(source, R.id.project_fragment_layout, "field 'mProjectLayout'"), R.id.project_fragment_layout, "field 'mProjectLayout'");
    view = finder.findRequiredView(source, R.id.iv_chat_ui_back, "method 'onClick'");
    unbinder.backView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before it reaches the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkRemindActivity> implements Unbinder {
    private T target;

    View backView;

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
      target.mProjectLayout = null;
      backView.setOnClickListener(null);
    }
  }
}
