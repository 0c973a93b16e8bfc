/*
 * Hosts the app's three main screens as fragments behind a row of three tabs, and exits only on a
 * quick second back press. With no stored token, onCreate sends the user to login and finishes.
 * Otherwise it binds the IM client with the token, registers with RxBus and for a logout
 * broadcast, and sets up the tabs and fragments. Tab clicks go through OnClick to switchFragment,
 * which shows the fragment found by its class-name tag. currentTabIndex and currentFragmentTag
 * carry that choice across state saves, and the project list is fetched at start with retries on
 * failure.
 */
package com.dorderia.renovation_c.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.utils.Log;
import com.githang.statusbar.StatusBarCompat;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.ui.mine.fragment.MineFragment;
import com.dorderia.renovation_c.ui.renovation.fragment.NewRenovationFragment;
import com.dorderia.renovation_c.ui.renovation.fragment.ServiceFragment;
import com.dorderia.renovation_c.utils.ProjectBeanUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import kr.co.namee.permissiongen.PermissionGen;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sj.keyboard.widget.BadgeView;

public class MainActivity extends BaseActivity {
    @BindView(R.id.renovation_red_shot_iv)
    ImageView mRenovationRedPointView;
    @BindView(R.id.red_shot_iv)
    BadgeView mIvMessageRed;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_renovation)
    TextView mTvRenovation;
    @BindView(R.id.tv_mine)
    TextView mTvMine;


    /**
     * Each tab id maps to a fixed index in tabViews and to the class name used as that fragment's
     * tag in initFragments; the indexes must match the order set in initTabs.
     */
    @OnClick({R.id.tv_message, R.id.tv_renovation, R.id.tv_mine})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message:
                switchFragment(0, NewRenovationFragment.class.getName());
                break;
            case R.id.tv_renovation:
                switchFragment(1, ServiceFragment.class.getName());
                break;
            case R.id.tv_mine:
                switchFragment(2, MineFragment.class.getName());
                break;
        }
    }

    private NewRenovationFragment renovationFragment;
    private ServiceFragment serviceFragment;
    private Fragment currentFragment;
    @BindView(R.id.rl_main_layout)
    LinearLayout ll_main_layout;
    @BindView(R.id.tabs)
    LinearLayout mTabs;


    private TextView[] tabViews = null;
    private int currentTabIndex;
    private String currentFragmentTag; // 记录当前的 fragment tag

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black42), true);
        // Runs before the token check, so the request is issued on every start, including one that
        // then redirects to login.
        getListViewData();

        // FLAG_TRANSLUCENT_STATUS exists from API 19, hence the version check; the tint manager
        // then colours the area behind the translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.white);

        // With no token the user is sent to LoginActivity and this activity finishes; the return
        // skips IM binding, bus and receiver registration, and tab setup.
        String token = AuthManager.getToken(this);
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        QXIMClient.bind(token);
        RxBus.get().register(this);

        registerBoradcastReceiver();

        initTabs();

        if (savedInstanceState == null) {
            initFragments();
        } else {
            // After recreation the tab index and tag written in onSaveInstanceState pick the tab,
            // and the fragment itself is looked up by tag in the fragment manager.
            switchFragment(savedInstanceState.getInt("current_textview_key"),
                    savedInstanceState.getString("current_fragment_key"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * All three fragments are added at once into R.id.contain, each tagged with its class name,
     * and only the first is shown; switching then hides and shows them instead of replacing, so
     * each keeps its state.
     */
    private void initFragments() {
        renovationFragment = new NewRenovationFragment();
        currentFragment = renovationFragment;
        currentFragmentTag = renovationFragment.getClass().getName();
        serviceFragment = new ServiceFragment();

        MineFragment mineFragment = new MineFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.contain, renovationFragment, renovationFragment.getClass().getName())
                .add(R.id.contain, serviceFragment, serviceFragment.getClass().getName())
                .add(R.id.contain, mineFragment, mineFragment.getClass().getName())

                .show(renovationFragment)
                .hide(serviceFragment)
                .hide(mineFragment)
                .commit();
    }

    private void initTabs() {
        tabViews = new TextView[3];
        tabViews[0] = mTvMessage;
        tabViews[1] = mTvRenovation;
        tabViews[2] = mTvMine;

        tabViews[currentTabIndex].setSelected(true);
    }

    /**
     * Nothing happens when the tag resolves to the fragment already shown. Example: on tab 0,
     * tapping the third tab passes index 2 and MineFragment's class name; the fragment differs, so
     * tab 0 is deselected, tab 2 selected, the current one hidden and MineFragment shown.
     */
    private void switchFragment(int index, String fragmentSimpleName) {
        Fragment frContent = getSupportFragmentManager().findFragmentByTag(fragmentSimpleName);
        if (frContent != currentFragment) {
            tabViews[currentTabIndex].setSelected(false);
            tabViews[index].setSelected(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // currentFragment is null here after recreation, because initFragments did not run and
            // the field starts empty.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(frContent);
            transaction.commit();
            currentFragment = frContent;
            currentFragmentTag = fragmentSimpleName;
            currentTabIndex = index;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("current_fragment_key", currentFragmentTag);
        outState.putInt("current_textview_key", currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionGen, which calls the matching annotated handler for this
        // requestCode.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    private Boolean pendingFlag = true;

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as on the login path where onCreate returned early; the catch logs it
        // instead of crashing.
        try {
            RxBus.get().unregister(this);
            //注销广播
            unregisterReceiver(logoutReceiver);
        } catch (IllegalArgumentException e) {
            Log.e("MainActivity", "IllegalArgumentException " + e.getMessage());
        }
    }

    /**
     * Time of the back press that last showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms shows the hint and records 5000; one at 5600 ms gives 600,
        // not over 1000, so the activity closes; one at 6200 ms would show the hint again.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 1000) {
            Toaster.showShort(this, "再按一次退出程序");
            lastBackPressTime = now;
        } else {
            super.onBackPressed();
        }
    }

    //退出广播--start--
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents whose action is this class's name trigger loginOut; the filter in
            // registerBoradcastReceiver uses the same action.
            if (intent.getAction().equals(MainActivity.class.getName())) {
                loginOut();
            }
        }
    };

    public void registerBoradcastReceiver() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(MainActivity.class.getName());
        registerReceiver(logoutReceiver, filter);
    }

    private int loadFailCount;



    /**
     * 获取列表数据
     */
    public void getListViewData() {
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // may show toasts; the subscription goes to addSubscription.
        Subscription s = AppClient.getInstance().getApiStores().findProjectList(AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        handleProjectList((ResponseListData) model);
                    }

                    // A null response shows a load-failure toast; otherwise the list is stored in
                    // the ProjectBeanUtils singleton.
                    public void handleProjectList(ResponseListData<ProjectDetailsBean> responseData) {
                        if (responseData != null) {
                            ProjectBeanUtils.getInstance().setBean(responseData.getList());
                        } else {
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                        // loadFailCount is never reset, so failures one and two trigger a retry
                        // and the third stops; a start whose requests keep failing sends three
                        // requests in all.
                        loadFailCount++;
                        if (loadFailCount < 3) {
                            getListViewData();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                });
        addSubscription(s);
    }
}
