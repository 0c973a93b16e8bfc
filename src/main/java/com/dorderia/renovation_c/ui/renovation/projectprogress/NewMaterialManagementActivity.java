/*
 * Shows one project's material categories in a three-column grid, leading to an order list and to
 * an editor for each category. The project id comes from the PROJECT_ID extra written by
 * toActivity. initViews sets up the title, the right-hand button, the grid and its click listener,
 * and then loadPrincipalTypes fetches the categories under a progress dialog. The button and each
 * grid item both pass projectId on, so both rely on that extra.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalTypeBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.NewMaterialManagementAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.SpaceItemDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMaterialManagementActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    private NewMaterialManagementAdapter materialAdapter;

    private String projectId;

    @OnClick(R.id.back_rl)
    void onBackClick() {
        finish();
    }

    /**
     * Passes projectId on even when it is null or empty; MaterialStatisticsActivity then shows its
     * own id-error toast.
     */
    @OnClick(R.id.right_tv)
    void onStatisticsClick() {
        //订单
        MaterialStatisticsActivity.toActivity(this, projectId);
    }

    public static void toActivity(Context context, String projectId) {
        Intent intent = new Intent(context, NewMaterialManagementActivity.class);
        // This screen reads PROJECT_ID, not the SITE_PROJECT_ID_KEY used by the order screen.
        intent.putExtra("PROJECT_ID", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_material_management);
        projectId = getIntent().getStringExtra("PROJECT_ID");
        initViews();
        loadPrincipalTypes();
    }

    private void initViews() {
        mTitleTv.setText("主材管理");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("订单");
        materialAdapter = new NewMaterialManagementAdapter(mActivity);
        // Three columns, scrolling vertically, with item spacing from the space dimension
        // resource.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        productList.setLayoutManager(manager);
        productList.addItemDecoration(new SpaceItemDecoration(mActivity.getResources().getDimensionPixelSize(R.dimen.space)));
        productList.setAdapter(materialAdapter);
        materialAdapter.setOnItemClickListener(new NewMaterialManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String principalTypeId, String title) {
                ProductSelectDetailsEditActivity.toActivity(mActivity, projectId, principalTypeId, title);
            }
        });
    }


    private void loadPrincipalTypes() {
        // Without an id no request is made, no dialog opens and the grid stays empty.
        if (TextUtils.isEmpty(projectId)) {
            Toaster.showShort(mActivity, "项目id错误");
            return;
        }
        showProgressDialog();
        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // adapter can be updated directly.
        addSubscription(AppClient.getInstance().getApiStores()
                .getPrincipalTypeList(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        PrincipalTypeBean obj = (PrincipalTypeBean) response;
                        handleTypes(obj);
                    }

                    private void handleTypes(PrincipalTypeBean obj) {
                        // A null body, a missing list and an empty list are all reported as a load
                        // failure, and the grid keeps its previous data.
                        if (obj != null && obj.getPrincipalTypes() != null && obj.getPrincipalTypes().size() > 0) {
                            materialAdapter.setData(obj.getPrincipalTypes());
                        } else {
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened before the request.
                        dismissProgressDialog();
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        // Only calls through to the base class.
        super.onDestroy();
    }
}
