/*
 * Connects MaterialStatisticsActivity's bound fields and back-button handler to views found in a
 * source, and returns an unbinder that clears them later. bind looks up each view by id, casts it
 * into the matching target field, and puts a debouncing click listener on back_rl that calls
 * onBackClick. The InnerUnbinder keeps the target and that back view so unbind can null the fields
 * and detach the listener. Each binding can be unbound once, since the target reference is cleared
 * afterwards.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MaterialStatisticsActivity$$ViewBinder<T extends MaterialStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the library's error when the required view is
    // missing.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.data_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.data_list, "field 'mListView'");
    // data_null is typed View, so it needs no cast step.
    target.data_null = finder.findRequiredView(source, R.id.data_null, "field 'data_null'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onBackClick'");
    // Kept on the unbinder so unbind can remove this listener; the back view is not a field of the
    // activity.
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

  protected static class InnerUnbinder<T extends MaterialStatisticsActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mListView = null;
      target.data_null = null;

      backView.setOnClickListener(null);
    }
  }
}
