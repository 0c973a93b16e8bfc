/*
 * Wires CommonWebViewActivity's annotated fields and click handler in the ButterKnife manner. bind
 * looks up the required progress bar, web view and title view, casts them to their field types,
 * and gives the back area a debounced click that calls OnClick. It returns an unbinder that holds
 * the back view, so unbind can null the fields and detach that listener.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is not in the layout, and castView checks the view's
        // type, both naming the field in the error.
        target.myProgress =  (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.myProgress, "field 'myProgress'"), R.id.myProgress, "field 'myProgress'");
        target.id_webview =  (WebView) finder.castView(finder.findRequiredView(source, R.id.id_webview, "field 'id_webview'"), R.id.id_webview, "field 'id_webview'");
        target.mTitle =  (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitle'"), R.id.title_tv, "field 'mTitle'");
        // The back view is kept on the unbinder rather than the activity because it is needed only
        // to clear its listener later.
        unbinder.backView = (View) finder.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
        ((View) unbinder.backView).setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              // DebouncingOnClickListener drops rapid repeat taps, so the activity is asked to
              // finish once per burst.
              target.OnClick();
          }
        });
        return unbinder;
    }


    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    protected static class InnerUnbinder<T extends CommonWebViewActivity> implements Unbinder {
        private T target;
        
        View backView;

        protected InnerUnbinder(T target) {
          this.target = target;
        }

        @Override public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws instead of
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared."); 
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.myProgress = null;
            target.id_webview = null;
            target.mTitle = null;
            backView.setOnClickListener(null);
        }
    }
}
