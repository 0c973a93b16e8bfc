/*
 * Connects AcceptanceDetailActivity's fields to its views. It routes four clickable views (back,
 * refuse, accept, acceptance) to one debounced listener, which calls the activity's onClick with
 * the clicked view; onClick then switches on the view id. The returned InnerUnbinder reverses
 * this: it nulls every bound field, removes the listeners and rejects a second call.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class AcceptanceDetailActivity$$ViewBinder<T extends AcceptanceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<T>(target);
    View view;
    // Each required lookup fails with its description string when the id is missing from the
    // layout, so removing any of these ids from the layout breaks the screen when it is created.
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
    target.mPhaseName = finder.castView(finder.findRequiredView(source, R.id.tv_phase_name, "field 'mPhaseName'"), R.id.tv_phase_name, "field 'mPhaseName'");
    target.mAcceptanceTime = finder.castView(finder.findRequiredView(source, R.id.tv_acceptance_time, "field 'mAcceptanceTime'"), R.id.tv_acceptance_time, "field 'mAcceptanceTime'");
    target.mAcceptanceRemark = finder.castView(finder.findRequiredView(source, R.id.tv_acceptance_remark, "field 'mAcceptanceRemark'"), R.id.tv_acceptance_remark, "field 'mAcceptanceRemark'");
    target.mUsersView = finder.castView(finder.findRequiredView(source, R.id.rv_acceptance_users, "field 'mUsersView'"), R.id.rv_acceptance_users, "field 'mUsersView'");
    target.mInvitationList = finder.castView(finder.findRequiredView(source, R.id.lv_invitation, "field 'mInvitationList'"), R.id.lv_invitation, "field 'mInvitationList'");
    target.mLogList = finder.castView(finder.findRequiredView(source, R.id.lv_acceptance_log, "field 'mLogList'"), R.id.lv_acceptance_log, "field 'mLogList'");
    // One listener serves all four views; the activity tells them apart only by view.getId().
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    };
    // Refuse, accept and acceptance are both fields and click targets, so unbind can reach them
    // through the target's fields.
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mRefuse' and method 'onClick'");
    target.mRefuse = finder.castView(view, R.id.tv_refuse, "field 'mRefuse'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'mAccept' and method 'onClick'");
    target.mAccept = finder.castView(view, R.id.tv_accept, "field 'mAccept'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_acceptance, "field 'mAcceptance' and method 'onClick'");
    target.mAcceptance = finder.castView(view, R.id.tv_acceptance, "field 'mAcceptance'");
    view.setOnClickListener(click);
    // The back area is a click target but not a field, so the unbinder keeps its own reference to
    // remove the listener later.
    unbinder.backView = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    unbinder.backView.setOnClickListener(click);
    return unbinder;
  }

  protected static class InnerUnbinder<T extends AcceptanceDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target becomes null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.textViewTitle = null;
      target.mPhaseName = null;
      target.mAcceptanceTime = null;
      target.mAcceptanceRemark = null;
      target.mUsersView = null;
      target.mInvitationList = null;
      target.mLogList = null;
      // The listener is removed before the field is nulled, because after that this view can no
      // longer be reached from here.
      target.mRefuse.setOnClickListener(null);
      target.mRefuse = null;
      target.mAccept.setOnClickListener(null);
      target.mAccept = null;
      target.mAcceptance.setOnClickListener(null);
      target.mAcceptance = null;
      backView.setOnClickListener(null);
      target = null;
    }
  }
}
