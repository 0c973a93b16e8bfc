/*
 * Shows one complaint. It reads an id from the launching intent, requests the complaint from the
 * API with the current auth token, and fills in the time, the text and an image grid from the
 * result. The request runs on the io scheduler and its callbacks run on the main thread, so they
 * may touch views directly. A progress dialog opened before the request is closed in onFinish.
 * Tapping a grid cell opens an image browser over the same URL list the grid shows.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ComplaintsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.GridViewImagesAdapter;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投诉详情
 */

public class ComplaintsActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.complaints_text)
    TextView mComplaints;
    @BindView(R.id.tv_complaint_time)
    TextView mTime;
    @BindView(R.id.complaints_image)
    ItemsGridView mRecyclerView;
    /**
     * Read from the SITE_PROJECT_ID_KEY extra. It is 0 when the extra is absent, and the request
     * is still sent with 0.
     */
    private int complaintId;

    @OnClick({R.id.back_rl})
    void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before mTitleTv is used, since the bound fields point into this
        // layout.
        setContentView(R.layout.activity_complaints);
        mTitleTv.setText(R.string.complaints);
        complaintId = getIntent().getIntExtra("SITE_PROJECT_ID_KEY", 0);
        loadComplaints();
    }

    private void loadComplaints() {
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().getComplaints(AuthManager.getToken(mActivity), complaintId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // A null result still reaches showComplaints, which then shows the
                        // load-fail toast.
                        showComplaints((ComplaintsBean) obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * A null bean only shows the load-fail toast. The image grid is filled only for a non-empty
     * list, so with no images it gets no adapter and no click listener.
     */
    private void showComplaints(ComplaintsBean complaintsBean) {
        if (complaintsBean != null) {
            long complaintTime = complaintsBean.getComplaintTime();
            mTime.setText(TimeUtils.timeFormatData(complaintTime, TimeUtils.FORMAT_YMD_HM));
            mComplaints.setText(complaintsBean.getComplaintContext());

            List<SiteDetailImgBean> complaintImageList = complaintsBean.getComplaintImageList();
            if (complaintImageList != null && complaintImageList.size() > 0) {
                // Final so the item listener can capture it. It is the same list the adapter gets,
                // so a grid position is also an index into it.
                final List<String> imageUrls = new ArrayList<>();
                for (SiteDetailImgBean bean : complaintImageList) {
                    imageUrls.add("http://uploads.renovation.example/" + bean.getOriginalImageUrl());
                }
                GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(mActivity);
                mRecyclerView.setAdapter(gridViewImagesAdapter);
                gridViewImagesAdapter.setData(imageUrls);

                mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position is the tapped cell's index; for example, tapping the third
                        // image passes 2 along with the full URL list.
                        Utils.imageBrowser(mActivity, position, imageUrls);
                    }
                });
            }

        } else {
            Toaster.showShortLoadFail(mActivity);
        }
    }
}
