/*
 * Binds the three views of a NewRenovationFragmentAdapter row holder to their layout ids and
 * clears them again. bind looks up each required view in the source, casts it to the field's type
 * and stores it on the target, then returns an unbinder that holds that target. The unbinder may
 * be used once, and it nulls the same three fields.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class NewRenovationFragmentAdapter$ViewHolder$$ViewBinder<T extends com.dorderia.renovation_c.ui.renovation.adapter.NewRenovationFragmentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error that is raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.iv_action_img, "field 'iv_action_img'");
    target.iv_action_img = finder.castView(view, R.id.iv_action_img, "field 'iv_action_img'");
    view = finder.findRequiredView(source, R.id.tv_action_name, "field 'tv_action_name'");
    target.tv_action_name = finder.castView(view, R.id.tv_action_name, "field 'tv_action_name'");
    view = finder.findRequiredView(source, R.id.red_shot_iv, "field 'redView'");
    target.redView = finder.castView(view, R.id.red_shot_iv, "field 'redView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.renovation.adapter.NewRenovationFragmentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more fields while still going through the once-only check
     * above.
     */
    protected void unbind(T target) {
      target.iv_action_img = null;
      target.tv_action_name = null;
      target.redView = null;
    }
  }
}
