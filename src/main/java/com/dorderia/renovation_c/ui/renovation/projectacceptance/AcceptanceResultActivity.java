/*
 * Lets a client record a pass or fail result for one project acceptance, with a remark, up to nine
 * photos and the device location. It submits the result by HTTP POST and offers to save a local
 * draft when there is no location fix or the upload fails. onCreate reads the acceptance id, the
 * project and the draft flags from the Intent, builds the photo grid, loads a saved draft when
 * opened from one, and requests location permission; the permission callback then starts the
 * location client. Three lists share the photos: imagePaths in the order taken, gridImages
 * newest-first with an add tile at the end, and browsePaths as imagePaths reversed, so a grid
 * position indexes browsePaths directly. latitude, longitude and address are filled by a location
 * fix or by the draft, and they are checked before every upload.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.entity.ProjectDraftEntity;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.GridImgBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.LocationManager;
import com.dorderia.renovation_c.utils.ScreenUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;
import com.dorderia.renovation_c.view.imagepreview.LocalImagesAdapter;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;
import com.dorderia.renovation_c.widget.NormalDialog;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.PostRequest;
import com.yiguo.toast.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcceptanceResultActivity extends BaseActivity {

    @BindView(R.id.title_tv) TextView textViewTitle;
    @BindView(R.id.tv_my_location) TextView textViewMyLocation;
    @BindView(R.id.et_remark) EditText mRemark;
    @BindView(R.id.iv_refresh) ImageView mImageViewRefresh;
    @BindView(R.id.pic_gv) ItemsGridView pic_gv;
    private int acceptanceId;
    /**
     * While true, startLocation does not request a fresh fix, so a draft's saved location is kept;
     * tapping refresh or finding no draft clears it.
     */
    private boolean isDraft;
    private ProjectBean project;
    private List<String> imagePaths = new ArrayList<>();//保存本地选择的图片
    private LocalImagesAdapter imagesAdapter;//图片适配器
    private ArrayList<String> browsePaths = new ArrayList<>(); //用于图片浏览
    /**
     * Grid items are shown newest-first, and the last entry is the add tile created in
     * initPhotoGrid.
     */
    private ArrayList<GridImgBean> gridImages = new ArrayList<>();
    private AddPhotoPopupWindow photoPopupWindow;
    /**
     * Upper limit on photos; the add tile opens the picker only while imagePaths holds fewer than
     * this.
     */
    private final int maxImageCount = 9;
    /**
     * A zero in either coordinate is treated as no fix by uploadAcceptance and by the draft
     * dialog.
     */
    private double latitude;
    private double longitude;
    private AMapLocationClient locationClient;
    private String address;
    private int userId;
    /**
     * Defaults to -1 when the Intent carries no id; loadDraft looks the draft up by this value.
     */
    private int draftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_result);
        textViewTitle.setText("验收结果");
        acceptanceId = getIntent().getIntExtra("ACCEPTANCE_DETAIL_ID_KEY", 0);
        project = getIntent().getParcelableExtra("PARCELABLE_BEAN_KEY");
        userId = AuthManager.getUid(mActivity);
        // initPhotoGrid must run before any draft is shown, because showDraft notifies
        // imagesAdapter, which initPhotoGrid creates.
        initPhotoGrid();
        isDraft = getIntent().getBooleanExtra("ISDRAFT", false);
        draftId = getIntent().getIntExtra("DRAFT_ID", -1);
        // A draft opens with the remark and the photo grid disabled; its content arrives later
        // through loadDraft's callback.
        if (isDraft) {
            mRemark.setEnabled(false);
            pic_gv.setEnabled(false);
            loadDraft();
        }
        // The result comes back through onRequestPermissionsResult and reaches either
        // startLocation or failStartLocation, both bound to request code 1001.
        PermissionGen.with(mActivity).addRequestCode(1001)
            .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").request();
    }

    @OnClick({ R.id.back_rl, R.id.iv_refresh, R.id.tv_acceptance_pass, R.id.tv_acceptance_fail })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.iv_refresh:
                // Clearing isDraft makes startLocation take a fresh fix instead of keeping the
                // draft's location; it goes through the same permission path as onCreate.
                isDraft = false;
                PermissionGen.with(mActivity).addRequestCode(1001)
                    .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .request();
                break;
            case R.id.tv_acceptance_pass:
                // Nothing is submitted until the user confirms, and cancel does nothing.
                NormalDialog bundle = new NormalDialog(this);
                bundle.setMessage("确定验收通过?");
                bundle.setCancelable(false);
                bundle.setClickListener(new NormalDialog.DialogClickListener() {

                    @Override
                    public void enterListener() {
                        // Passing true lets submitAcceptance send an empty remark when no photos
                        // were added.
                        submitAcceptance("https://api.acceptance-service.example/api/client/project/acceptance/addPassLog.do", true);
                    }

                    @Override
                    public void cancelListener() {
                    }
                });
                bundle.show();
                break;
            case R.id.tv_acceptance_fail:
                NormalDialog normalDialog = new NormalDialog(this);
                normalDialog.setMessage("确定验收失败?");
                normalDialog.setCancelable(false);
                normalDialog.setClickListener(new NormalDialog.DialogClickListener() {

                    @Override
                    public void enterListener() {
                        // Passing false makes submitAcceptance demand a remark when no photos were
                        // added.
                        submitAcceptance("https://api.acceptance-service.example/api/client/project/acceptance/addFailureLog.do", false);
                    }

                    @Override
                    public void cancelListener() {
                    }
                });
                normalDialog.show();
                break;
        }
    }

    /**
     * With photos attached, the remark is optional for either result. Without photos, a pass is
     * still sent with an empty remark, but a fail needs text. For example, a fail with no photos
     * and a remark of only spaces trims to empty, so it shows a toast and sends nothing.
     */
    private void submitAcceptance(final String url, boolean isPass) {
        if (imagePaths.size() > 0) {
            ArrayList<File> files = new ArrayList<>();
            for (String imagePath : imagePaths) {
                files.add(new File(imagePath));
            }
            String instruction = mRemark.getText().toString().trim();
            uploadAcceptance(files, TextUtils.isEmpty(instruction) ? "" : instruction, url);
        } else {
            String instruction = mRemark.getText().toString().trim();
            if (isPass) {
                uploadAcceptance(null, TextUtils.isEmpty(instruction) ? "" : instruction, url);
            } else {
                if (TextUtils.isEmpty(instruction)) {
                    Toaster.showShort(mActivity, "至少填写一项");
                    return;
                }
                uploadAcceptance(null, instruction, url);
            }
        }
    }

    private void uploadAcceptance(ArrayList<File> files, String comment, final String url) {
        // A missing coordinate or an empty address stops the upload and offers to save a draft
        // instead, so this method sends no request without a location.
        if (longitude == 0 || latitude == 0 || TextUtils.isEmpty(address)) {
            showSaveDraftDialog(url, "定位失败,是否存至草稿箱？");
            return;
        }
        showProgressDialog();
        // Tagging the request with the activity lets onDestroy cancel it.
        PostRequest request = OkGo.post(url)
                .tag(this)
                .params("acceptanceId", acceptanceId)
                .params("acceptanceLogRemark", comment)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("acceptanceLogImageList", "")
                .params("location", address)
                .params("token", AuthManager.getToken(mActivity));
        if (files != null) {
            request.addFileParams("imageFiles[]", files);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dismissProgressDialog();
                HttpResponse<AcceptInvitationBean> httpResponse =
                    Convert.fromJson(s, new TypeToken<HttpResponse<AcceptInvitationBean>>() {
                    }.getType());
                // Success means a non-null parsed response whose status is true and which carries
                // data. Every other outcome, including a null parse result, offers a draft, as a
                // network error does.
                if (httpResponse != null && httpResponse.isStatus()) {
                    AcceptInvitationBean data = httpResponse.getData();
                    if (data != null) {
                        // The returned bean goes back to the caller as the activity result; then
                        // the local draft for this acceptance is removed and the screen closes.
                        Intent intent = new Intent();
                        intent.putExtra("PARCELABLE_BEAN_KEY", data);
                        setResult(RESULT_OK,intent);
                        deleteDraft();
                        finish();
                        Toaster.showShortCommitSuccess(mActivity);
                    } else {
                        showSaveDraftDialog(url, "提交失败,是否存至草稿箱？");
                    }
                } else {
                    showSaveDraftDialog(url, "提交失败,是否存至草稿箱？");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dismissProgressDialog();
                showSaveDraftDialog(url, "提交失败,是否存至草稿箱？");
            }
        });
    }

    /**
     * Removes the stored draft for this user, project and acceptance on an IO thread; completion
     * and errors are ignored.
     */
    private void deleteDraft() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ProjectDraftEntity.deleteAcceptanceDraft(userId, project.getProjectId(), acceptanceId);
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                onDeleteDone(s);
            }

            private void onDeleteDone(String s) {

            }
        });
    }

    /**
     * Reads the draft by draftId on an IO thread and hands it to showDraft on the main thread;
     * errors are ignored.
     */
    private void loadDraft() {
        Observable.create(new Observable.OnSubscribe<ProjectDraftEntity>() {

            @Override
            public void call(Subscriber<? super ProjectDraftEntity> subscriber) {
                ProjectDraftEntity draftEntity = ProjectDraftEntity.getProjectDraft(draftId);
                subscriber.onNext(draftEntity);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ProjectDraftEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ProjectDraftEntity draftEntity) {
                    showDraft(draftEntity);
                }

                private void showDraft(ProjectDraftEntity draftEntity) {
                    if (draftEntity != null) {
                        // An empty remark leaves the field unchanged, and an empty address marks
                        // the location as failed, so no coordinates are taken from the draft.
                        if (!TextUtils.isEmpty(draftEntity.getComment())) {
                            mRemark.setText(draftEntity.getComment());
                        }

                        if (!TextUtils.isEmpty(draftEntity.getAddress())) {
                            String myLocation =
                                String.format(getResources().getString(R.string.create_site_check_location),
                                    draftEntity.getAddress());
                            showLocationText(myLocation);
                            // The draft's coordinates become the upload location, and because
                            // isDraft stays true, startLocation will not replace them.
                            longitude = draftEntity.getLongitude();
                            latitude = draftEntity.getLatitude();
                            address = draftEntity.getAddress();
                        }else{
                            showLocationText("定位失败!");
                        }

                        List<String> imagePathList = draftEntity.getImagePathList();
                        if (imagePathList != null && imagePathList.size() > 0) {
                            for (String path : imagePathList) {
                                // Photos whose files no longer exist are dropped. Inserting each
                                // one at index 0 reverses the order, so saved paths [a, b] give
                                // the grid [b, a, add tile], which matches browsePaths as built
                                // below.
                                if (new File(path).exists()) {
                                    imagePaths.add(path);
                                    GridImgBean imgBean = new GridImgBean(path, false, "");
                                    gridImages.add(0, imgBean);
                                }
                            }
                            imagesAdapter.notifyDataSetChanged();
                        }

                        if (browsePaths != null) {
                            browsePaths.clear();
                        }
                        // browsePaths is rebuilt as imagePaths reversed, so that it lines up with
                        // the grid positions.
                        for (int i = imagePaths.size(); i > 0; i--) {
                            browsePaths.add(imagePaths.get(i - 1));
                        }
                    } else {
                        // With no saved draft, a live fix is taken; startLocation starts it later if
                        // the location client does not exist yet.
                        isDraft = false;
                        if (locationClient != null) {
                            refreshLocation();
                        }
                    }
                }
            });
    }

    private void showLocationText(String myLocation) {
        // Both the address text and the failure message use this same color.
        textViewMyLocation.setTextColor(getResources().getColor(R.color.color424242));
        textViewMyLocation.setText(myLocation);
    }

    /**
     * Confirming builds a draft from the project, remark, photos and submit url, saves it, returns
     * RESULT_OK without data and closes the screen. Cancel leaves the screen open for another try.
     */
    private void showSaveDraftDialog(final String url, String message) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setClickListener(new NormalDialog.DialogClickListener() {
            @Override
            public void enterListener() {
                ProjectDraftEntity entity = new ProjectDraftEntity();
                entity.setUserId(userId);
                entity.setProjectId(project.getProjectId());
                entity.setAcceptanceId(acceptanceId);
                entity.setUrl(url);
                entity.setProjectName(project.getProjectName());
                entity.setUnitAreaType(mActivity.getResources().getString(R.string.site_live_layout_name,
                    project.getLayoutName(), project.getArea() + "", project.getStyleName()));
                entity.setLayoutName(project.getLayoutName());
                entity.setStyleName(project.getStyleName());
                entity.setArea(project.getArea());
                entity.setCreateTime(System.currentTimeMillis());
                entity.setComment(mRemark.getText().toString().trim());
                entity.setCustomerName(project.getCustomerName());
                entity.setImagePaths(imagePaths);
                // Location is stored only when all three values pass the same test that
                // uploadAcceptance uses; otherwise the draft holds no location.
                if (!(longitude == 0 || latitude == 0 || TextUtils.isEmpty(address))) {
                    entity.setAddress(address);
                    entity.setLatitude(latitude);
                    entity.setLongitude(longitude);
                }
                entity.saveAcceptanceToDraft();
                Toaster.showShort(mActivity, "保存成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancelListener() {

            }
        });

        dialog.show();
    }

    /**
     * Spins the refresh icon without end until onLocationChanged clears it, then starts the
     * client. locationClient must already exist here; startLocation creates it before calling.
     */
    private void refreshLocation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        mImageViewRefresh.startAnimation(rotateAnimation);
        locationClient.startLocation();
    }

    private View pendingItemView;//这里用来处理权限后的图片添加

    private void initPhotoGrid() {
        photoPopupWindow = new AddPhotoPopupWindow(this, false, false, false);
        photoPopupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onTakeVideoListener(String path) {

            }

            @Override
            public void onTakePhotoListener(String path) {
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                imagePaths.add(path);

                // browsePaths is rebuilt reversed, so index 0 is the newest photo, as it is in the
                // grid.
                if (browsePaths != null) {
                    browsePaths.clear();
                }
                for (int i = imagePaths.size(); i > 0; i--) {
                    browsePaths.add(imagePaths.get(i - 1));
                }

                // New photos go in front, which keeps the add tile last.
                gridImages.add(0, new GridImgBean(path, false));
                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }
            }

            @Override
            public void onSelectPhotosListener(List<String> paths) {

            }

            @Override
            public void onSelectPhotoListener(String path) {

            }

            @Override
            public void onCancelListener() {

            }
        });

        // The add tile is added before any photo and stays last, because this class inserts photos
        // only at index 0.
        gridImages.add(new GridImgBean("", true));

        imagesAdapter = new LocalImagesAdapter(this, gridImages, maxImageCount);
        imagesAdapter.setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
            @Override
            public Boolean onDeletePic(int position) {
                // Grid position p maps to the same index in browsePaths and to index size-1-p in
                // imagePaths. For imagePaths [a, b, c] the grid is [c, b, a, add tile], so
                // deleting position 0 removes c at imagePaths index 3-1-0 = 2.
                boolean succeed = false;
                if (gridImages.size() > 1 && gridImages != null
                    && gridImages.get(position) != null) {
                    gridImages.remove(position);
                    browsePaths.remove(position);
                    imagePaths.remove(imagePaths.size() - 1 - position);
                    imagesAdapter.notifyDataSetChanged();
                    Toast.makeText(mActivity, "删除成功!", 0).show();
                    succeed = true;
                }
                return succeed;
            }
        });

        pic_gv.setAdapter(imagesAdapter);

        pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last cell opens the picker only while fewer than maxImageCount
                // photos exist; any other tap opens the image browser on browsePaths at that
                // position.
                if (position == imagesAdapter.getCount() - 1 && imagePaths.size() < maxImageCount) {
                    //点击+图标
                    pendingItemView = view;
                    ScreenUtils.hideSoftInput(mActivity);
                    PermissionGen.with(mActivity)
                        .addRequestCode(1002)
                        .permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request();
                } else {
                    Utils.imageBrowser(mActivity, position, browsePaths);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 with an OK result is handed to the popup's getTakePicture; other
                // codes and cancelled results are ignored.
                case 0:
                    photoPopupWindow.getTakePicture(null);
                    break;
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code and outcome.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    private AMapLocationListener locationListener;
    @PermissionSuccess(requestCode = 1001)
    public void startLocation() {
        if (locationListener == null) {
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Every callback stops the refresh spin, whatever its outcome.
                    mImageViewRefresh.clearAnimation();
                    if (aMapLocation != null) {
                        // Error code 0 means a successful fix; only then are the coordinates and
                        // address stored and updates stopped. A failure shows a message and does
                        // not stop the client here.
                        if (aMapLocation.getErrorCode() == 0) {
                            latitude = aMapLocation.getLatitude();
                            longitude = aMapLocation.getLongitude();
                            address = aMapLocation.getAddress();
                            locationClient.stopLocation();
                            String myLocation =
                                String.format(getResources().getString(R.string.create_site_check_location),
                                    aMapLocation.getAddress());
                            showLocationText(myLocation);
                        } else {
                            showLocationText("定位失败!");
                        }
                    } else {
                        showLocationText("定位失败!");
                    }
                }
            };
        }
        if (locationClient == null) {
            locationClient = LocationManager.getInstance().getAMapLocationClient(mActivity);
            locationClient.setLocationListener(locationListener);
        }
        if (!isDraft) {
            refreshLocation();
        }
    }

    @PermissionFail(requestCode = 1001)
    public void failStartLocation() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_location));
    }

    @PermissionSuccess(requestCode = 1002)
    public void startCamera() {
        // Offers only the remaining slots, for example 9 - 4 = 5 more photos when four are already
        // present.
        photoPopupWindow.showPopupWindow(pendingItemView, maxImageCount - imagePaths.size());
    }

    @PermissionFail(requestCode = 1002)
    public void failStartCamera() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_sdcard_camera));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload still tagged with this activity, then stops location updates and
        // detaches the listener from the shared client.
        OkGo.getInstance().cancelTag(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
        }
    }
}
