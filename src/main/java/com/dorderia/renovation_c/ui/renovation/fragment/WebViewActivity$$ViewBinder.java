/*
 * Connects a WebViewActivity's views to its fields and click handlers, and returns an unbinder
 * that later undoes this. bind finds each required view by id in the source, casts it to the
 * field's type and assigns it. The two clickable views, add_rl and back_rl, are also kept in the
 * unbinder so that unbind can detach their listeners. unbind must follow bind and may run only
 * once.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.MyWebView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.myProgress, "field 'myProgress'");
    target.myProgress = finder.castView(view, R.id.myProgress, "field 'myProgress'");
    view = finder.findRequiredView(source, R.id.id_webview, "field 'id_webview'");
    target.id_webview = finder.castView(view, R.id.id_webview, "field 'id_webview'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_tv, "field 'mTitle'");
    // add_rl is declared as a plain View, so it is assigned without a cast and serves as both a
    // field and a click target.
    view = finder.findRequiredView(source, R.id.add_rl, "field 'add_rl' and method 'OnShareClick'");
    target.add_rl = view;
    unbinder.addRl = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a rapid
    // double tap opens only one share popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_iv, "field 'add_iv'");
    target.add_iv = finder.castView(view, R.id.add_iv, "field 'add_iv'");
    // back_rl has no field on the activity; only the unbinder keeps it, so that its listener can
    // be removed later.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'OnBackClick'");
    unbinder.backRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnBackClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends WebViewActivity> implements Unbinder {
    private T target;

    View addRl;

    View backRl;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      target.myProgress = null;
      target.id_webview = null;
      target.mTitle = null;
      addRl.setOnClickListener(null);
      target.add_rl = null;
      target.add_iv = null;
      backRl.setOnClickListener(null);
    }
  }
}
