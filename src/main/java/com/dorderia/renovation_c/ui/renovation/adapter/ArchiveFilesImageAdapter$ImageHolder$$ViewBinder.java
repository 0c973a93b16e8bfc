/*
 * Wires the views of ArchiveFilesImageAdapter.ImageHolder for Butter Knife. bind looks up the
 * required photo and video views in the item layout and stores them in the holder's image and
 * video fields. It also gives the photo view a debounced click listener that calls photoClick. The
 * returned InnerUnbinder keeps the photo view so that unbind can detach that listener and null
 * both fields, and it can be used only once.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ArchiveFilesImageAdapter$ImageHolder$$ViewBinder<T extends ArchiveFilesImageAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'image' and method 'photoClick'");
    target.image = finder.castView(view, R.id.photo, "field 'image'");
    // Kept so the unbinder can remove this view's click listener later.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.photoClick();
      }
    });
    target.video = finder.castView(finder.findRequiredView(source, R.id.video, "field 'video'"), R.id.video, "field 'video'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArchiveFilesImageAdapter.ImageHolder> implements Unbinder {
    private T target;

    View rootView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      rootView.setOnClickListener(null);
      target.image = null;
      target.video = null;
    }
  }
}
