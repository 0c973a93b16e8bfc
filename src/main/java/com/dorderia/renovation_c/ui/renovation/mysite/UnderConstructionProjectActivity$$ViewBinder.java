/*
 * Wires the construction-project activity's title text, page indicator and view pager into its
 * fields, and routes taps on the back area to its onClick. It returns an unbinder that later
 * clears those fields and detaches the listener. Each lookup is marked required, so bind has to
 * run against a view tree that already holds these ids.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.ViewPagerIndicator;

public class UnderConstructionProjectActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.mysite.UnderConstructionProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it, because unbind later
    // needs that view to remove the listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    unbinder.backView = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach the activity's
    // onClick.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.mysite.UnderConstructionProjectActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override hook: the final unbind() calls this with the still-set target, then forgets it.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.indicator = null;
      target.viewpager = null;

      backView.setOnClickListener(null);
    }
  }
}
