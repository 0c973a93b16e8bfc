/*
 * Lists the main materials of one project. onCreate reads the project id from the intent, sets the
 * title, starts loadMaterials and registers the activity with RxBus. loadMaterials sends the
 * stored auth token and the project id on an IO thread and handles the reply on the main thread. A
 * non-null reply fills a vertical RecyclerView with an adapter over the bean's principal types; a
 * null reply or a failure only shows a toast. The progress dialog opened at the start is closed in
 * onFinish.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.mysite.MaterialManagementBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.MaterialManagementAdapter;
import com.dorderia.renovation_c.utils.Toaster;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaterialManagementActivity extends BaseActivity {
    @BindView(R.id.rv_material_management)
    RecyclerView mRVMaterialManagement;
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    /**
     * Set once in onCreate. It is 0 when the extra is absent, and 0 is then sent to the server as
     * is.
     */
    private int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_management);
        // Must be assigned before loadMaterials runs, because the request is built from this
        // field.
        projectId = getIntent().getIntExtra("SITE_PROJECT_ID_KEY", 0);
        textViewTitle.setText("主材管理");
        loadMaterials();
        RxBus.get().register(this);
    }

    private void showMaterials(MaterialManagementBean model){
        // Each call builds a new layout manager and adapter, replacing whatever the RecyclerView
        // held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRVMaterialManagement.setLayoutManager(layoutManager);
        MaterialManagementAdapter mAdapter = new MaterialManagementAdapter(mActivity, model.getPrincipalTypes());
        mRVMaterialManagement.setAdapter(mAdapter);
    }

    @OnClick(R.id.back_rl)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            default:
                break;
        }
    }

    // 根据项目ID获取主材管理数据,并显示
    private void loadMaterials(){
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().getMaterialManagement(AuthManager.getToken(mActivity), projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MaterialManagementBean>() {

                    @Override
                    public void onSuccess(MaterialManagementBean model) {
                        showMaterialList(model);
                    }

                    private void showMaterialList(MaterialManagementBean model){
                        if (model != null){
                            showMaterials(model);
                        }else{
                            // A null reply shows a load-failure toast and leaves the list without
                            // an adapter.
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure only toasts the server message; the list is left as it was.
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened at the start of loadMaterials.
                        dismissProgressDialog();
                    }
                }));
    }
}
