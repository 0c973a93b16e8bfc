/*
 * Shows the signed-in user's profile page: the name and gender icon from the user-info request,
 * the avatar, three work-order counts and the app cache size. init registers the fragment on two
 * event buses, draws the avatar from the stored value and requests user info, whose result reaches
 * updateAvatar; onDestroy undoes the registrations. The counts are fetched again in onStart, each
 * time the fragment is shown again, and when a RefreshUiEvent from the work-order submit screen
 * arrives. Row clicks, wired through the companion binder, open other screens, clear the cache
 * after confirmation, or log out, which wipes session and local data and returns to the login
 * screen.
 */
package com.dorderia.renovation_c.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.AboutActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.CommitWorkOrderActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyPswActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.MyWorkOrderActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ServiceClauseActivity;
import com.dorderia.renovation_c.utils.AppManager;
import com.dorderia.renovation_c.utils.DataCleanManager;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.LoadingDialog;
import com.dorderia.renovation_c.widget.NormalDialog;
import com.taobao.sophix.SophixManager;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment {

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.iv_gendar)
    ImageView iv_gendar;
    @BindView(R.id.cachesize_tv)
    TextView cachesize_tv;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_dealing_num)
    TextView tv_dealing_num;
    @BindView(R.id.tv_complete_num)
    TextView tv_complete_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    private ImageLoader imageLoader;
    /**
     * Created in init and used by cleanCache and onPause, so init must run before either of them.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both buses are registered first and unregistered in onDestroy. EventBus delivers the
        // tagged updateAvatar event, and RxBus delivers refreshWorkOrder.
        EventBus.getDefault().register(this);
        RxBus.get().register(this);
        imageLoader = ImageLoader.getInstance();
        // The avatar is drawn from the locally stored value before the user-info request returns,
        // and updateAvatar draws it again once the response arrives.
        loadAvatar();
        loadingDialog = new LoadingDialog(mActivity);
        loadUserInfo();//个人用户信息获取
    }

    /**
     * Runs on the update_avatar event and also directly from loadUserInfo's success path. The
     * image list is built once from the avatar at this moment, while the click check reads the
     * current avatar, so a later change reaches the check but not the browser list until this runs
     * again. A null user only redraws the avatar.
     */
    @Subscriber(tag = "update_avatar")
    private void updateAvatar(User user){
        imageLoader.displayCricleImage(this,"http://uploads.renovation.example/"+ AuthManager.getAvatar(mContext),head_iv);
        final ArrayList<String> images = new ArrayList<>();
        images.add("http://uploads.renovation.example/"+AuthManager.getAvatar(mContext));
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(AuthManager.getAvatar(mContext))) {
                    Utils.imageBrowser(mContext,0,images,R.drawable.head);
                }else {
                    ToastUtils.ToastShort(mContext, "未获取到头像");
                }            }
        });
        if (user != null) {
                setUserInfo(user.getName(), convertGender(user.getGender()));
        }
    }

    /**
     * Maps the server's gender codes to display text: FEMALE gives 女, MALE gives 男, UNKNOWN gives
     * 未知. Any other string yields null, which setUserInfo shows as 未知. A null str throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    private String convertGender(String str){
        String res = null;
        switch (str){
          case "FEMALE":res = "女";break;
            case "MALE":res = "男";break;
            case "UNKNOWN":res = "未知";break;
        }
        return res;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Refreshes what may have changed while another screen was on top: the cache size and all
        // three order counts, each fetched by its own request.
        cachesize_tv.setText(getCacheSize());
        loadAllOrderCount();
        loadDealingOrderCount();
        loadCompleteOrderCount();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadAllOrderCount();
            loadDealingOrderCount();
            loadCompleteOrderCount();
        }
    }

    /**
     * Takes the display text from convertGender, not the server code. Any gender other than 男 or
     * 女, null included, shows 未知 and hides the icon with INVISIBLE, which keeps the icon's space
     * in the layout.
     */
    private void setUserInfo(String name, String gender) {
        name_tv.setText(name);
        if ("男".equals(gender)) {
            tv_sex.setText("男");
            iv_gendar.setVisibility(View.VISIBLE);
            iv_gendar.setImageResource(R.drawable.img_mine_fragment_sex);
        } else if ("女".equals(gender)) {
            tv_sex.setText("女");
            iv_gendar.setVisibility(View.VISIBLE);
            iv_gendar.setImageResource(R.drawable.img_mine_fragment_women);
        }else {
            tv_sex.setText("未知");
            iv_gendar.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rl_order_all, R.id.rl_order_deal, R.id.rl_order_complete, R.id.info_rl, R.id.setting_rl, R.id.draft_rl, R.id.clear_cache_rl, R.id.user_agreement_rl, R.id.tv_exit_login})
    public void onClick(View view) {
        // This switch, not the ids' names, decides the action. setting_rl clears the cache,
        // draft_rl opens ModifyPswActivity, clear_cache_rl opens ServiceClauseActivity and
        // user_agreement_rl opens AboutActivity. The all, processing and completed order rows open
        // MyWorkOrderActivity with index 0, 1 and 2.
        switch (view.getId()) {
            case R.id.rl_order_all:
                MyWorkOrderActivity.toActivity(mActivity,0);
                break;
            case R.id.rl_order_deal:
                MyWorkOrderActivity.toActivity(mActivity,1);
                break;
            case R.id.rl_order_complete:
                MyWorkOrderActivity.toActivity(mActivity,2);
                break;
            case R.id.info_rl:
                InfoActivity.toActivity(getContext(),"");
                break;
            case R.id.draft_rl:
                startActivity(new Intent(mActivity, ModifyPswActivity.class));
                break;
            case R.id.setting_rl:
                cleanCache();
                break;
            case R.id.clear_cache_rl:
                startActivity(new Intent(mActivity, ServiceClauseActivity.class));
                break;
            case R.id.user_agreement_rl:
                startActivity(new Intent(mActivity, AboutActivity.class));
                break;
            case R.id.tv_exit_login:
                quiet();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the avatar the same way updateAvatar does. Here the preview opens without a
     * placeholder drawable, and the click check spells out the null-and-empty test that
     * TextUtils.isEmpty covers there.
     */
    private void loadAvatar() {
        imageLoader.displayCricleImage(this,"http://uploads.renovation.example/"+ AuthManager.getAvatar(mContext),head_iv);
        final ArrayList<String> images = new ArrayList<>();
        images.add("http://uploads.renovation.example/"+AuthManager.getAvatar(mContext));
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AuthManager.getAvatar(mContext) != null && !"".equals(AuthManager.getAvatar(mContext))) {
                            Utils.imageBrowser(mContext,0,images);
                }else {
                    ToastUtils.ToastShort(mContext, "未获取到头像");
                }
            }
        });
    }

    /**
     * 清除缓存
     */
    public void cleanCache() {
        // Nothing is deleted until the user confirms; the cancel callback does nothing.
        NormalDialog dialog = new NormalDialog(mActivity);
        dialog.setMessage("确定清除缓存？");
        dialog.setClickListener(new NormalDialog.DialogClickListener() {
            @Override
            public void enterListener() {
                loadingDialog.show();
                DataCleanManager.cleanCacheData(mActivity,"");
                // The no-argument Handler binds to the calling thread's Looper, so handleMessage
                // runs on the thread that handled the confirm click. A new Handler is made for
                // each confirmation.
                @SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // onPause may already have dismissed the dialog during the wait, so it is
                        // checked before dismissing.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        cachesize_tv.setText(getCacheSize());
                        Toast.makeText(mActivity, "成功清除缓存！", Toast.LENGTH_SHORT).show();
                    }
                };
                // The loading dialog stays up a fixed 1500 ms after cleanCacheData returns,
                // however long the cleanup took, and only then is the size read again and the
                // toast shown.
                mHandler.sendEmptyMessageDelayed(0,1500);
            }
            @Override
            public void cancelListener() {
            }
        });
        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes a loading dialog that is still open when the page pauses, for example during the
        // 1500 ms cache-clearing delay.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取数据缓存的大小
     */
    public String getCacheSize() {
        // Returns an empty string when DataCleanManager throws, so the cache label shows blank
        // text instead of making onStart fail.
        String value = "";
        try {
            value = DataCleanManager.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 账号注销
     */
    public void quiet() {
        // quiet only asks for confirmation. loginOut does the work, and cancel leaves the session
        // as it is.
        NormalDialog dialog = new NormalDialog(mActivity);
        dialog.setMessage("确定退出？");
        dialog.setClickListener(new NormalDialog.DialogClickListener() {
            @Override
            public void enterListener() {
                loginOut();
            }

            @Override
            public void cancelListener() {
            }
        });
        dialog.show();
    }

    protected void loginOut() {
        // The patch check runs before any session state is cleared. When the application flag says
        // a new patch needs a relaunch, killProcessSafely is called last, after the whole logout.
        SophixManager.getInstance().queryAndLoadNewPatch();
        // Teardown runs in this order: the IM client is unbound with the configured client name,
        // the auth state and all shared preferences are cleared, and the locally stored group
        // messages and projects are deleted.
        QXIMClient.unbind(MyApplication.mConfig.getClientName());
        AuthManager.logOut(mActivity);
        SharePreferencesUtils.cleanAllSP(mActivity);
        DataSupport.deleteAll(GroupMessageEntity.class);
        DataSupport.deleteAll(ProjectEntity.class);
        // The ReLogin extra is set to true on the login intent, and the login screen is started
        // before finishAllActivity closes the stack.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("ReLogin", true);
        startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
        if (MyApplication.newPatchNeedRealunch){
            SophixManager.getInstance().killProcessSafely();
        }
    }

    /**刷新我的页面的统计数量*/
    @Subscribe
    public void refreshWorkOrder(RefreshUiEvent event){
        // Only an event whose name equals CommitWorkOrderActivity's class name causes a refresh;
        // other RefreshUiEvent names are ignored.
        if (CommitWorkOrderActivity.class.getName().equals(event.getEventName())){
            loadAllOrderCount();
            loadDealingOrderCount();
            loadCompleteOrderCount();
        }
    }

    /**获取用户信息*/
    private void loadUserInfo() {
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // views can be touched. The subscription is handed to BaseFragment through
        // addSubscription.
        addSubscription(AppClient.getInstance().getApiStores().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User model) {
                            handleUserInfo(model);
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        // On failure the avatar already drawn and any earlier text stay as they
                        // are, and only a toast is shown.
                        ToastUtils.ToastShort(mActivity,"获取个人信息失败");
                    }
                    @Override
                    public void onFinish() {
                    }
                    public void handleUserInfo(User model) {
                        dismissProgressDialog();
                        // A null body is ignored, leaving name and gender unchanged.
                        if (model != null){
                            updateAvatar(model);
                        }
                    }
                }));
    }
    /**获取作业单总量*/
    private void loadAllOrderCount(){
        // Page 1 with a null status is the unfiltered request, while the other two loaders pass
        // PROCESSING and COMPLETED. Only the response's count is shown: a count of 12 sets the
        // label to "12", and a null body shows 0.
        addSubscription(AppClient.getInstance().getApiStores().findWorkOrderList(1,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResponseListData<WorkOrderBean>>() {
                    @Override
                    public void onSuccess(ResponseListData<WorkOrderBean> model) {
                        handleOrderCount(model);
                    }
                    public void handleOrderCount(ResponseListData<WorkOrderBean> data) {
                        if (data != null){
                            tv_order_num.setText(String.valueOf(data.getCount()));
                        }else {
                            tv_order_num.setText("0");
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the label keeps its previous value and the server message is
                        // toasted, so three failing loaders give three toasts.
                        Toaster.showShort(mActivity,msg);
                    }
                    @Override
                    public void onFinish() {
                    }
                }));
    }
    /**获取进行中的作业单数量*/
    private void loadDealingOrderCount(){
        // Same request as loadAllOrderCount with status PROCESSING; the count goes to
        // tv_dealing_num.
        addSubscription(AppClient.getInstance().getApiStores().findWorkOrderList(1,"PROCESSING")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResponseListData<WorkOrderBean>>() {
                    @Override
                    public void onSuccess(ResponseListData<WorkOrderBean> model) {
                        handleOrderCount(model);
                    }
                    public void handleOrderCount(ResponseListData<WorkOrderBean> data) {
                        if (data != null){
                            tv_dealing_num.setText(String.valueOf(data.getCount()));
                        }else {
                            tv_dealing_num.setText("0");
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity,msg);
                    }
                    @Override
                    public void onFinish() {
                    }
                }));
    }
    /**获取已完成的作业单数量*/
    private void loadCompleteOrderCount(){
        // Same request with status COMPLETED; the count goes to tv_complete_num.
        addSubscription(AppClient.getInstance().getApiStores().findWorkOrderList(1,"COMPLETED")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResponseListData<WorkOrderBean>>() {
                    @Override
                    public void onSuccess(ResponseListData<WorkOrderBean> model) {
                        handleOrderCount(model);
                    }
                    public void handleOrderCount(ResponseListData<WorkOrderBean> data) {
                        if (data != null){
                            tv_complete_num.setText(String.valueOf(data.getCount()));
                        }else {
                            tv_complete_num.setText("0");
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity,msg);
                    }
                    @Override
                    public void onFinish() {
                    }
                }));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both buses registered in init, so no later event reaches the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        RxBus.get().unregister(this);
    }
}
