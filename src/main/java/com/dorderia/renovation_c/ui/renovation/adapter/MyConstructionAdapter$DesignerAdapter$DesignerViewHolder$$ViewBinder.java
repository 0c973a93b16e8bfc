/*
 * Binds the photo, job and name views of one designer cell onto a DesignerViewHolder by resource
 * id, and returns an unbinder that later nulls those same three fields. bind has to run first. The
 * returned InnerUnbinder keeps the target only until its first unbind call, and a second call
 * throws IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.CircleImageView;

public class MyConstructionAdapter$DesignerAdapter$DesignerViewHolder$$ViewBinder<T extends MyConstructionAdapter.DesignerAdapter.DesignerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvDesignerPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_designer_photo, "field 'mIvDesignerPhoto'"), R.id.iv_designer_photo, "field 'mIvDesignerPhoto'");
    target.mTvDesignerJob = finder.castView(finder.findRequiredView(source, R.id.tv_designer_job, "field 'mTvDesignerJob'"), R.id.tv_designer_job, "field 'mTvDesignerJob'");
    target.mTvDesignerName = finder.castView(finder.findRequiredView(source, R.id.tv_designer_name, "field 'mTvDesignerName'"), R.id.tv_designer_name, "field 'mTvDesignerName'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears extra fields on the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyConstructionAdapter.DesignerAdapter.DesignerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference works as the bound flag: it is nulled after the first unbind, so a
      // repeat call fails here instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvDesignerPhoto = null;
      target.mTvDesignerJob = null;
      target.mTvDesignerName = null;
    }
  }
}
