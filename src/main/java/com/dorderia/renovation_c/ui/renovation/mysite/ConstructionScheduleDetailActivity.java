/*
 * Shows one construction schedule as a zoomable image with its date range. onCreate sets the
 * layout, adds zoom gestures to the image view and starts loadSchedule. loadSchedule reads three
 * ids from the launching intent and requests schedule statistics on an IO thread, with results
 * handled on the main thread. A non-null result fills the time label, hides the empty-state view
 * and starts the image load, while a null result or a failure shows the empty-state view instead.
 * The progress dialog opened before the request is dismissed in onFinish and again by the image
 * listener.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ConstructionScheduleStatisticsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Toaster;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ConstructionScheduleDetailActivity extends BaseActivity {

    @BindView(R.id.image)
    PhotoView mImageView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.no_data_layout)
    View no_data_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_schedule_detail);
        // The attacher is not stored in a field; creating it is enough to add pinch-zoom and pan
        // handling to the PhotoView.
        new PhotoViewAttacher(mImageView);
        loadSchedule();
    }

    @OnClick(R.id.back_rl)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadSchedule() {
        showProgressDialog();
        // Each missing extra falls back to -1, and that value is passed to the request unchanged.
        int siteProjectId = getIntent().getIntExtra("SITE_PROJECT_ID_KEY", -1);
        int projectManagerVersion = getIntent().getIntExtra("PROJECTMANAGERVERSION", -1);
        int scheduleVersionId = getIntent().getIntExtra("scheduleVersionId", -1);
        addSubscription(AppClient.getInstance().getApiStores().getProjectScheduleListStatistics(siteProjectId ,projectManagerVersion ,scheduleVersionId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ConstructionScheduleStatisticsBean>() {

                    @Override
                    public void onSuccess(ConstructionScheduleStatisticsBean consSchListStatisticsBean) {
                        showStatistics(consSchListStatisticsBean);
                    }

                    private void showStatistics(ConstructionScheduleStatisticsBean consSchListStatisticsBean) {
                        if (consSchListStatisticsBean!=null) {
                            // Both timestamps use the same format pattern and are joined with a
                            // hyphen, so a start value A and an end value B show as "A-B".
                            String startTime = TimeUtils.timeFormatData(consSchListStatisticsBean.getStartTime(), TimeUtils.FORMAT_yMMDD_);
                            String endTime = TimeUtils.timeFormatData(consSchListStatisticsBean.getEndTime(), TimeUtils.FORMAT_yMMDD_);
                            tvTime.setText(startTime+"-"+endTime);
                            // The image address is built from a fixed host prefix followed by the
                            // bean's original URL path.
                            showScheduleImage("http://images.example/"+consSchListStatisticsBean.getOriginalUrl());
                            no_data_layout.setVisibility(View.GONE);
                        } else {
                            // A successful call with an empty body is treated like no data: the
                            // empty-state view is shown and no image load starts.
                            no_data_layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the empty-state view is shown and the server's message is
                        // toasted.
                        no_data_layout.setVisibility(View.VISIBLE);
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened at the start of loadSchedule.
                        dismissProgressDialog();
                    }
                }));
    }

    private void showScheduleImage(String imagePath) {
        ImageLoader.getInstance().displayImage(mActivity, imagePath, mImageView, new RequestListener() {
            @Override
            public boolean onException(Exception e, Object o, Target target, boolean b) {
                // A failed image load shows a fixed toast and closes the progress dialog.
                // Returning false lets Glide carry on with its default handling.
                Toast.makeText(mActivity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, boolean b, boolean b2) {
                // Returning false lets Glide set the loaded image on the view itself.
                dismissProgressDialog();
                return false;
            }
        });
    }
}
