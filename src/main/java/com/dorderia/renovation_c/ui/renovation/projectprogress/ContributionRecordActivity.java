/*
 * Shows the payment records of one project in a list. onCreate reads the "projectId" extra,
 * attaches a ContributionRecordAdapter, then calls loadPaymentRecords. That method fetches the
 * records off the main thread and either fills the adapter or reveals no_data_layout. A progress
 * dialog opens before the request and closes in the callback's onFinish.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.PaymentRecordBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ContributionRecordAdapter;
import com.dorderia.renovation_c.utils.Toaster;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContributionRecordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView righTtv;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data_layout)
    View no_data_layout;

    private ContributionRecordAdapter adapter;
    /**
     * Taken from the "projectId" intent extra; it stays null when the extra is missing and is
     * passed as is to the request.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution_record);
        mTitleTv.setText("缴费记录");
        projectId = getIntent().getStringExtra("projectId");

        // The adapter is set before loading so showRecords can fill it when the response arrives.
        adapter = new ContributionRecordAdapter(mActivity);
        listView.setAdapter(adapter);

        loadPaymentRecords();
    }

    private void loadPaymentRecords() {
        showProgressDialog();
        // The subscription is registered through addSubscription. The request runs on the io
        // scheduler while the callbacks run on the main thread, where the views may be touched.
        addSubscription(AppClient.getInstance().getApiStores().paymentrecordFindList(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object res) {
                        // The untyped result is cast to ResponseListData, so a response of another
                        // type would throw here.
                        showRecords((ResponseListData) res);
                    }

                    public void showRecords(ResponseListData<PaymentRecordBean> data) {
                        if (null != data) {
                            List<PaymentRecordBean> list = data.getList();
                            // An empty or null list only shows no_data_layout; the adapter keeps
                            // whatever it held before.
                            if (null != list && list.size() > 0) {
                                adapter.setListData(list);
                                no_data_layout.setVisibility(View.GONE);
                            } else {
                                no_data_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null body counts as a load failure: a toast plus the empty view.
                            Toaster.showShortLoadFail(mActivity);
                            no_data_layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The callback's msg is shown directly, and the empty view replaces the
                        // list.
                        Toaster.showShort(mActivity,msg);
                        no_data_layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    @OnClick({R.id.back_rl})
    void onBackClick(View view) {
        // Only back_rl is bound to this handler, so any other id falls through to default.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            default:
                break;
        }
    }
}
