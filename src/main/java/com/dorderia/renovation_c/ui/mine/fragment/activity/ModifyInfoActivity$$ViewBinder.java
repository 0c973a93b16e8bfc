/*
 * Wires ModifyInfoActivity's views and clicks: bind looks up each required view by id in the
 * source, casts it into the matching field of the target, and attaches debouncing click listeners
 * to the save and back views that both call target.onClick. The returned InnerUnbinder keeps those
 * two clickable views so unbind can later null the fields and detach both listeners. bind must run
 * before unbind, and unbind may run only once.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ModifyInfoActivity$$ViewBinder<T extends ModifyInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    View view;
    // One lookup serves both the field and the listener, and the description names both bindings,
    // so a missing view reports which one failed.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.right_tv, "field 'mCommit'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_project_name = finder.castView(finder.findRequiredView(source, R.id.et_project_name, "field 'et_project_name'"), R.id.et_project_name, "field 'et_project_name'");
    target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    target.et_constract = finder.castView(finder.findRequiredView(source, R.id.et_constract, "field 'et_constract'"), R.id.et_constract, "field 'et_constract'");
    // The back view has no field on the target; it is kept only on the unbinder so its listener
    // can be removed at unbind.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends ModifyInfoActivity> implements Unbinder {
    private T target;

    View rightView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that already ran, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind and removes both listeners stored on this unbinder.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.mCommit = null;
      rightView.setOnClickListener(null);
      target.et_name = null;
      target.et_phone = null;
      target.et_project_name = null;
      target.et_address = null;
      target.et_constract = null;
      backView.setOnClickListener(null);
    }
  }
}
