/*
 * Binds MineFragment's layout to its fields and its click handling. bind finds each required view
 * in source through the Finder, casts it to the field's type and stores it on the target. It then
 * attaches a debounced listener to nine row views, and every one of them forwards the click to
 * target.onClick. The clickable views are kept on an InnerUnbinder instead of on the fragment, so
 * that unbind can detach their listeners later. bind returns that unbinder, and a single call to
 * its unbind clears both the fragment fields and the listeners.
 */
package com.dorderia.renovation_c.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as it is found.
    // createUnbinder is protected so a subclass binder can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception carrying the description string when the id is
    // absent from source, so binding stops here and no null field is left behind. castView then
    // checks the view against the field's declared type.
    target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
    target.head_iv = finder.castView(finder.findRequiredView(source, R.id.head_iv, "field 'head_iv'"), R.id.head_iv, "field 'head_iv'");
    target.iv_gendar = finder.castView(finder.findRequiredView(source, R.id.iv_gendar, "field 'iv_gendar'"), R.id.iv_gendar, "field 'iv_gendar'");
    target.cachesize_tv = finder.castView(finder.findRequiredView(source, R.id.cachesize_tv, "field 'cachesize_tv'"), R.id.cachesize_tv, "field 'cachesize_tv'");
    target.tv_sex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'"), R.id.tv_sex, "field 'tv_sex'");
    target.tv_dealing_num = finder.castView(finder.findRequiredView(source, R.id.tv_dealing_num, "field 'tv_dealing_num'"), R.id.tv_dealing_num, "field 'tv_dealing_num'");
    target.tv_complete_num = finder.castView(finder.findRequiredView(source, R.id.tv_complete_num, "field 'tv_complete_num'"), R.id.tv_complete_num, "field 'tv_complete_num'");
    target.tv_order_num = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'"), R.id.tv_order_num, "field 'tv_order_num'");
    // Click-only views get no field on the fragment, and their description names the method they
    // feed. All nine share one onClick, which tells them apart by view id.
    unbinder.infoRl = finder.findRequiredView(source, R.id.info_rl, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on one of these rows reaches onClick once.
    unbinder.infoRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.settingRl = finder.findRequiredView(source, R.id.setting_rl, "method 'onClick'");
    unbinder.settingRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.draftRl = finder.findRequiredView(source, R.id.draft_rl, "method 'onClick'");
    unbinder.draftRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.clearCacheRl = finder.findRequiredView(source, R.id.clear_cache_rl, "method 'onClick'");
    unbinder.clearCacheRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.userAgreementRl = finder.findRequiredView(source, R.id.user_agreement_rl, "method 'onClick'");
    unbinder.userAgreementRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.exitLoginTv = finder.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
    unbinder.exitLoginTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.rlOrderDeal = finder.findRequiredView(source, R.id.rl_order_deal, "method 'onClick'");
    unbinder.rlOrderDeal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.rlOrderComplete = finder.findRequiredView(source, R.id.rl_order_complete, "method 'onClick'");
    unbinder.rlOrderComplete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.rlOrderAll = finder.findRequiredView(source, R.id.rl_order_all, "method 'onClick'");
    unbinder.rlOrderAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The returned unbinder holds this class's only references to the nine click views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View infoRl;

    View settingRl;

    View draftRl;

    View clearCacheRl;

    View userAgreementRl;

    View exitLoginTv;

    View rlOrderDeal;

    View rlOrderComplete;

    View rlOrderAll;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) returns, so if the protected overload
      // throws, a retry still sees the target.
      target = null;
    }

    /**
     * Nulls the eight view fields on the fragment, then removes the nine click listeners before
     * dropping the view references, because removing a listener needs the view.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.head_iv = null;
      target.iv_gendar = null;
      target.cachesize_tv = null;
      target.tv_sex = null;
      target.tv_dealing_num = null;
      target.tv_complete_num = null;
      target.tv_order_num = null;

      infoRl.setOnClickListener(null);
      settingRl.setOnClickListener(null);
      draftRl.setOnClickListener(null);
      clearCacheRl.setOnClickListener(null);
      userAgreementRl.setOnClickListener(null);
      exitLoginTv.setOnClickListener(null);
      rlOrderDeal.setOnClickListener(null);
      rlOrderComplete.setOnClickListener(null);
      rlOrderAll.setOnClickListener(null);
      infoRl = null;
      settingRl = null;
      draftRl = null;
      clearCacheRl = null;
      userAgreementRl = null;
      exitLoginTv = null;
      rlOrderDeal = null;
      rlOrderComplete = null;
      rlOrderAll = null;
    }
  }
}
