/*
 * Binds the add button of the hobby list's last row into its holder's mBtnAddHobby field and
 * returns an unbinder that clears it. No listener is set here, since the adapter attaches the
 * click handler each time the row is bound. The unbinder may run once; a second call throws
 * because the first one clears its target.
 */
package com.dorderia.renovation_c.ui.mine.fragment.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class CustomHobbyAdapter$BtnViewHolder$$ViewBinder<T extends CustomHobbyAdapter.BtnViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails instead of returning null when the row layout lacks btn_add_hobby.
    target.mBtnAddHobby = finder.castView(finder.findRequiredView(source, R.id.btn_add_hobby, "field 'mBtnAddHobby'"), R.id.btn_add_hobby, "field 'mBtnAddHobby'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomHobbyAdapter.BtnViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnAddHobby = null;
    }
  }
}
