/*
 * Binds the warranty screen's title text field and attaches listeners to three views: the back
 * area, the complaint row and the my-document row. Each listener forwards to the activity's single
 * onClick, which tells the views apart by id. The unbinder keeps all three views so unbind can
 * detach their listeners and null the title field.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class WarrantyServiceActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.mysite.WarrantyServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    // Each listener passes the tapped view itself, and the activity's switch on getId() depends on
    // that.
    unbinder.backView = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.complaintOpinionView = finder.findRequiredView(source, R.id.rl_complaint_opinion, "method 'onClick'");
    unbinder.complaintOpinionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.myDocumentView = finder.findRequiredView(source, R.id.rl_my_document, "method 'onClick'");
    unbinder.myDocumentView.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.mysite.WarrantyServiceActivity> implements Unbinder {
    private T target;

    View backView;

    View complaintOpinionView;

    View myDocumentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Unbind only nulls textViewTitle, because the three clickable views are held by the unbinder
     * and not by the activity.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;

      backView.setOnClickListener(null);
      complaintOpinionView.setOnClickListener(null);
      myDocumentView.setOnClickListener(null);
    }
  }
}
