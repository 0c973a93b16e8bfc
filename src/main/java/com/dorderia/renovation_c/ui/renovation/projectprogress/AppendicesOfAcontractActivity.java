/*
 * Shows a project's contract attachments, grouped in sections, together with a contract remark in
 * a list, and uploads them after editing. toActivity passes the project as a parcelable extra.
 * onCreate reads it, seeds a SignContractBean with the project id, and builds the adapter from the
 * project's attachment list and remark. The right title button first switches on edit mode, and on
 * its next tap it checks the sections, copies the files into signContract and posts them. Tapping
 * a picture slot requests camera and storage permissions, opens the adapter's photo popup once
 * they are granted, and feeds camera or gallery results back to that popup.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ProductSelectImageBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.SignContractBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.AppendicesOfContractAdapter;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.ScreenUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.PostRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe:合同附件界面
 */

public class AppendicesOfAcontractActivity extends BaseActivity {

    /**
     * Holds the attachment sections, the remark text and the ids of deleted images; the save path
     * and submitContract read all three back from it.
     */
    private AppendicesOfContractAdapter adapter;
    private ProjectDetailsBean projectDetails;
    /**
     * Request data for the save; created in onCreate even when the project extra is missing, and
     * filled in section by section in OnClick.
     */
    private SignContractBean signContract;
    @BindView(R.id.title_tv)
    TextView mTitletv;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.data_list)
    RecyclerView recyclerView;

    //是否是编辑状态
    private boolean isEditing = false;
    /**
     * photoPopupWindow, anchorView and pendingPosition are stored by the adapter's picture-edit
     * callback. They are read later by startLocation and onActivityResult, which run only after
     * the permission dialog or another activity returns, so they must live in fields.
     */
    private AddPhotoPopupWindow photoPopupWindow;
    private View anchorView;
    private int pendingPosition;

    /**
     * Starts this screen with the project under "PROJECT_BEAN", the same key onCreate reads.
     */
    public static void toActivity(Context context,ProjectDetailsBean projectDetails) {
        Intent intent = new Intent(context, AppendicesOfAcontractActivity.class);
        intent.putExtra("PROJECT_BEAN",projectDetails);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appendices_of_acontract);
        projectDetails = getIntent().getParcelableExtra("PROJECT_BEAN");
        signContract = new SignContractBean();

        // Without the extra, projectDetails stays null: signContract gets no project id and the
        // adapter receives a null list and remark.
        if (projectDetails!=null){
            // Concatenation with "" turns the numeric id into text, for example 42 into "42".
            signContract.setProjectId(projectDetails.getProjectId()+"");
        }
        initViews();
    }

    private void initViews() {
        mTitletv.setText("合同附件");

        adapter = new AppendicesOfContractAdapter(mActivity,(projectDetails==null?null:projectDetails.getAttachmentList()), projectDetails==null?null:projectDetails.getContractRemark());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter calls this when a picture slot is tapped for editing, passing the tapped
        // view, its popup and the position to fill.
        adapter.setonPictureEditClickListener(new AppendicesOfContractAdapter.OnPictureEditClickListener() {
            @Override
            public void onPictureEditClick(View view, AddPhotoPopupWindow photoPopupWindow, int pendingPosition) {
                ScreenUtils.hideSoftInput(mActivity);
                AppendicesOfAcontractActivity.this.anchorView = view;
                AppendicesOfAcontractActivity.this.photoPopupWindow = photoPopupWindow;
                AppendicesOfAcontractActivity.this.pendingPosition = pendingPosition;
                // Request code 1001 links this request to the @PermissionSuccess and
                // @PermissionFail methods below; onRequestPermissionsResult hands the system's
                // answer to PermissionGen, which calls one of them.
                PermissionGen.with(mActivity)
                        .addRequestCode(1001)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();

            }
        });
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                // The same button toggles: the first tap enters edit mode and relabels it, and a
                // tap while editing saves.
                if (!isEditing){
                    isEditing = true;
                    mRightTv.setText("保存");
                    adapter.setEditStatus(isEditing);
                }else{
                    //保存
                    signContract.setContractRemark(adapter.getmRemarkText());
                    // Index 0 holds customer information, 1 project cost, 2 the supplemental
                    // agreement, 3 promotion and 4 images, so the list must have at least five
                    // sections. A required section passes when getUriPaths is non-empty, but only
                    // its getImgFiles paths are uploaded. A section with two uri paths and no img
                    // files therefore passes with its files set to null.
                    List<ProductSelectImageBean> imageList= adapter.getImageList();
                    // Sections 0, 1 and 2 are required and are checked in that order. The first
                    // empty one shows its own toast and returns before submitContract is called.
                    if (imageList.get(0).getUriPaths().size()>0){
                        if (imageList.get(0).getImgFiles().size()>0){
                            ArrayList<File> customerInfoFiles = new ArrayList<>();
                            for (String path:imageList.get(0).getImgFiles()){
                                customerInfoFiles.add(new File(path));
                            }
                            signContract.setCustomerInfoFiles(customerInfoFiles);
                        }else{
                            signContract.setCustomerInfoFiles(null);
                        }
                        if (imageList.get(1).getUriPaths().size()>0){
                            if (imageList.get(1).getImgFiles().size()>0){
                                ArrayList<File> projectCostFiles = new ArrayList<>();
                                for (String path:imageList.get(1).getImgFiles()){
                                    projectCostFiles.add(new File(path));
                                }
                                signContract.setProjectCostFiles(projectCostFiles);
                            }else{
                                signContract.setProjectCostFiles(null);
                            }
                        }else {
                            Toaster.showShort(mActivity,"请完善工程支付比例附件");
                            return;
                        }
                        if (imageList.get(2).getUriPaths().size()>0){
                            if (imageList.get(2).getImgFiles().size()>0){
                                ArrayList<File> supplementalFiles = new ArrayList<>();
                                for (String path:imageList.get(2).getImgFiles()){
                                    supplementalFiles.add(new File(path));
                               }
                                signContract.setSupplementalFiles(supplementalFiles);
                            }else{
                                signContract.setSupplementalFiles(null);
                            }
                        }else {
                            Toaster.showShort(mActivity,"请完善附加协议附件");
                            return;
                        }
                        // Sections 3 and 4 are optional: only getImgFiles is checked, and an empty
                        // section leaves the field null, so submitContract skips it.
                        if (imageList.get(3).getImgFiles().size()>0){
                            ArrayList<File> promotionFiles = new ArrayList<>();
                            for (String path:imageList.get(3).getImgFiles()){
                                promotionFiles.add(new File(path));
                            }
                            signContract.setPromotionFiles(promotionFiles);
                        }else{
                            signContract.setPromotionFiles(null);
                        }
                        if (imageList.get(4).getImgFiles().size()>0){
                            ArrayList<File> imageFiles = new ArrayList<>();
                            for (String path:imageList.get(4).getImgFiles()){
                                imageFiles.add(new File(path));
                            }
                            signContract.setImageFiles(imageFiles);
                        }else{
                            signContract.setImageFiles(null);
                        }
                        // Reached only after all three required sections have passed.
                        submitContract();
                    }else {
                        Toaster.showShort(mActivity,"请完善客户基本信息附件");
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog and posts the token, project id, remark and a JSON array of the
     * adapter's deleted image ids as form fields. The three required file lists are added every
     * time, while promotion and image files are added only when non-null.
     */
    private void submitContract() {

        showProgressDialog();
        PostRequest postRequest = OkGo.post("").tag(this)
                .params("token", AuthManager.getToken(mActivity))
                .params("projectId", signContract.getProjectId())
                .params("attachmentIds", JSON.toJSONString(adapter.getDeleteImageIds()))
                .params("contractRemark", signContract.getContractRemark());
                postRequest.addFileParams("customerInfoFiles[]", signContract.getCustomerInfoFiles());
                postRequest.addFileParams("projectCostFiles[]", signContract.getProjectCostFiles());
                postRequest.addFileParams("supplementalFiles[]", signContract.getSupplementalFiles());
                if (signContract.getPromotionFiles()!=null){
                    postRequest.addFileParams("promotionFiles[]", signContract.getPromotionFiles());
                }
                if (signContract.getImageFiles()!=null){
                    postRequest.addFileParams("imageFiles[]", signContract.getImageFiles());
                }
              // The response is handled in the callbacks below, which both dismiss the dialog
              // first.
              postRequest.execute(new StringCallback() {
                  @Override
                  public void onSuccess(String s, Call call, Response response) {
                      dismissProgressDialog();
                      Type type = new TypeToken<HttpResponse<SignContractBean>>() {}.getType();
                      HttpResponse<SignContractBean> httpResponse = Convert.fromJson(s, type);
                      if (httpResponse != null) {
                          if (httpResponse.isStatus()) {
                              if (httpResponse.getData() != null) {
                                  Toaster.showShortCommitSuccess(mActivity);
                                  isEditing = false;
                                  mRightTv.setText("编辑");
                                  adapter.setEditStatus(isEditing);
                              } else {
                                  Toaster.showShortCommitFail(mActivity);
                              }
                          } else {
                              Toaster.showShort(mActivity, httpResponse.getMessage());
                          }
                      } else {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case 0://拍照
                    photoPopupWindow.getTakePicture(null);
                    break;
                case 1: {
                    //从图库中选择图片
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
                    photoPopupWindow.getChoosePictures(selectedPhotos);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startLocation() {
        photoPopupWindow.showPopupWindow(anchorView,pendingPosition);
    }
    @PermissionFail(requestCode = 1001)
    public void failStartLocation() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_sdcard_camera));
    }
}
