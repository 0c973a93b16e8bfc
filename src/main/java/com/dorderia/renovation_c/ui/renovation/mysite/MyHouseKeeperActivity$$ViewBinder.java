/*
 * Binds the housekeeper screen's title label and gives each of three views a debouncing click
 * listener: the back area, the document row and the complaint row. All three listeners forward to
 * the activity's single onClick, which tells them apart by view id. The unbinder stores all three
 * views so that unbind can remove every listener after clearing the title field. A second unbind
 * throws because the target reference is nulled after the first.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MyHouseKeeperActivity$$ViewBinder<T extends MyHouseKeeperActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    target.textViewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    // The clickable views are kept on the unbinder rather than the activity, because the activity
    // has no fields for them.
    unbinder.backView = (View) finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view uses the same onClick as the back area; the activity separates the two by id.
    unbinder.documentView = (View) finder.findRequiredView(source, R.id.rl_my_document, "method 'onClick'");
    unbinder.documentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.complaintView = (View) finder.findRequiredView(source, R.id.rl_complaint_opinion, "method 'onClick'");
    unbinder.complaintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyHouseKeeperActivity> implements Unbinder {
    private T target;

    View backView;
    View documentView;
    View complaintView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null at the end of the first unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;

      // All three listeners are removed so none of them still points at the activity.
      backView.setOnClickListener(null);
      documentView.setOnClickListener(null);
      complaintView.setOnClickListener(null);
    }
  }
}
