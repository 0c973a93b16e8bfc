/*
 * Lets a customer file a problem report for a project. The project passed in the launching Intent
 * fills the header labels; the user types a description, attaches up to nine photos, and confirms
 * in a dialog before the form and images are posted. Photo paths arrive through
 * AddPhotoPopupWindow callbacks, which are reachable only after PermissionGen grants camera and
 * storage access. Those paths are kept in three lists that must stay aligned by index. Before
 * submitting, the user can change the contact name and phone through ModifyInfoActivity, whose
 * result updates projectDetails. A successful post broadcasts a refresh event on RxBus and closes
 * the screen.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.GridImgBean;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Convert;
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

/**
 * 提交问题
 */
public class CommitWorkOrderActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.et_remark)
    EditText mRemark;
    @BindView(R.id.right_tv)
    TextView mCommit;

    /**
     * Kept in the order photos were added; this is what gets uploaded and what the remaining-count
     * arithmetic uses.
     */
    private List<String> imagePaths = new ArrayList<>();// 单纯的不带时间逆序的路径容器
    /**
     * imagePaths newest-first, rebuilt in full after every addition so its index matches the grid
     * position passed to the image browser and to delete.
     */
    private ArrayList<String> reversedImagePaths = new ArrayList<>();// 带时间逆序的路径容器,用于图片浏览
    private final int maxPhotos = 9;// 此次选择图片的最大值
    /**
     * Mirrors reversedImagePaths plus one trailing add-photo placeholder; for example, after
     * adding a, b, c it is [c, b, a, placeholder].
     */
    private ArrayList<GridImgBean> gridImages = new ArrayList<>(); // 数据源
    private LocalImagesAdapter imagesAdapter;
    private AddPhotoPopupWindow photoPopup;
    @BindView(R.id.pic_gv)
    ItemsGridView pic_gv;
    @BindView(R.id.tv_txt_number)
    TextView tv_txt_number;
    @BindView(R.id.tv_photo_number)
    TextView tv_photo_number;
    @BindView(R.id.tv_commit_person_name)
    TextView tv_commit_person_name;
    @BindView(R.id.tv_action_status)
    TextView tv_action_status;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_constract_number)
    TextView tv_constract_number;
    /**
     * Read from the projectBean extra; submitWorkOrder reads it, and the 1001 result mutates it in
     * place with the edited name and phone.
     */
    private ProjectDetailsBean projectDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_work_order);
        initViews();
        initImageSelector();
    }

    @OnClick({R.id.back_rl, R.id.right_tv, R.id.tv_action_status})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                // 弹出对话框
                Utils.hideSoftInput(mActivity);
                showConfirmDialog();
                break;
            case R.id.tv_action_status:// 修改人名和电话
                Intent intent = new Intent(mActivity, ModifyInfoActivity.class);
                // The projectBean extra this screen received is forwarded; request code 1001
                // routes the result to the name-and-phone branch of onActivityResult.
                intent.putExtra("projectBean", (Parcelable) getIntent().getParcelableExtra("projectBean"));
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        textViewTitle.setText("提交问题");
        mCommit.setText("提交");
        mCommit.setVisibility(View.VISIBLE);

        tv_action_status.setText("修改");
        tv_action_status.setTextColor(getResources().getColor(R.color.color7ed3f6));
        // If the extra is missing, projectDetails stays null and the labels keep their layout
        // defaults.
        projectDetails = getIntent().getParcelableExtra("projectBean");
        if (projectDetails != null) {
            tv_commit_person_name.setText(projectDetails.getCustomerName() + "  " + projectDetails.getContactPhoneNumber());
            tv_project_name.setText(projectDetails.getProjectName());
            // Province, city, district and street are joined without separators; submitWorkOrder
            // later sends this label text as detailedAddress.
            tv_detail_address.setText(projectDetails.getProvinceRegionName() + projectDetails.getCityRegionName() + projectDetails.getAreaRegionName() + projectDetails.getDetailedAddress());
            tv_constract_number.setText(projectDetails.getContractNumber());
        }

        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, for example "12/500"; this watcher only
                // reports the count.
                tv_txt_number.setText(s.length() + "/500");
            }
        });
    }

    // 提交问题对话框
    private void showConfirmDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setTitleText("提示");
        dialog.setMessage("为了更好的服务您,请核对您填写的信息是否准确,谢谢!");
        dialog.setMessageTextColor(getResources().getColor(R.color.color666666));
        dialog.setEnterTextColor(getResources().getColor(R.color.color666666));
        dialog.setCancelTextColor(getResources().getColor(R.color.color666666));
        // Not cancelable, so the user has to press one of the two buttons.
        dialog.setCancelable(false);
        dialog.setClickListener(new NormalDialog.DialogClickListener() {
            @Override
            public void enterListener() {
                // The text is trimmed before the check, so a description of only spaces is
                // rejected with a toast and nothing is sent.
                String remark = mRemark.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    Toaster.showShort(mActivity, "请填写问题描述!");
                } else {
                    submitWorkOrder(remark);
                }
            }

            @Override
            public void cancelListener() {

            }
        });
        dialog.show();
    }

    // 提交工单
    private void submitWorkOrder(String remark) {
        // The progress dialog is dismissed in both onSuccess and onError, so every finished
        // request clears it.
        showProgressDialog();
        // Tagging with this activity lets onDestroy cancel the request; name and phone come from
        // projectDetails, so they reflect any edit made through ModifyInfoActivity.
        PostRequest request = ((PostRequest) OkGo.post("https://api.workorder.example/api/cservice/workorder/c/save").tag(this)
                .params("projectId", projectDetails.getProjectId())
                .params("submitterName", projectDetails.getCustomerName())
                .params("submitterUsername", projectDetails.getContactPhoneNumber())
                .params("projectName", projectDetails.getProjectName())
                .params("detailedAddress", tv_detail_address.getText().toString())
                .params("contractNumber", projectDetails.getContractNumber())
                .params("description", remark))
                .params("token", AuthManager.getToken(mActivity));
        // Files go under imageFiles[] in the order they were added, and only when there is at
        // least one.
        if (imagePaths.size() > 0) {
            ArrayList<File> files = new ArrayList<>();
            for (String path:imagePaths){
                files.add(new File(path));
            }
            request.addFileParams("imageFiles[]", files);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dismissProgressDialog();
                // A null parse result gets the generic failure toast, while a false status shows
                // the server's own message.
                HttpResponse<WorkOrderBean> httpResponse = Convert.fromJson(s,new TypeToken<HttpResponse<WorkOrderBean>>(){}.getType());
                if (httpResponse!=null){
                    if (httpResponse.isStatus()){
                        // The event carries this class's name so subscribers can tell which screen
                        // triggered the refresh; finish runs only on success, so a failed submit
                        // keeps the user's input.
                        RxBus.get().post(new RefreshUiEvent(CommitWorkOrderActivity.class.getName()));
                        Toaster.showShortCommitSuccess(mActivity);
                        finish();
                    }else {
                        Toaster.showShort(mActivity,httpResponse.getMessage());
                    }
                }else {
                    Toaster.showShortCommitFail(mActivity);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dismissProgressDialog();
                Toaster.showShortCommitFail(mActivity);
            }

        });
    }

    /**
     * 初始化图片选择
     */
    private void initImageSelector() {
        photoPopup = new AddPhotoPopupWindow(this, false, false, true);
        photoPopup.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {

            @Override
            public void onTakePhotoListener(String path) {
                // All three add callbacks follow the same sequence: append to imagePaths, rebuild
                // reversedImagePaths from scratch, insert at grid index 0, and refresh the count
                // label.
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                imagePaths.add(path);
                if (reversedImagePaths != null) {
                    reversedImagePaths.clear();
                }
                // Walks imagePaths from the end, so [a, b, c] becomes [c, b, a].
                for (int i = imagePaths.size(); i > 0; i--) {
                    reversedImagePaths.add(imagePaths.get(i - 1));
                }
                gridImages.add(0, new GridImgBean(path, false));
                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }

                tv_photo_number.setText(imagePaths.size() + "/" + maxPhotos);
            }

            @Override
            public void onTakeVideoListener(String path) {

            }

            @Override
            public void onSelectPhotoListener(String path) {
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                imagePaths.add(path);
                if (reversedImagePaths != null) {
                    reversedImagePaths.clear();
                }
                for (int i = imagePaths.size(); i > 0; i--) {
                    reversedImagePaths.add(imagePaths.get(i - 1));
                }
                gridImages.add(0, new GridImgBean(path, false));
                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }

                tv_photo_number.setText(imagePaths.size() + "/" + maxPhotos);

            }

            @Override
            public void onSelectPhotosListener(List<String> morePaths) {
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                imagePaths.addAll(morePaths);
                if (reversedImagePaths != null) {
                    reversedImagePaths.clear();
                }
                for (int i = imagePaths.size(); i > 0; i--) {
                    reversedImagePaths.add(imagePaths.get(i - 1));
                }
                // Inserting each new path at index 0 in turn puts the last of morePaths first,
                // matching the reversed list; adding [d, e] to [a] gives a grid of [e, d, a,
                // placeholder] and a reversed list of [e, d, a].
                for (int i = 0; i < morePaths.size(); i++) {
                    gridImages.add(0, new GridImgBean(morePaths.get(i), false));
                }
                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }

                tv_photo_number.setText(imagePaths.size() + "/" + maxPhotos);

            }

            @Override
            public void onCancelListener() {

            }
        });
        // The placeholder is added before the adapter is built and stays last, because every new
        // image is inserted at index 0.
        gridImages.add(new GridImgBean("", true));
        imagesAdapter = new LocalImagesAdapter(this, gridImages, maxPhotos);
        imagesAdapter.setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
            @Override
            public Boolean onDeletePic(int position) {
                // A size of one means only the placeholder remains, so there is nothing to delete.
                if (gridImages.size() > 1) {
                    if (gridImages != null && gridImages.get(position) != null) {
                        gridImages.remove(position);
                        reversedImagePaths.remove(position);
                        // Grid position p maps to imagePaths index size-1-p because that list is
                        // oldest-first; with [a, b, c], deleting grid position 0 removes c at
                        // index 2.
                        imagePaths.remove(imagePaths.size() - 1 - position);
                        imagesAdapter.notifyDataSetChanged();
                        Toast.makeText(mActivity, "删除成功!", 0).show();
                        tv_photo_number.setText(imagePaths.size() + "/" + maxPhotos);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        pic_gv.setAdapter(imagesAdapter);
        pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the last grid cell opens the picker, and only while fewer than maxPhotos
                // are chosen; any other tap previews the images starting at that position.
                if (position == imagesAdapter.getCount() - 1 && imagePaths.size() < maxPhotos) {
                    // The tapped cell is saved so that startLocation, invoked later through
                    // PermissionGen, can anchor the popup to it.
                    clickedView = view;
                    ScreenUtils.hideSoftInput(mActivity);
                    PermissionGen.with(mActivity)
                            .addRequestCode(1000)
                            .permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request();
                } else {
                    Utils.imageBrowser(mActivity, position, reversedImagePaths);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera, picker or edit changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://调用拍照后的回调
                    // Codes 0 and 1 are handed to the popup, which then calls back into the add
                    // listeners set in initImageSelector.
                    photoPopup.getTakePicture(null);
                    break;
                case 1://相册选择后返回路径
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    photoPopup.getChoosePictures(pathList);
                    break;
                case 1001:
                    // The new values are written into projectDetails so the next submit sends
                    // them.
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    projectDetails.setCustomerName(name);
                    projectDetails.setContactPhoneNumber(phone);
                    tv_commit_person_name.setText(projectDetails.getCustomerName() + "  " + projectDetails.getContactPhoneNumber());
                    break;
            }
        }
    }

    View clickedView;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets PermissionGen invoke the method annotated with the matching request
        // code, here 1000.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1000)
    public void startLocation() {
        // The popup receives the remaining allowance; with three photos chosen it is 9 - 3 = 6.
        photoPopup.showPopupWindow(clickedView, maxPhotos - imagePaths.size());
    }

    @PermissionFail(requestCode = 1000)
    public void failStartLocation() {
        // On denial, a dialog with the camera and storage explanation string is shown instead of
        // the picker.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_sdcard_camera_photo));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity, which means a submit still in progress.
        OkGo.getInstance().cancelTag(this);
    }
}
