/*
 * Wires the views of the work-order submission screen into the activity's fields and routes clicks
 * on three of them to the activity's onClick method. bind looks up each required view by id
 * through the Finder and casts it to the field's type. For the three clickable views, it also
 * records the view in the returned InnerUnbinder, so that unbind can later detach their listeners
 * and null every field.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class CommitWorkOrderActivity$$ViewBinder<T extends CommitWorkOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is a protected hook that lets a subclass binder supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.textViewTitle = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.mRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'"), R.id.et_remark, "field 'mRemark'");
    View view;
    // right_tv is bound both as the mCommit field and as a click source; the description string is
    // what ButterKnife reports if the view is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.right_tv, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.right_tv, "field 'mCommit'");
    unbinder.commitView = view;
    // DebouncingOnClickListener collapses a rapid burst of taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pic_gv = finder.castView((View) finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'"), R.id.pic_gv, "field 'pic_gv'");
    target.tv_txt_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_txt_number, "field 'tv_txt_number'"), R.id.tv_txt_number, "field 'tv_txt_number'");
    target.tv_photo_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_photo_number, "field 'tv_photo_number'"), R.id.tv_photo_number, "field 'tv_photo_number'");
    target.tv_commit_person_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_commit_person_name, "field 'tv_commit_person_name'"), R.id.tv_commit_person_name, "field 'tv_commit_person_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_action_status, "field 'tv_action_status' and method 'onClick'");
    target.tv_action_status = finder.castView(view, R.id.tv_action_status, "field 'tv_action_status'");
    unbinder.actionStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_project_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'"), R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_detail_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_address, "field 'tv_detail_address'"), R.id.tv_detail_address, "field 'tv_detail_address'");
    target.tv_constract_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_constract_number, "field 'tv_constract_number'"), R.id.tv_constract_number, "field 'tv_constract_number'");
    // back_rl has only a method binding, so no field is assigned; the view is kept only so its
    // listener can be cleared on unbind.
    view = (View) finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the three views whose listeners must be removed; the view fields are
   * package-private so bind can fill them after construction.
   */
  protected static class InnerUnbinder<T extends CommitWorkOrderActivity> implements Unbinder {
    private T target;

    View commitView;

    View actionStatusView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call fail fast instead of touching an
      // already cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each view that received a listener has it set back to null, which drops the listener's
     * reference to the target along with the field references.
     */
    protected void unbind(T target) {
      target.textViewTitle = null;
      target.mRemark = null;
      commitView.setOnClickListener(null);
      target.mCommit = null;
      target.pic_gv = null;
      target.tv_txt_number = null;
      target.tv_photo_number = null;
      target.tv_commit_person_name = null;
      actionStatusView.setOnClickListener(null);
      target.tv_action_status = null;
      target.tv_project_name = null;
      target.tv_detail_address = null;
      target.tv_constract_number = null;
      backView.setOnClickListener(null);
    }
  }
}
