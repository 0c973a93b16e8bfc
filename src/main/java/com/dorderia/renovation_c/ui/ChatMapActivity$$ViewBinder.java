/*
 * Connects ChatMapActivity's view fields and click handlers to its layout, and can undo that
 * binding again. bind looks up each id in source through the Finder and casts the view into the
 * matching field on the target. For each clickable view it installs a DebouncingOnClickListener
 * that calls the target's handler. Those clickable views are also kept on an InnerUnbinder, so
 * unbind can detach their listeners and null every bound field. Unbinding works once only, since a
 * second call finds the target already cleared and throws.
 */
package com.dorderia.renovation_c.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class ChatMapActivity$$ViewBinder<T extends ChatMapActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is installed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'Onclick'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    // Kept so unbind can remove this listener later; mBtn itself is nulled on the target, so the
    // unbinder needs its own reference to the view.
    unbinder.mBtnView = view;
    // Each handler goes through DebouncingOnClickListener, which collapses rapid repeated taps
    // into a single call of the target's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Onclick();
      }
    });
    view = finder.findRequiredView(source, R.id.my_location, "field 'mMyLocation' and method 'onMyClick'");
    target.mMyLocation = finder.castView(view, R.id.my_location, "field 'mMyLocation'");
    unbinder.myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.img_center, "field 'mImageCenter'");
    target.mImageCenter = finder.castView(view, R.id.img_center, "field 'mImageCenter'");
    view = finder.findRequiredView(source, R.id.position_list, "field 'mPositionList'");
    target.mPositionList = finder.castView(view, R.id.position_list, "field 'mPositionList'");
    view = finder.findRequiredView(source, R.id.send_layout, "field 'mSendLayout'");
    // Fields typed as plain View need no cast, so the found view is stored as is.
    target.mSendLayout = view;
    view = finder.findRequiredView(source, R.id.list_layout, "field 'mListLayout'");
    target.mListLayout = view;
    view = finder.findRequiredView(source, R.id.to_position_layout, "field 'mToPositionLayout'");
    target.mToPositionLayout = view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'");
    target.ptrl = finder.castView(view, R.id.refresh_view, "field 'ptrl'");
    view = finder.findRequiredView(source, R.id.to_address, "field 'mToAddress'");
    target.mToAddress = finder.castView(view, R.id.to_address, "field 'mToAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_common_title, "field 'tvTitle'");
    // This view has no field on the target and is looked up only to attach the back handler, so
    // the description names just the method.
    view = finder.findRequiredView(source, R.id.iv_common_back, "method 'onBackButtonClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.to_position, "method 'onToThere'");
    unbinder.toPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToThere();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatMapActivity> implements Unbinder {
    private T target;

    View mBtnView;

    View myLocationView;

    View backView;

    View toPositionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check can't be skipped; the protected overload below does the actual
     * clearing, and target is nulled after it so a repeat call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them; the four stored views also lose their click
     * listeners, which hold references to the target.
     */
    protected void unbind(T target) {
      target.mapView = null;

      mBtnView.setOnClickListener(null);
      target.mBtn = null;

      myLocationView.setOnClickListener(null);
      target.mMyLocation = null;
      target.mAddress = null;
      target.mImageCenter = null;
      target.mPositionList = null;
      target.mSendLayout = null;
      target.mListLayout = null;
      target.mToPositionLayout = null;
      target.mLoading = null;
      target.mProgressbar = null;
      target.ptrl = null;
      target.mToAddress = null;
      target.tvTitle = null;

      backView.setOnClickListener(null);
      toPositionView.setOnClickListener(null);
    }
  }
}
