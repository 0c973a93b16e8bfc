/*
 * Binds MyWorkOrderActivity's views. bind looks up each required view in source, casts it into the
 * target's field, and sends back-button clicks to target.onClick through a debouncing listener. It
 * returns an InnerUnbinder that holds the back view, so a later unbind can null the three fields
 * and remove that listener. Unbind may run once; a second call throws.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.ViewPagerIndicator;

public class MyWorkOrderActivity$$ViewBinder<T extends MyWorkOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id. The string only names the field
    // for that error, and castView then checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_tv, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    // The view is kept here because the activity has no field for it, yet unbind must still detach
    // its listener.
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

  protected static class InnerUnbinder<T extends MyWorkOrderActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.indicator = null;
      target.viewpager = null;
      backView.setOnClickListener(null);
    }
  }
}
