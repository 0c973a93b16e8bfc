/*
 * Binds the views and click handlers of ModelSiteDetailsActivity to its fields, and returns an
 * unbinder that clears them again. bind looks up each view by id and casts it into the matching
 * field. The picture and back views both forward clicks to the activity's OnClick. InnerUnbinder
 * keeps those two views so that unbind can detach their listeners and null the fields. unbind may
 * run only once for each bind.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ModelSiteDetailsActivity$$ViewBinder<T extends ModelSiteDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the picture and back views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error. castView then checks the view against the field's declared
    // type.
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
    target.mBgImage = finder.castView(finder.findRequiredView(source, R.id.bg_image, "field 'mBgImage'"), R.id.bg_image, "field 'mBgImage'");
    target.mCompanyLogo = finder.castView(finder.findRequiredView(source, R.id.company_logo, "field 'mCompanyLogo'"), R.id.company_logo, "field 'mCompanyLogo'");
    target.mCompanyName = finder.castView(finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'"), R.id.company_name, "field 'mCompanyName'");
    target.mSampleDes = finder.castView(finder.findRequiredView(source, R.id.sample_des, "field 'mSampleDes'"), R.id.sample_des, "field 'mSampleDes'");
    target.mVillageName = finder.castView(finder.findRequiredView(source, R.id.village_name, "field 'mVillageName'"), R.id.village_name, "field 'mVillageName'");
    target.mArea = finder.castView(finder.findRequiredView(source, R.id.area, "field 'mArea'"), R.id.area, "field 'mArea'");
    target.mCompany = finder.castView(finder.findRequiredView(source, R.id.company, "field 'mCompany'"), R.id.company, "field 'mCompany'");
    target.mBudget = finder.castView(finder.findRequiredView(source, R.id.budget, "field 'mBudget'"), R.id.budget, "field 'mBudget'");
    // This single lookup serves both the mPicture field and the click handler, so the description
    // string names both.
    View view = finder.findRequiredView(source, R.id.picture, "field 'mPicture' and method 'OnClick'");
    target.mPicture = finder.castView(view, R.id.picture, "field 'mPicture'");
    unbinder.pictureView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession.
    // OnClick then tells this view apart from the back view by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.picture_size = finder.castView(finder.findRequiredView(source, R.id.picture_size, "field 'picture_size'"), R.id.picture_size, "field 'picture_size'");
    // The back view is only a click source with no field. It is kept on the unbinder so that its
    // listener can be removed later.
    unbinder.backView = finder.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views that carry listeners, because those views
   * are not reachable through target fields after unbinding.
   */
  protected static class InnerUnbinder<T extends ModelSiteDetailsActivity> implements Unbinder {
    private T target;

    View pictureView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because unbind(T) needs the live target.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mBgImage = null;
      target.mCompanyLogo = null;
      target.mCompanyName = null;
      target.mSampleDes = null;
      target.mVillageName = null;
      target.mArea = null;
      target.mCompany = null;
      target.mBudget = null;
      // The listeners are removed explicitly because they capture target, and nulling the field
      // alone would leave the view holding a reference to the activity.
      pictureView.setOnClickListener(null);
      target.mPicture = null;
      target.picture_size = null;
      backView.setOnClickListener(null);
    }
  }
}
