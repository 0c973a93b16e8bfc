/*
 * Wires an ImageHolder to its item view by finding the photo and video views and storing them in
 * the holder's image and video fields. Taps on the photo view go to photoClick through a
 * debouncing listener. The returned InnerUnbinder keeps the photo view so that unbinding can
 * remove that listener and null both fields.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MaterialImageAdapter$ImageHolder$$ViewBinder<T extends MaterialImageAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.photo, "field 'image' and method 'photoClick'");
    target.image = finder.castView(view, R.id.photo, "field 'image'");
    // Kept here because the target's image field is nulled on unbind, and the listener still has
    // to be removed from this view.
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.photoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MaterialImageAdapter.ImageHolder> implements Unbinder {
    private T target;

    View photoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      photoView.setOnClickListener(null);
      target.image = null;
      target.video = null;
    }
  }
}
