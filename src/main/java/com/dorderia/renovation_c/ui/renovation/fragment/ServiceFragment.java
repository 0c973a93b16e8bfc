/*
 * Runs the service tab: a title, a messages row, a dial row that calls the service hotline, and a
 * submit-order row that opens the work-order screen for a project. Dialing first reads a cached
 * number; if none is cached, it fetches the hotline from the server, caches it, and then requests
 * the call permission. PermissionGen routes the permission result to startCallActivity or
 * failStartCallActivity by request code 1001, and the call uses the phoneNumber field set before
 * the request.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.login.AboutUsBeean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.message.JustMessageActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.CommitWorkOrderActivity;
import com.dorderia.renovation_c.utils.ProjectBeanUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.dialog.DialogInterface;
import com.dorderia.renovation_c.widget.dialog.ProjectSelectDialog;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Must be set before any CALL_PHONE request, since startCallActivity dials whatever this field
     * holds when the grant arrives.
     */
    private String phoneNumber;
    /**
     * Refreshed from ProjectBeanUtils on each submit and read later by the dialog callback, which
     * indexes it by the tapped position.
     */
    private List<ProjectDetailsBean> projectBeans;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.str_service));
    }

    private void loadServiceHotline() {
        addSubscription(AppClient.getInstance().getApiStores().findServiceHotline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        // On success the hotline is cached and a permission request follows; on
                        // failure only a toast is shown and no call is made.
                        saveHotline((AboutUsBeean) model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, "未获取到电话号码");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    private void saveHotline(AboutUsBeean model) {
        // An empty hotline ends the flow silently: nothing is cached and no permission is
        // requested. It uses the same code 1001 as onViewClicked, so one success handler serves
        // both paths.
        if (!TextUtils.isEmpty(model.getServiceHotline())) {
            Utils.putPhoneNumber(mActivity, model.getServiceHotline());
            phoneNumber = model.getServiceHotline();
            PermissionGen.with(ServiceFragment.this)
                    .addRequestCode(1001)
                    .permissions(Manifest.permission.CALL_PHONE)
                    .request();
        }
    }

    @OnClick({R.id.rl_message, R.id.rl_dial, R.id.rl_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                startActivity(new Intent(mActivity, JustMessageActivity.class));
                break;
            case R.id.rl_dial:
                // Re-reads the cached number on each tap, so a number saved by an earlier
                // successful fetch skips the network request.
                phoneNumber = Utils.getPhoneNumber(mActivity);
                if (TextUtils.isEmpty(phoneNumber)) {
                    loadServiceHotline();
                } else {
                    PermissionGen.with(this)
                            .addRequestCode(1001)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request();
                }
                break;
            case R.id.rl_submit_order:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        projectBeans = ProjectBeanUtils.getInstance().getBean();
        // A null or empty project list makes the tap do nothing.
        if (projectBeans != null && projectBeans.size() > 0) {
            if (projectBeans.size() == 1) { //只有一个项目，则可以直接跳转
                Intent intent = new Intent(mActivity, CommitWorkOrderActivity.class);
                intent.putExtra("projectBean", projectBeans.get(0));
                startActivity(intent);
            } else {//有多个项目，需要弹出dialog选择，然后进行跳转
                // Names are added in projectBeans order, so the dialog's selectPosition indexes
                // the matching bean.
                List<String> datas = new ArrayList<>();
                for (ProjectDetailsBean bean : projectBeans) {
                    datas.add(bean.getProjectName());
                }
                ProjectSelectDialog.Builder builder = new ProjectSelectDialog.Builder(mContext)
                        .setDatas(datas)
                        .setHeight(0.3f)
                        .setWidth(0.75f)
                        .setTitleVisible(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnclickListener(new DialogInterface.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object dialog, View view, int selectPosition) {
                                onProjectSelected((ProjectSelectDialog) dialog, view, selectPosition);
                            }

                            public void onProjectSelected(final ProjectSelectDialog dialog, View view, int selectPosition){
                                // The dismiss is posted to a Handler on the calling thread and
                                // runs 200 ms later, while the order screen starts at once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                }, 200L);
                                Intent intent = new Intent(mActivity, CommitWorkOrderActivity.class);
                                intent.putExtra("projectBean", (Parcelable) projectBeans.get(selectPosition));
                                startActivity(intent);
                            }
                        });
                ProjectSelectDialog dialog = builder.build();
                dialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code; both annotated handlers rely on this forwarding.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startCallActivity() {
        // Dials phoneNumber, which onViewClicked or saveHotline set just before the permission
        // request.
        Utils.callPhone(mActivity, phoneNumber);
    }

    @PermissionFail(requestCode = 1001)
    public void failStartCallActivity() {
        // A refusal shows the phone-permission explanation dialog instead of dialing.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }
}
