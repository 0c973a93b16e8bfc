/*
 * Connects a BannerHolder to its layout. bind looks up the required convenient_banner view in the
 * source, casts it and stores it in the holder, then returns an unbinder that later sets the field
 * back to null. Unbinding works once: the unbinder drops its target after the first call, so a
 * second call throws.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class RenovationRecyclerViewAdapter$BannerHolder$$ViewBinder<T extends RenovationRecyclerViewAdapter.BannerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails, using the quoted description, when the layout has no view with this
    // id. The holder constructor uses the banner right after binding, so this lookup must succeed
    // first.
    target.convenient_banner = finder.castView(finder.findRequiredView(source, R.id.convenient_banner, "field 'convenient_banner'"), R.id.convenient_banner, "field 'convenient_banner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RenovationRecyclerViewAdapter.BannerHolder> implements Unbinder {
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
      target.convenient_banner = null;
    }
  }
}
