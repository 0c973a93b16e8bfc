/*
 * Binds a hobby entry row's text field and delete icon into mEtHobby and mIvDel and returns an
 * unbinder that sets both back to null. Listeners and the text watcher are attached by the adapter
 * on each bind, not here, so unbinding only clears fields. A second unbind throws, since the first
 * one drops the target.
 */
package com.dorderia.renovation_c.ui.mine.fragment.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class CustomHobbyAdapter$EtViewHolder$$ViewBinder<T extends CustomHobbyAdapter.EtViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup fails when the row layout lacks the id, so both fields are non-null
    // after bind.
    target.mEtHobby = finder.castView(finder.findRequiredView(source, R.id.et_hobby, "field 'mEtHobby'"), R.id.et_hobby, "field 'mEtHobby'");
    target.mIvDel = finder.castView(finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'"), R.id.iv_del, "field 'mIvDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomHobbyAdapter.EtViewHolder> implements Unbinder {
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
      target.mEtHobby = null;
      target.mIvDel = null;
    }
  }
}
