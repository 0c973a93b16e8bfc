/*
 * Butter Knife binder for AboutActivity: bind looks up three TextViews by id in the source and
 * stores them in the activity's package-visible fields. It returns an unbinder that holds the
 * target and later sets those same fields back to null.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class AboutActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.mine.fragment.activity.AboutActivity>
  implements ViewBinder<T> {
  /**
   * findRequiredView throws with the given field description when an id is missing from the
   * source, so all three views must exist in the inflated layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.wechat_tv = finder.castView(finder.findRequiredView(source, R.id.wechat_tv, "field 'wechat_tv'"), R.id.wechat_tv, "field 'wechat_tv'");
    target.weibo_tv = finder.castView(finder.findRequiredView(source, R.id.weibo_tv, "field 'weibo_tv'"), R.id.weibo_tv, "field 'weibo_tv'");
    target.service_hont_line_tv = finder.castView(finder.findRequiredView(source, R.id.service_hont_line_tv, "field 'service_hont_line_tv'"), R.id.service_hont_line_tv, "field 'service_hont_line_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.mine.fragment.activity.AboutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes any later call throw instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; here it only nulls the three views that
     * bind assigned.
     */
    protected void unbind(T target) {
      target.wechat_tv = null;
      target.weibo_tv = null;
      target.service_hont_line_tv = null;
    }
  }
}
