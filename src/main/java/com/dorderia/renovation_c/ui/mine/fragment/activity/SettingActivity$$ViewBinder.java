/*
 * Binds SettingActivity's title and cache-size text views, and sends clicks on six rows (back,
 * password, cache, about, suggestion and exit) to target.onClick, each through its own debouncing
 * listener. Every clicked view is stored on the InnerUnbinder, because the activity has no fields
 * for them and unbind must clear their listeners. Unbind nulls the two text fields, detaches the
 * six listeners, and may run only once.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Lookups run in this order. A layout missing any of these ids fails bind at that id, before
    // later views are wired.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.cachesize_tv, "field 'cachesize_tv'");
    target.cachesize_tv = finder.castView(view, R.id.cachesize_tv, "field 'cachesize_tv'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    // All six listeners forward to the same target.onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.psw_rl, "method 'onClick'");
    unbinder.pswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cache_rl, "method 'onClick'");
    unbinder.cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_rl, "method 'onClick'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sujest_rl, "method 'onClick'");
    unbinder.suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_rl, "method 'onClick'");
    unbinder.exitView = view;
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

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View backView;
    View pswView;
    View cacheView;
    View aboutView;
    View suggestView;
    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag, so a second unbind throws instead of reaching the cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: every field that bind set is cleared and every listener it added is removed.
     */
    protected void unbind(T target) {
      target.title_tv = null;
      target.cachesize_tv = null;
      backView.setOnClickListener(null);
      pswView.setOnClickListener(null);
      cacheView.setOnClickListener(null);
      aboutView.setOnClickListener(null);
      suggestView.setOnClickListener(null);
      exitView.setOnClickListener(null);
    }
  }
}
