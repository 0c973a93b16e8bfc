/*
 * Binds PreviewDraftActivity's seven view fields from source and sends clicks on the back button
 * to target.onClick through a debouncing listener. The returned InnerUnbinder keeps the back view
 * so that unbind can null the seven fields and clear that listener. Unbind works once, then
 * throws.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class PreviewDraftActivity$$ViewBinder<T extends PreviewDraftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails if source lacks the id. The quoted string only names the field
    // in that error, and castView checks that the view's type fits the field.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_tv, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.head_iv, "field 'head_iv'");
    target.head_iv = finder.castView(view, R.id.head_iv, "field 'head_iv'");
    view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
    target.image_content = finder.castView(view, R.id.image_content, "field 'image_content'");
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    // The debouncing listener drops further clicks that arrive before the next frame after the
    // first one.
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

  protected static class InnerUnbinder<T extends PreviewDraftActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any later call fail here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewTitle = null;
      target.name_tv = null;
      target.date_tv = null;
      target.content_tv = null;
      target.tv_location = null;
      target.head_iv = null;
      target.image_content = null;
      // backView is the only view that bind gives a listener, so it is the only listener cleared.
      backView.setOnClickListener(null);
    }
  }
}
