/*
 * Binds the material screen's title label and RecyclerView into the activity. It also forwards
 * back-area clicks to the activity's onClick through a debouncing listener. The returned unbinder
 * keeps the back view. Its unbind clears both fields and the listener, and it throws on a second
 * call because the target is nulled after the first run.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MaterialManagementActivity$$ViewBinder<T extends MaterialManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the back view can be stored on it during binding.
    InnerUnbinder unbinder = createUnbinder(target);
    target.textViewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    // A missing id or a view that is not a RecyclerView makes binding throw, with the message
    // naming mRVMaterialManagement.
    target.mRVMaterialManagement = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_material_management, "field 'mRVMaterialManagement'"), R.id.rv_material_management, "field 'mRVMaterialManagement'");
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

  protected static class InnerUnbinder<T extends MaterialManagementActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is set to null once the first one finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.mRVMaterialManagement = null;

      // Removing the listener drops the anonymous class's hold on the activity.
      backView.setOnClickListener(null);
    }
  }
}
