/*
 * Binds ChatInfoActivity's views and click handlers through Butter Knife. bind looks up each
 * required view in source by id and stores the three display views in the activity's fields. It
 * wires the clear, search and back views to debounced listeners that call onMoreClick or onClick.
 * The click views are kept in the returned InnerUnbinder, which later clears both the field
 * assignments and the listeners.
 */
package com.dorderia.renovation_c.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.SwitchButton;

public class ChatInfoActivity$$ViewBinder<T extends ChatInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as it is wired;
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an error naming the field when the id is absent from source, so a
    // layout missing any of these ids stops binding at that point.
    target.mSwitchButton = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_tint_color_2, "field 'mSwitchButton'"), R.id.sb_tint_color_2, "field 'mSwitchButton'");
    target.mIvPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'"), R.id.tv_common_title, "field 'tvTitle'");
    // clear_message and search_message both call onMoreClick, and the activity tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.clear_message, "method 'onMoreClick'");
    unbinder.clearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_message, "method 'onMoreClick'");
    unbinder.searchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder to be used for binding views in {@code bind}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatInfoActivity> implements Unbinder {
    private T target;

    View clearMessageView;
    View searchMessageView;
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: target is nulled afterwards, so a second call throws instead of
      // touching an activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwitchButton = null;
      target.mIvPhoto = null;
      target.tvTitle = null;

      // The anonymous listeners hold target, so removing them keeps the views from keeping the
      // activity reachable.
      clearMessageView.setOnClickListener(null);
      searchMessageView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
