/*
 * Screen listing a project's orders under a header that shows their total money. onCreate reads
 * the project id from the extra written by toActivity, builds the list with its header and an
 * empty adapter, and then requests the orders. The callback fills the header total and the
 * adapter, or reveals the empty-state view. The progress dialog shown before the request is
 * dismissed in onFinish.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalOrdersBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.MaterialStatisticsAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaterialStatisticsActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.data_list)
    ListView mListView;
    @BindView(R.id.data_null)
    View data_null;

    private TextView moneyView;
    private MaterialStatisticsAdapter adapter;

    private String projectId;

    @OnClick(R.id.back_rl)
    void onBackClick() {
        finish();
    }

    /**
     * The extra key must match the one read in onCreate; a null or empty id makes loadOrders toast
     * and return without a request.
     */
    public static void toActivity(Activity activity, String projectId) {
        Intent intent = new Intent(activity, MaterialStatisticsActivity.class);
        intent.putExtra("SITE_PROJECT_ID_KEY", projectId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_statistics);
        projectId = getIntent().getStringExtra("SITE_PROJECT_ID_KEY");
        initViews();
        loadOrders();
    }

    private void initViews() {
        mTitleTv.setText("订单");
        // Inflated without a parent and added before setAdapter; its money TextView is kept in
        // moneyView so the callback can write the total.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.material_statistics_header, null);
        moneyView = (TextView) header.findViewById(R.id.money);
        mListView.addHeaderView(header);
        adapter = new MaterialStatisticsAdapter(MaterialStatisticsActivity.this);
        mListView.setAdapter(adapter);
        // An empty starting list means only the header shows until the orders arrive.
        adapter.setData(new ArrayList<>());
    }

    private void loadOrders() {
        // Guards the request: with no id the list keeps just the header and the progress dialog is
        // never opened.
        if (TextUtils.isEmpty(projectId)) {
            Toaster.showShort(mActivity, "项目id错误");
            return;
        }
        showProgressDialog();
        // The request runs on the io scheduler and its callbacks on the main thread, so
        // handleOrders can touch views directly; the subscription is handed to the base activity's
        // addSubscription.
        addSubscription(AppClient.getInstance().getApiStores()
                .findPrincipalOrders(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        // Unchecked cast of the response to the bean type findPrincipalOrders
                        // returns.
                        PrincipalOrdersBean obj = (PrincipalOrdersBean) response;
                        handleOrders(obj);
                    }

                    private void handleOrders(PrincipalOrdersBean obj) {
                        if (obj != null) {
                            if (obj.getOrderCountMoney() != null) {
                                // When Utils.isInteger reports a whole amount it is shown through
                                // intValue, dropping any fraction; otherwise Utils.getTwoDecimals
                                // formats it. A missing amount shows "--".
                                moneyView.setText(Utils.isInteger(obj.getOrderCountMoney())
                                        ? "" + obj.getOrderCountMoney().intValue()
                                        : Utils.getTwoDecimals(obj.getOrderCountMoney()));
                            } else {
                                moneyView.setText("--");
                            }
                            // A missing or empty detail list leaves the adapter's empty data in
                            // place and shows data_null; the header total is still set above.
                            if (obj.getOrderDetails() != null && obj.getOrderDetails().size() > 0) {
                                adapter.setData(obj.getOrderDetails());
                            } else {
                                data_null.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null body shows the empty view and a load-failure toast, and the
                            // header keeps its inflated text.
                            data_null.setVisibility(View.VISIBLE);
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
}
