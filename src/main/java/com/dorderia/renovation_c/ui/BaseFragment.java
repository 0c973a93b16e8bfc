/*
 * Gives fragments the same plumbing as BaseActivity. onCreateView inflates the layout from
 * getContentViewLayoutId, binds views against it and then runs init, so subclasses set up their
 * views in init rather than overriding onCreateView. Subscriptions added through addSubscription
 * and the loading dialog are both cleaned up in onDestroy.
 */
package com.dorderia.renovation_c.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorderia.renovation_c.widget.LoadingDialog;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tab and page fragments: inflates getContentViewLayoutId(), binds the @BindView
 * fields, then calls init; cancels its subscriptions on destroy.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private LoadingDialog loadingDialog;

    protected abstract int getContentViewLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the loading dialog and for subclasses; both fields are set only from onAttach
        // onward.
        mActivity = getActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // init runs after binding, so bound views are ready, but before the view is returned to
        // the framework; savedInstanceState is passed as received and is null on a fresh start.
        init(savedInstanceState);
        return view;
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void showProgressDialog() {
        if (loadingDialog == null) {
            // Built on the host activity saved in onAttach, so the fragment must be attached
            // before this is called.
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        // Cleanup happens in onDestroy, not onDestroyView, so subscriptions keep running while
        // only the view is torn down. Once unsubscribed, the composite cancels anything added to
        // it afterwards.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
