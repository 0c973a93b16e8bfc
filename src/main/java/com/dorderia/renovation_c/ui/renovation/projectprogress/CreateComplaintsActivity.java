/*
 * Lets the user file a complaint about a project with a text remark and up to nine photos, then
 * posts both to the server. initPhotoPicker wires up the photo popup, the grid adapter and the
 * grid clicks, and the popup's callbacks add photo paths. A click on the last grid cell first
 * requests camera and storage permissions, and a granted result opens the popup. Tapping right_tv
 * runs submitComplaint, which checks the input and calls uploadComplaint; a successful save posts
 * a RefreshUiEvent and closes the screen. The three photo lists selectedPaths, browsePaths and
 * gridImgs must always be changed together.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ComplaintsBean;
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

public class CreateComplaintsActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.et_remark)
    EditText mRemark;
    @BindView(R.id.right_tv)
    TextView mCommit;
    @BindView(R.id.pic_gv)
    ItemsGridView pic_gv;

    /**
     * Read from the "SITE_PROJECT_ID_KEY" extra, defaulting to 0 when absent, and sent as the
     * projectId parameter.
     */
    private int projectId;

    /**
     * Paths in the order they were added, oldest first; deletion maps grid positions back onto
     * this list from its end.
     */
    private List<String> selectedPaths = new ArrayList<>();//保存选中的图片
    private LocalImagesAdapter imagesAdapter;//选择好的图片列表适配器
    private final int maxPhotoCount = 9;
    private AddPhotoPopupWindow popupWindow;//选择图片弹窗
    /**
     * Remembered between the permission request and startLocation, which anchors the popup to it.
     */
    private View clickedView;//点击的添加图片按钮
    /**
     * The reverse of selectedPaths, newest first, so its indexes line up with the photo entries of
     * gridImgs and the image browser opens on the tapped photo.
     */
    private ArrayList<String> browsePaths = new ArrayList<>();
    /**
     * Newest photo first, with the add entry created in initPhotoPicker kept at the end.
     */
    private ArrayList<GridImgBean> gridImgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_complaints);
        textViewTitle.setText("投诉意见");
        mCommit.setText("提交");
        mCommit.setVisibility(View.VISIBLE);

        projectId = getIntent().getIntExtra("SITE_PROJECT_ID_KEY", 0);
        initPhotoPicker();
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                submitComplaint();
                break;
            default:
                break;
        }
    }

    private void submitComplaint() {
        String comment = mRemark.getText().toString().trim();
        // Photos take precedence. With any photo the complaint is sent even if the text is empty;
        // without photos the text alone is required.
        if (selectedPaths.size() > 0) {
            ArrayList<File> files = new ArrayList<>();
            for (String filePath : selectedPaths) {
                File file = new File(filePath);
                files.add(file);
            }
            uploadComplaint(files, comment);
        } else if (TextUtils.isEmpty(comment)) {
            Toaster.showShort(mActivity, "至少填写一项");
        } else {
            // Passing null files tells uploadComplaint to add no file parameter.
            uploadComplaint(null, comment);
        }
    }

    /**
     * 提交投诉信息
     */
    private void uploadComplaint(ArrayList<File> imgFileList, String complaintContext) {
        showProgressDialog();
        PostRequest request = null;
        // Tagged with this activity so onDestroy can cancel the request if the screen closes
        // before the server answers.
        request = (PostRequest) OkGo.post("https://api.homeservice.example/api/client/project/complaint/save.do")
                .tag(this)
                .params("projectId", projectId)
                .params("complaintContext", complaintContext)
                .params("complaintImageList", "")
                .params("token", AuthManager.getToken(mActivity));
        // Images go as file parts under "imageFiles[]" only when present; complaintImageList above
        // is always sent as an empty string.
        if (imgFileList != null) {
            request.addFileParams("imageFiles[]", imgFileList);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String msg, Call call, Response response) {
                handleUploadResult(msg, call, response);
            }

            public void handleUploadResult(String result, Call call, Response response) {
                dismissProgressDialog();
                // The body is parsed into an HttpResponse of ComplaintsBean; a null result is
                // treated below as a commit failure.
                HttpResponse<ComplaintsBean> httpResponse = Convert.fromJson(result, new TypeToken<HttpResponse<ComplaintsBean>>() {
                }.getType());
                if (null != httpResponse) {
                    if (httpResponse.isStatus()) {
                        ComplaintsBean data = httpResponse.getData();
                        // Success needs three things: a parsed response, a true status and
                        // non-null data. Only then is RefreshUiEvent posted for
                        // ProjectProgressActivity and this screen finished.
                        if (null != data) {
                            RxBus.get().post(new RefreshUiEvent(ProjectProgressActivity.class.getName()));
                            Toaster.showShortCommitSuccess(mActivity);
                            finish();
                        } else {
                            Toaster.showShortCommitFail(mActivity);
                        }
                    } else {
                        // A false status shows the server's message instead of the generic failure
                        // toast.
                        Toaster.showShort(mActivity, httpResponse.getMessage());
                    }
                } else {
                    Toaster.showShortCommitFail(mActivity);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The dialog is closed on both paths because showProgressDialog ran before the
                // request.
                dismissProgressDialog();
                Toaster.showShortCommitFail(mActivity);
            }
        });
    }

    /**
     * 初始化图片选择器，实现选取图片与拍照功能
     */
    private void initPhotoPicker() {
        popupWindow = new AddPhotoPopupWindow(this, false, false, true);
        popupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {

            @Override
            public void onCancelListener() {
            }

            @Override
            public void onTakeVideoListener(String path) {
            }

            @Override
            public void onTakePhotoListener(String path) {
                // Each add callback keeps the three lists in step: it appends to selectedPaths,
                // rebuilds browsePaths as its reverse, and inserts at the front of gridImgs. For
                // example, after adding a then b, selectedPaths is [a, b], browsePaths is [b, a]
                // and gridImgs is [b, a, add].
                if (selectedPaths == null) {
                    selectedPaths = new ArrayList<>();
                }
                selectedPaths.add(path);
                if (browsePaths != null) {
                    browsePaths.clear();
                }
                for (int i = selectedPaths.size(); i > 0; i--) {
                    browsePaths.add(selectedPaths.get(i - 1));
                }
                gridImgs.add(0, new GridImgBean(path, false));
                if (null != imagesAdapter) {
                    imagesAdapter.setData(gridImgs);
                }
            }

            @Override
            public void onSelectPhotoListener(String pathList) {
                if (selectedPaths == null) {
                    selectedPaths = new ArrayList<>();
                }
                selectedPaths.add(pathList);
                if (browsePaths != null) {
                    browsePaths.clear();
                }
                for (int i = selectedPaths.size(); i > 0; i--) {
                    browsePaths.add(selectedPaths.get(i - 1));
                }
                gridImgs.add(0, new GridImgBean(pathList, false));
                if (null != imagesAdapter) {
                    imagesAdapter.setData(gridImgs);
                }
            }

            @Override
            public void onSelectPhotosListener(List<String> selectedPaths) {
                if (CreateComplaintsActivity.this.selectedPaths == null) {
                    CreateComplaintsActivity.this.selectedPaths = new ArrayList<>();
                }
                // The parameter shadows the field, hence the qualified references; the field is
                // appended to in list order.
                CreateComplaintsActivity.this.selectedPaths.addAll(selectedPaths);
                if (browsePaths != null) {
                    browsePaths.clear();
                }
                for (int i = CreateComplaintsActivity.this.selectedPaths.size(); i > 0; i--) {
                    browsePaths.add(CreateComplaintsActivity.this.selectedPaths.get(i - 1));
                }
                // Each path is inserted at the front in turn, so a batch [x, y] ends up as y, x at
                // the top of gridImgs, matching the reversed browsePaths.
                for (int i = 0; i < selectedPaths.size(); i++) {
                    gridImgs.add(0, new GridImgBean(selectedPaths.get(i), false));
                }
                if (null != imagesAdapter) {
                    imagesAdapter.setData(gridImgs);
                }
            }
        });

        // This entry is created first and stays last, since every photo is inserted before it.
        gridImgs.add(new GridImgBean("", true));
        imagesAdapter = new LocalImagesAdapter(this, gridImgs, maxPhotoCount);
        imagesAdapter.setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
            @Override
            public Boolean onDeletePic(int pos) {
                Boolean ret = false;
                // Deletion requires gridImgs to hold more than the add entry.
                if (gridImgs.size() > 1 && gridImgs != null && gridImgs.get(pos) != null) {
                    gridImgs.remove(pos);
                    browsePaths.remove(pos);
                    // Because selectedPaths is stored oldest first, grid position pos maps to
                    // index size - 1 - pos. With [a, b, c], deleting pos 1 (b) removes index 3 - 1
                    // - 1 = 1, which is b.
                    selectedPaths.remove(selectedPaths.size() - 1 - pos);
                    imagesAdapter.notifyDataSetChanged();
                    ret = true;
                    Toast.makeText(mActivity, "删除成功!", 0).show();
                }
                return ret;
            }
        });
        pic_gv.setAdapter(imagesAdapter);
        pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid position opens the photo source flow while fewer than
                // maxPhotoCount photos are selected. Any other position, or the last one when the
                // limit is reached, opens the image browser at that position over browsePaths.
                if (position == imagesAdapter.getCount() - 1 && selectedPaths.size() < maxPhotoCount) {
                    clickedView = view;
                    ScreenUtils.hideSoftInput(mActivity);
                    // Request code 1000 links this request to startLocation and failStartLocation
                    // through their annotations.
                    PermissionGen.with(mActivity)
                            .addRequestCode(1000)
                            .permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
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
        // Only OK results are processed. Code 0 lets popupWindow finish a capture, code 1 passes
        // on the paths returned under "select_result", and other codes are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0://拍照
                popupWindow.getTakePicture(null);
                break;
            case 1://选照片
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                popupWindow.getChoosePictures(paths);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the outcome to PermissionGen, which invokes the method annotated for code 1000
        // that matches a grant or a denial.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1000)
    public void startLocation() {
        // The popup is given the remaining slots, for example 9 - 3 = 6 when three photos are
        // already chosen.
        popupWindow.showPopupWindow(clickedView, maxPhotoCount - selectedPaths.size());
    }

    @PermissionFail(requestCode = 1000)
    public void failStartLocation() {
        // When the request is denied, shows a dialog with the permission_sdcard_camera_photo
        // string.
        Utils.setPermissionDialog(mActivity, this.getString(R.string.permission_sdcard_camera_photo));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload still tagged with this activity so it does not outlive the screen.
        OkGo.getInstance().cancelTag(this);
    }
}
