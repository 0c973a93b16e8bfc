/*
 * Wires the image view of DesignProgressImageViewAdapter.ImageHolder for Butter Knife. bind looks
 * up the required image view, stores it in the holder's image field, and gives it a debounced
 * click listener that calls photoClick. The returned InnerUnbinder keeps that view so unbind can
 * remove the listener and clear the field. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class DesignProgressImageViewAdapter$ImageHolder$$ViewBinder<T extends DesignProgressImageViewAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'photoClick'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // Kept so that unbind can detach the click listener.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.photoClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DesignProgressImageViewAdapter.ImageHolder> implements Unbinder {
    private T target;

    View rootView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbinding, so the check above rejects any later call.
      target = null;
    }

    protected void unbind(T target) {
      rootView.setOnClickListener(null);
      target.image = null;
    }
  }
}
