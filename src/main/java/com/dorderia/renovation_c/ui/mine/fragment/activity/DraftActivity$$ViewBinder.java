/*
 * Wires a DraftActivity's views to its fields and click handlers, and returns an unbinder that
 * undoes the wiring. bind looks up each required view in the source and stores it in the activity.
 * It routes the save view to onSaveClick and the back view to onBackViewClick through debouncing
 * listeners. The unbinder holds those two views so their listeners can be cleared. unbind works
 * once; after that its target is null, and a repeat call throws.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorderia.renovation_c.R;

public class DraftActivity$$ViewBinder<T extends DraftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle'"), R.id.title_tv, "field 'tvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onSaveClick'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    // The unbinder keeps this view so its listener can still be cleared after right_tv is nulled.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
    // The empty-list layout is bound as a plain View, so it needs no cast.
    target.noDataLayout = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onBackViewClick'");
    // back_rl has no activity field, so the unbinder holds the only reference that lets its
    // listener be removed.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DraftActivity> implements Unbinder {
    private T target;

    View rightView;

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
      target.tvTitle = null;
      rightView.setOnClickListener(null);
      target.right_tv = null;
      target.listView = null;
      target.noDataLayout = null;
      backView.setOnClickListener(null);
    }
  }
}
