/*
 * Looks up the detail screen's image view, time label and empty-state view in the given source and
 * stores them in the activity's fields. It also sends clicks on the back area to the activity's
 * onClick through a debouncing listener. bind returns an unbinder that keeps the back view so the
 * listener can be removed later. Its unbind clears the three fields and that listener, and a
 * second call throws because the target reference is already null.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

import uk.co.senab.photoview.PhotoView;

public class ConstructionScheduleDetailActivity$$ViewBinder<T extends ConstructionScheduleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be stored on it as soon as it
    // is found.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field in that error; castView then checks the view's type.
    target.mImageView = (PhotoView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.no_data_layout = (View) finder.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
    unbinder.backView = (View) finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends ConstructionScheduleDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so this check rejects every repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImageView = null;
      target.tvTime = null;
      target.no_data_layout = null;

      // Removing the listener drops the anonymous class's reference to the activity.
      backView.setOnClickListener(null);
    }
  }
}
