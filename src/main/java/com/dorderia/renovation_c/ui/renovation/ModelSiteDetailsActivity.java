/*
 * Shows the details of one model site, identified by the site and company ids that toActivity puts
 * in the launch Intent. onCreate reads those ids and sets the title and image loader. It then
 * requests the details on an io thread and receives the result on the main thread. The success
 * callback fills the text views and images and collects the gallery URLs in imageUrls, which
 * OnClick reads when the picture is tapped. A progress dialog covers the request from start to
 * onFinish.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.ContentImageBean;
import com.dorderia.renovation_c.pojo.renovation.ModelSiteBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelSiteDetailsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.bg_image)
    ImageView mBgImage;
    @BindView(R.id.company_logo)
    ImageView mCompanyLogo;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.sample_des)
    TextView mSampleDes;//类型
    @BindView(R.id.village_name)
    TextView mVillageName;//小区
    @BindView(R.id.area)
    TextView mArea;//面积
    @BindView(R.id.company)
    TextView mCompany;//装修公司
    @BindView(R.id.budget)
    TextView mBudget;//预算
    @BindView(R.id.picture)
    ImageView mPicture;//图片
    /**
     * Shows the image counter, for example "1/3" for three images.
     */
    @BindView(R.id.picture_size)
    TextView picture_size;//图片数量
    private String modelSiteId;
    private String companyId;
    private ImageLoader imageLoader;
    /**
     * Starts empty, so a tap on the picture before the data arrives, or for a site without images,
     * does nothing. Only the success callback adds URLs to it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @OnClick({R.id.back_rl, R.id.picture})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                this.finish();
                break;
            case R.id.picture:
                if (imageUrls.size() > 0) {
                    Utils.imageBrowser(mActivity, 0, imageUrls);
                }
                break;
        }
    }


    /**
     * The extra keys used here must match the ones onCreate reads. A missing extra simply arrives
     * as null.
     */
    public static void toActivity(Context mContext, String modelSiteId, String companyId) {
        Intent intent = new Intent(mContext, ModelSiteDetailsActivity.class);
        intent.putExtra("modelSiteId", modelSiteId);
        intent.putExtra("companyId", companyId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_site_details);
        // Either id is null when the Intent lacks it, and it is passed unchanged to the details
        // request.
        modelSiteId = getIntent().getStringExtra("modelSiteId");
        companyId = getIntent().getStringExtra("companyId");

        // initView assigns imageLoader, which the success callback uses to display images, so it
        // runs before the request is started.
        initView();
        loadModelSiteDetails();
    }

    private void initView() {
        mTitleTv.setText("样板工地");
        imageLoader = ImageLoader.getInstance();
    }

    // 获取样板工地信息
    private void loadModelSiteDetails() {
        // The dialog stays up until onFinish dismisses it.
        showProgressDialog();
        // The request runs on Schedulers.io() and is observed on the Android main thread, so the
        // callback may touch views directly. The subscription is handed to addSubscription.
        addSubscription(AppClient.getInstance()
                .getApiStores()
                .getModelSiteDetails(AuthManager.getToken(mActivity), modelSiteId, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(){
                    @Override
                    public void onSuccess(Object o) {
                        showDetails((ModelSiteBean) o);
                    }

                    // Each view is filled independently. A null bean leaves every view as the
                    // layout defined it.
                    public void showDetails(ModelSiteBean modelSiteBean){
                        if (modelSiteBean != null) {
                            if (!TextUtils.isEmpty(modelSiteBean.getCompanyLogo())) {
                                imageLoader.displayImage(mActivity, "http://uploads.renovation.example/" + modelSiteBean.getCompanyLogo(), mCompanyLogo);
                            }

                            if (!TextUtils.isEmpty(modelSiteBean.getCompanyName())) {
                                mCompanyName.setText(modelSiteBean.getCompanyName());
                            }

                            // Joins the layout, sub-layout and style names. For example, "3
                            // rooms", "2 halls" and "Modern" give "3 rooms2 halls · Modern", with
                            // no space between the first two. The separator appears only when a
                            // layout part is present, so a missing style leaves a trailing " · ".
                            StringBuilder sb = new StringBuilder();
                            if (!TextUtils.isEmpty(modelSiteBean.getLayoutName())) {
                                sb.append(modelSiteBean.getLayoutName());
                            }
                            if (!TextUtils.isEmpty(modelSiteBean.getSubLayoutName())) {
                                sb.append(modelSiteBean.getSubLayoutName());
                            }
                            if (!TextUtils.isEmpty(modelSiteBean.getLayoutName()) || !TextUtils.isEmpty(modelSiteBean.getSubLayoutName()))
                                sb.append(" · ");
                            if (!TextUtils.isEmpty(modelSiteBean.getStyleName())) {
                                sb.append(modelSiteBean.getStyleName());
                            }

                            mSampleDes.setText(sb.toString());

                            // The region names, from province down to the residential quarter, are
                            // appended with no separator. If all are empty, only the label
                            // remains.
                            StringBuilder sb1 = new StringBuilder();
                            sb1.append("小区: ");
                            if (!TextUtils.isEmpty(modelSiteBean.getProvinceRegionName())) {
                                sb1.append(modelSiteBean.getProvinceRegionName());
                            }
                            if (!TextUtils.isEmpty(modelSiteBean.getCityRegionName())) {
                                sb1.append(modelSiteBean.getCityRegionName());
                            }
                            if (!TextUtils.isEmpty(modelSiteBean.getAreaRegionName())) {
                                sb1.append(modelSiteBean.getAreaRegionName());
                            }
                            if (!TextUtils.isEmpty(modelSiteBean.getResidentialQuartersName())) {
                                sb1.append(modelSiteBean.getResidentialQuartersName());
                            }
                            mVillageName.setText(sb1.toString());

                            if (!TextUtils.isEmpty(modelSiteBean.getArea())) {
                                // The raw area string is followed by the square-metre sign; an
                                // empty area shows the unknown text instead.
                                mArea.setText("面积: " + modelSiteBean.getArea() + "㎡");
                            } else {
                                mArea.setText("面积: 未知");
                            }

                            if (!TextUtils.isEmpty(modelSiteBean.getCompanyName())) {
                                mCompany.setText("装修公司: " + modelSiteBean.getCompanyName());
                            } else {
                                mCompany.setText("装修公司: 未知");
                            }

                            // The budget type adds a label only for "HALF" or "FULL", and any
                            // other type adds nothing. For example, budget "15" with type "FULL"
                            // gives "预算: 全包15万". The type is ignored when the budget is empty.
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("预算: ");
                            if (!TextUtils.isEmpty(modelSiteBean.getBudget())) {
                                if (!TextUtils.isEmpty(modelSiteBean.getBudgetType())) {
                                    if ("HALF".equals(modelSiteBean.getBudgetType())) {
                                        sb3.append("半包");
                                    } else if ("FULL".equals(modelSiteBean.getBudgetType())) {
                                        sb3.append("全包");
                                    }
                                }
                                sb3.append(modelSiteBean.getBudget()).append("万");
                                mBudget.setText(sb3.toString());
                            } else {
                                mBudget.setText("预算: 未知");
                            }

                            // The browser list is built from watermarked URLs, while the preview
                            // shows the original URL of the first image. The counter always starts
                            // at 1, for example "1/4" for four images.
                            if (modelSiteBean.getContentImages() != null && modelSiteBean.getContentImages().size() > 0) {
                                for (ContentImageBean contentImageBean : modelSiteBean.getContentImages()) {
                                    imageUrls.add("http://uploads.renovation.example/" + contentImageBean.getWatermarkUrl());
                                }
                                picture_size.setText("1/" + modelSiteBean.getContentImages().size());
                                imageLoader.displayImage(mActivity, "http://uploads.renovation.example/" + modelSiteBean.getContentImages().get(0).getOriginalUrl(), mPicture);
                            }

                            if (!TextUtils.isEmpty(modelSiteBean.getBackgroundUrl())) {
                                imageLoader.displayImage(mActivity, "http://uploads.renovation.example/" + modelSiteBean.getBackgroundUrl(), mBgImage);
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Failures only show the error message; the views keep their layout
                        // defaults.
                        ToastUtils.ToastShort(mActivity, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                }));
    }
}
