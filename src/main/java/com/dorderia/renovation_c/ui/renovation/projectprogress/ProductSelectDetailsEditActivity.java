/*
 * Shows a titled vertical list of principal details for one project and principal type, fetched
 * from the API, and lets the user phone a listed number. toActivity packs three extras that
 * onCreate reads back. initViews must run before loadPrincipalDetails because the load callback
 * writes to the adapter and to mNoData. A tapped number is saved in phoneNumber and a CALL_PHONE
 * request with code 1001 is issued; PermissionGen then routes the result to startCallActivity or
 * failStartCallActivity.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ProductSelectDetailsEditAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductSelectDetailsEditActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.data_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    View mNoData;

    @OnClick(R.id.back_rl)
    void onBackClick() {
        finish();
    }

    private ProductSelectDetailsEditAdapter adapter;
    /**
     * Each successful load appends to this list; loadPrincipalDetails runs once, from onCreate.
     */
    private List<PrincipalDetailsBean> principalDetails = new ArrayList<>();
    /**
     * Holds the number from the latest phone tap until the permission result arrives, because the
     * result methods take no arguments.
     */
    private String phoneNumber;
    private String projectId;
    private String principalTypeId;
    private String title;

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void toActivity(Activity activity, String projectId, String principalTypeId, String title) {
        Intent intent = new Intent(activity, ProductSelectDetailsEditActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("principalTypeId", principalTypeId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_select_details_edit);
        projectId = getIntent().getStringExtra("projectId");
        principalTypeId = getIntent().getStringExtra("principalTypeId");
        title = getIntent().getStringExtra("title");
        initViews();
        loadPrincipalDetails();
    }

    private void initViews() {
        // A null or empty title extra falls back to a fixed default heading.
        mTitleTv.setText(TextUtils.isEmpty(title) ? "详情" : title);
        adapter = new ProductSelectDetailsEditAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnTelButtonClickListener(new ProductSelectDetailsEditAdapter.OnTelButtonClickListener() {
            @Override
            public void onClick(int position, String number) {
                phoneNumber = number;
                // Request code 1001 links this request to the @PermissionSuccess and
                // @PermissionFail methods below.
                PermissionGen.with(ProductSelectDetailsEditActivity.this)
                        .addRequestCode(1001)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request();
            }
        });
    }

    private void loadPrincipalDetails() {
        // The dialog is closed in the callback's onFinish.
        showProgressDialog();
        // The subscription is handed to the base activity through addSubscription.
        addSubscription(
                AppClient.getInstance().getApiStores()
                        .getPrincipalDetailList(projectId,principalTypeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // The payload is cast to the list type this endpoint is read as.
                                handleDetails((List<PrincipalDetailsBean>) data);
                            }

                            public void handleDetails(List<PrincipalDetailsBean> details) {
                                // A null or empty result only shows the no-data view and leaves
                                // the list and the adapter unchanged.
                                if (details != null && details.size() > 0) {
                                    principalDetails.addAll(details);
                                    adapter.setData(principalDetails);
                                    mNoData.setVisibility(View.GONE);
                                } else {
                                    mNoData.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // Shows the message from the failed call; the progress dialog is
                                // closed in onFinish.
                                Toaster.showShort(mActivity, msg);
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }
                        })
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen dispatches the result to the annotated method whose request code matches.
        PermissionGen.onRequestPermissionsResult(ProductSelectDetailsEditActivity.this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 1001)
    public void startCallActivity() {
        // Dials the number saved when the phone button was tapped.
        Utils.callPhone(this, phoneNumber);
    }

    @PermissionFail(requestCode = 1001)
    public void failStartCallActivity() {
        // On denial, shows a dialog built from the phone-permission string.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }
}
