/*
 * Gives every screen shared lifecycle plumbing. onCreate registers the activity with AppManager,
 * and onDestroy removes it after closing the loading dialog and cancelling every subscription
 * collected through addSubscription. setContentView is overridden so view binding happens right
 * after inflation, which means subclasses must call it before touching bound views. loginOut ends
 * the signed-in session and restarts the app at the login screen.
 */
package com.dorderia.renovation_c.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.utils.AppManager;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.widget.LoadingDialog;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.taobao.sophix.SophixManager;

import org.litepal.crud.DataSupport;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: binds the @BindView fields when the layout is set, keeps the screen in
 * AppManager, cancels its subscriptions on destroy and offers the loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    private CompositeSubscription mCompositeSubscription;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs here rather than in onCreate because the views exist only once the layout
        // is inflated; a screen that builds its views another way gets no binding.
        ButterKnife.bind(this);
    }

    public void addSubscription(Subscription subscription) {
        // The composite is created on the first add. After onUnsubscribe it stays unsubscribed, so
        // RxJava unsubscribes any subscription added later right away.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void showProgressDialog() {
        // One dialog per screen is reused, so repeated calls show the same dialog instead of
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showShortText(String text) {
        ToastUtils.ToastShort(this, text);
    }

    /**
     * 退出登录：与"我的"页面的退出相同，清除本账号的数据，回到登录页并关闭其它界面
     */
    public void loginOut() {
        // An expiry answered by several requests at once logs out once: the first call finishes
        // this screen.
        if (isFinishing()) return;
        // Steps that still need the current session run first, and data is wiped before the login
        // screen starts.
        SophixManager.getInstance().queryAndLoadNewPatch();
        QXIMClient.unbind(MyApplication.mConfig.getClientName());
        AuthManager.logOut(this);
        SharePreferencesUtils.cleanAllSP(this);
        // The stored group messages and projects are deleted so the next account signed in on this
        // device does not see this account's chats.
        DataSupport.deleteAll(GroupMessageEntity.class);
        DataSupport.deleteAll(ProjectEntity.class);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ReLogin", true);
        startActivity(intent);
        // The login screen is started first, then every screen tracked by AppManager is finished;
        // this is what makes the isFinishing guard stop later calls.
        AppManager.getAppManager().finishAllActivity();
        // When MyApplication.newPatchNeedRealunch is set, the process is ended after the screens
        // are finished, so the next start runs with the loaded patch.
        if (MyApplication.newPatchNeedRealunch) {
            SophixManager.getInstance().killProcessSafely();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists, and subscriptions are cancelled
        // so no callback reaches this destroyed screen; removal keeps AppManager's list limited to
        // live screens.
        dismissProgressDialog();
        onUnsubscribe();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
