/*
 * Connects an OptionHolder's recycler_view field to its layout and returns an unbinder that sets
 * the field back to null. The unbinder throws on a second unbind once its target has been cleared.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class RenovationRecyclerViewAdapter$OptionHolder$$ViewBinder<T extends RenovationRecyclerViewAdapter.OptionHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The OptionHolder constructor configures recycler_view right after binding, so this lookup
    // must succeed before that runs.
    target.recycler_view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RenovationRecyclerViewAdapter.OptionHolder> implements Unbinder {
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
      target.recycler_view = null;
    }
  }
}
