/*
 * Wires VideoPlayerActivity's views. bind looks up the title text and the video view by id and
 * stores them in the activity's fields, then attaches a debounced click listener that calls
 * onBackClick to the back area. It returns an InnerUnbinder that clears those fields and the
 * listener; unbind may be called only once.
 */
package com.dorderia.renovation_c.ui.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<T>(target);
    View view;
    // The description string is used in the error raised when the layout lacks this id, so binding
    // fails at once rather than later with a null field.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onBackClick'");
    // Kept in the unbinder because the activity has no field for the back view, and unbind needs
    // this reference to remove the listener.
    unbinder.backView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap finishes the
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends VideoPlayerActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTitleTv = null;
      target.mVideoView = null;
      backView.setOnClickListener(null);
      target = null;
    }
  }
}
