/*
 * Screen where a user writes a text evaluation for a work order, attaches photos and submits both
 * in one multipart POST. onCreate binds the views, counts typed characters and builds the photo
 * grid. Tapping the grid's last cell asks for camera and storage permission, and on success the
 * add-photo popup opens with the remaining slot count. Photos from the popup land in three lists
 * kept in step: photoPaths holds them in the order added, while gridImages and reversedPhotoPaths
 * hold them newest first, so one grid position indexes both. The request is tagged with the
 * activity and cancelled in onDestroy.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.et_remark)
    EditText mRemark;
    @BindView(R.id.right_tv)
    TextView mCommit;
    @BindView(R.id.pic_gv)
    ItemsGridView pic_gv;
    @BindView(R.id.tv_txt_number)
    TextView tv_txt_number;
    @BindView(R.id.tv_photo_number)
    TextView tv_photo_number;
    private LocalImagesAdapter imagesAdapter;
    /**
     * Photo file paths in the order they were added; this is the order in which the files are
     * uploaded.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Upper bound on photos; the remaining-slot count passed to the popup is derived from it.
     */
    private final int maxPhotoCount = 9;
    private AddPhotoPopupWindow addPhotoPopupWindow;
    private View anchorView;
    /**
     * photoPaths in reverse, newest first. It is rebuilt after every addition so that index i
     * matches grid position i, and it is handed to the image browser.
     */
    private ArrayList<String> reversedPhotoPaths = new ArrayList<>();
    /**
     * Grid entries newest first, followed by the entry seeded in initPhotoPicker; it stays last
     * because new entries are inserted at index 0.
     */
    private ArrayList<GridImgBean> gridImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        textViewTitle.setText("评价");
        mCommit.setText("提交");
        mCommit.setVisibility(View.VISIBLE);
        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200; for example, 15 characters gives "15/200".
                // Only the label is updated.
                tv_txt_number.setText(s.length() + "/200");
            }
        });
        initPhotoPicker();
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                Utils.hideSoftInput(mActivity);
                submit();
                break;
            default:
                break;
        }
    }


    private void submit() {
        // Trimmed, so whitespace-only input counts as empty: it gets a toast and no request is
        // sent.
        String remark = mRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            Toaster.showShort(mActivity, "请填写评价!");
        } else {
            postEvaluation(remark);//评价
        }
    }

    //评价
    private void postEvaluation(String remark) {
        showProgressDialog();
        // Falls back to -1 when the launching intent carries no workOrderId, and that value is
        // sent as is.
        int workOrderId = getIntent().getIntExtra("workOrderId", -1);
        // Tagged with this activity so that onDestroy can cancel the request if the screen closes
        // first.
        PostRequest postRequest = OkGo.post("http://api.service.example/api/cservice/workorder/c/evaluate")
                .tag(this)
                .params("workOrderId", workOrderId)
                .params("evaluate", remark)
                .params("token", AuthManager.getToken(mActivity));
        // Files are attached under the one array-named key only when at least one photo exists.
        if (photoPaths.size() > 0) {
            List<File> files = new ArrayList<>();
            for (String pic : photoPaths) {
                files.add(new File(pic));
            }
            postRequest.addFileParams("imageFiles[]", files);
        }
        postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        dismissProgressDialog();
                        // A null parse result shows the generic commit-failure toast. A parsed
                        // response whose status is false shows the server's message instead.
                        HttpResponse<WorkOrderBean> info = Convert.fromJson(result, new TypeToken<HttpResponse<WorkOrderBean>>() {
                        }.getType());
                        if (info != null) {
                            if (info.isStatus()) {
                                Toaster.showShortCommitSuccess(mActivity);
                                // Only a successful status reports RESULT_OK to the caller before
                                // the screen closes.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                Toaster.showShort(mActivity, info.getMessage());
                            }
                        } else {
                            Toaster.showShortCommitFail(mActivity);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The dialog is dismissed on the error path as well as on success, so a
                        // failed request does not leave it showing.
                        dismissProgressDialog();
                        Toaster.showShortCommitFail(mActivity);
                    }
                }
        );
    }


    private void initPhotoPicker() {
        addPhotoPopupWindow = new AddPhotoPopupWindow(this, false, false, true);
        addPhotoPopupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onTakePhotoListener(String path) {
                // Each add listener appends to photoPaths, rebuilds reversedPhotoPaths from
                // scratch and inserts into gridImages at index 0. With photos a then b, this gives
                // photoPaths [a, b], reversedPhotoPaths [b, a] and gridImages [b, a, last entry].
                if (photoPaths == null) {
                    photoPaths = new ArrayList<>();
                }
                photoPaths.add(path);

                if (reversedPhotoPaths != null) {
                    reversedPhotoPaths.clear();
                }

                // Walks photoPaths backwards to rebuild the newest-first copy.
                for (int i = photoPaths.size(); i > 0; i--) {
                    reversedPhotoPaths.add(photoPaths.get(i - 1));
                }

                gridImages.add(0, new GridImgBean(path, false));

                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }
                // The counter follows photoPaths; for example, it reads "2/9" after two photos.
                tv_photo_number.setText(photoPaths.size() + "/9");
            }

            @Override
            public void onTakeVideoListener(String path) {

            }

            @Override
            public void onSelectPhotoListener(String path) {
                if (photoPaths == null) {
                    photoPaths = new ArrayList<>();
                }
                photoPaths.add(path);

                if (reversedPhotoPaths != null) {
                    reversedPhotoPaths.clear();
                }

                for (int i = photoPaths.size(); i > 0; i--) {
                    reversedPhotoPaths.add(photoPaths.get(i - 1));
                }

                gridImages.add(0, new GridImgBean(path, false));

                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }
                tv_photo_number.setText(photoPaths.size() + "/9");
            }

            @Override
            public void onSelectPhotosListener(List<String> paths) {
                if (photoPaths == null) {
                    photoPaths = new ArrayList<>();
                }
                photoPaths.addAll(paths);
                if (reversedPhotoPaths != null) {
                    reversedPhotoPaths.clear();
                }
                for (int i = photoPaths.size(); i > 0; i--) {
                    reversedPhotoPaths.add(photoPaths.get(i - 1));
                }
                // Each path is inserted at index 0 in turn. Appending [c, d] after [a, b]
                // therefore gives gridImages [d, c, b, a, last entry], matching reversedPhotoPaths
                // [d, c, b, a].
                for (int j = 0; j < paths.size(); j++) {
                    gridImages.add(0, new GridImgBean(paths.get(j), false));
                }
                if (imagesAdapter != null) {
                    imagesAdapter.setData(gridImages);
                }
                tv_photo_number.setText(photoPaths.size() + "/9");
            }

            @Override
            public void onCancelListener() {

            }
        });
        // Seeded before the adapter is built; later insertions at index 0 keep this entry at the
        // end.
        gridImages.add(new GridImgBean("", true));
        imagesAdapter = new LocalImagesAdapter(this, gridImages, 9);
        imagesAdapter.setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
            @Override
            public Boolean onDeletePic(int position) {
                Boolean isSuccess = false;
                // A size above one means at least one photo precedes the trailing entry.
                if (gridImages.size() > 1 && gridImages != null && gridImages.get(position) != null) {
                    gridImages.remove(position);
                    // The same grid position indexes reversedPhotoPaths, while photoPaths runs in
                    // the opposite order. With photoPaths [a, b, c], position 0 (c, the newest)
                    // removes photoPaths index 3 - 1 - 0 = 2.
                    reversedPhotoPaths.remove(position);
                    photoPaths.remove(photoPaths.size() - 1 - position);
                    imagesAdapter.notifyDataSetChanged();
                    Toast.makeText(mActivity, "删除成功!", 0).show();
                    isSuccess = true;
                    tv_photo_number.setText(photoPaths.size() + "/9");
                } else {
                    isSuccess = false;
                }
                // True only when an entry was removed.
                return isSuccess;
            }
        });
        pic_gv.setAdapter(imagesAdapter);
        pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add action opens only on the last adapter position and only while fewer than
                // nine photos are held. Any other tap, or a tap on the last cell once nine are
                // held, opens the browser at that position over the newest-first list.
                if (position == imagesAdapter.getCount() - 1 && photoPaths.size() < 9) {//判断是否是最后一个Item的点击事件,position表示点击的Item位置
                    // Remembered so that the permission-success callback can anchor the popup to
                    // the tapped cell.
                    anchorView = view;
                    ScreenUtils.hideSoftInput(mActivity);
                    // Request code 1000 ties this request to startLocation on success and to
                    // failStartLocation on failure.
                    PermissionGen.with(mActivity)
                            .addRequestCode(1000)
                            .permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .request();
                } else {
                    Utils.imageBrowser(mActivity, position, reversedPhotoPaths);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Request code 0 goes to getTakePicture, and code 1 forwards
        // the picker's "select_result" list to getChoosePictures.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    addPhotoPopupWindow.getTakePicture(null);
                    break;
                case 1:
                    ArrayList<String> multiPhotos = data.getStringArrayListExtra("select_result");
                    addPhotoPopupWindow.getChoosePictures(multiPhotos);
                    break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the outcome to PermissionGen, which dispatches to the method annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1000)
    public void startLocation() {
        // Passes the remaining slots; for example, 3 photos held gives 9 - 3 = 6.
        addPhotoPopupWindow.showPopupWindow(anchorView, maxPhotoCount - photoPaths.size());
    }

    @PermissionFail(requestCode = 1000)
    public void failStartLocation() {
        // Denied permissions show a dialog instead of the popup.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_sdcard_camera_photo));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
