/*
 * Connects a ConstructionScheduleActivity's list, right-hand text, empty-state view and three
 * click targets to its fields. All three click listeners call the single onClick(View), which
 * tells them apart by view id. The unbinder keeps the clickable views so unbind can detach their
 * listeners and null the fields; a second unbind throws.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ConstructionScheduleActivity$$ViewBinder<T extends ConstructionScheduleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // right_tv is both a field, cast to TextView, and a click target.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // no_data_layout is stored as a plain View without a cast.
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
    target.no_data_layout = view;
    // back_rl and iv_histogram have no fields; only the unbinder keeps them, so their listeners
    // can be removed.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_histogram, "method 'onClick'");
    unbinder.histogramIv = view;
    // The same onClick receives the clicked view, and its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; null marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ConstructionScheduleActivity> implements Unbinder {
    private T target;

    View rightTvView;

    View backRl;

    View histogramIv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the bound fields and removes all three click listeners.
     */
    protected void unbind(T target) {
      target.listView = null;
      rightTvView.setOnClickListener(null);
      target.right_tv = null;
      target.no_data_layout = null;
      backRl.setOnClickListener(null);
      histogramIv.setOnClickListener(null);
    }
  }
}
