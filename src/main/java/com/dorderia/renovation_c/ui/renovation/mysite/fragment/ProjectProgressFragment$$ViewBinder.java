/*
 * Binds the progress fragment's two header text views and two item lists from a source view, and
 * returns an unbinder that later clears them. Every lookup is required, so a layout missing any of
 * the four ids fails at bind time, and the description string is what the error names. Clicks on
 * either header go through a debouncing listener that suppresses rapid repeats and forwards to the
 * fragment's onClick. The unbinder keeps its own references to the two clickable views so it can
 * detach their listeners, and it may be used only once.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ProjectProgressFragment$$ViewBinder<T extends ProjectProgressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_acceptance, "field 'tv_acceptance' and method 'onClick'");
    target.tv_acceptance = finder.castView(view, R.id.tv_acceptance, "field 'tv_acceptance'");
    // Kept on the unbinder rather than read back from the fragment, so the listener can still be
    // removed after the field is nulled.
    unbinder.acceptanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_construction_stage, "field 'tv_construction_stage' and method 'onClick'");
    target.tv_construction_stage = finder.castView(view, R.id.tv_construction_stage, "field 'tv_construction_stage'");
    unbinder.constructionStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The lists take no click listener, so they need only a field assignment and nothing stored on
    // the unbinder.
    target.list_acceptance = finder.castView((View) finder.findRequiredView(source, R.id.list_acceptance, "field 'list_acceptance'"), R.id.list_acceptance, "field 'list_acceptance'");
    target.list_construction_stage = finder.castView((View) finder.findRequiredView(source, R.id.list_construction_stage, "field 'list_construction_stage'"), R.id.list_construction_stage, "field 'list_construction_stage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectProgressFragment> implements Unbinder {
    private T target;

    View acceptanceView;

    View constructionStageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before the fields are nulled; every field set in bind is cleared
     * here, so a field added there must also be cleared here.
     */
    protected void unbind(final T target) {
      acceptanceView.setOnClickListener(null);
      target.tv_acceptance = null;
      constructionStageView.setOnClickListener(null);
      target.tv_construction_stage = null;
      target.list_acceptance = null;
      target.list_construction_stage = null;
    }
  }
}
