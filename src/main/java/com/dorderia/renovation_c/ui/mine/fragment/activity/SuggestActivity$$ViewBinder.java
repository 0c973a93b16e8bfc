/*
 * Wires SuggestActivity's views to its fields and routes taps on the submit and back views to its
 * onClick. It returns an unbinder that later detaches them. bind looks up each view by id in
 * source, casts it into the target's field, and keeps the clickable views in the unbinder so their
 * listeners can be cleared. unbind may run once per bind; a second call throws.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than return null when the layout lacks the id, so every bound
    // field is non-null after bind.
    target.suggest_et = finder.castView(finder.findRequiredView(source, R.id.suggest_et, "field 'suggest_et'"), R.id.suggest_et, "field 'suggest_et'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    // right_tv serves as both the commit_tv field and a click target, so one lookup feeds both.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = finder.castView(view, R.id.right_tv, "field 'commit_tv'");
    unbinder.commitView = view;
    // The debouncing listener drops a tap that comes right after another, so a quick double tap on
    // submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SuggestActivity> implements Unbinder {
    private T target;

    View commitView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target marks the bindings as released, which is how a repeated call is caught.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.suggest_et = null;
      target.title_tv = null;
      // Detaching the listeners drops the anonymous classes that hold the activity.
      commitView.setOnClickListener(null);
      target.commit_tv = null;
      backView.setOnClickListener(null);
    }
  }
}
