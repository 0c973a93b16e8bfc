/*
 * Connects a ModelSiteHolder to its layout. bind fills six view fields and gives three views
 * (image1, image2 and company_info_layout) a debouncing click listener that forwards to the
 * holder's onClick. The unbinder keeps those three views so that unbind can detach their listeners
 * as well as null the fields. It works once and throws if called again.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class RenovationRecyclerViewAdapter$ModelSiteHolder$$ViewBinder<T extends RenovationRecyclerViewAdapter.ModelSiteHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.company_logo = finder.castView(finder.findRequiredView(source, R.id.company_logo, "field 'company_logo'"), R.id.company_logo, "field 'company_logo'");
    target.company_name = finder.castView(finder.findRequiredView(source, R.id.company_name, "field 'company_name'"), R.id.company_name, "field 'company_name'");
    target.sample_des = finder.castView(finder.findRequiredView(source, R.id.sample_des, "field 'sample_des'"), R.id.sample_des, "field 'sample_des'");
    View view;
    // image1 is both a field and a click target. The single view found here is cast into the
    // field, remembered by the unbinder and given a listener that forwards to target.onClick.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'onClick'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    unbinder.image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2' and method 'onClick'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    unbinder.image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.picture_size = finder.castView(finder.findRequiredView(source, R.id.picture_size, "field 'picture_size'"), R.id.picture_size, "field 'picture_size'");
    // company_info_layout is looked up only for its click, so the holder gets no field for it. The
    // unbinder's reference is the only way to remove this listener later.
    view = finder.findRequiredView(source, R.id.company_info_layout, "method 'onClick'");
    unbinder.companyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RenovationRecyclerViewAdapter.ModelSiteHolder> implements Unbinder {
    private T target;

    View image1View;

    View image2View;

    View companyInfoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use. target is nulled after the first call, so a second call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.company_logo = null;
      target.company_name = null;
      target.sample_des = null;
      image1View.setOnClickListener(null);
      target.image1 = null;
      image2View.setOnClickListener(null);
      target.image2 = null;
      target.picture_size = null;
      companyInfoView.setOnClickListener(null);
    }
  }
}
