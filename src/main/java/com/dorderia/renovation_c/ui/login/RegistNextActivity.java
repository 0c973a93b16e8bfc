/*
 * Second step of company registration: it takes the account fields passed in as intent extras,
 * lets the user attach one business-license photo through a photo popup, and posts everything as a
 * multipart form. The popup's callbacks store the chosen path in imagePath and imagePaths and set
 * hasImg, which drives the register button's colors. Deleting the photo resets all three. Register
 * only sends when hasImg is true and imagePath is non-empty. A response whose status flag is true
 * sets RESULT_OK and finishes, and RegisterActivity reacts to that result by closing as well.
 */
package com.dorderia.renovation_c.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function:公司注册认证
 */
public class RegistNextActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleView,registerView;
    private ImageView photoView,deletePicView;
    private FrameLayout imageLayout;
    private RelativeLayout backLayout,clickLayout;
    private AddPhotoPopupWindow photoPopupWindow;
    /**
     * These five values are copied from the extras that RegisterActivity.openRegistNext sets, and
     * they are sent unchanged as form params; any value is null if its extra is absent.
     */
    private String userName,registerName,companyName,password,inviteCode;
    private Intent intent;
    private SharedPreferences preferences;
    public final String SDPath = "/workshare";
    /**
     * True only after a popup callback delivers a path; together with a non-empty imagePath it
     * gates the register click.
     */
    public  Boolean hasImg = false;
    /**
     * Holds zero or one path, mirroring imagePath, so the image browser shows just the current
     * photo.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private Uri imageUri = null;
    private final int takePictureRequestCode = 0x01, selectPictureRequestCode = 0x02;
    private String imagePath = "";
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        intent = getIntent();
        // The "username" extra carries the phone number typed on the previous screen, and
        // "password" is later sent under the "secretkey" param.
        userName = intent.getStringExtra("username");
        registerName = intent.getStringExtra("name");
        companyName = intent.getStringExtra("companyName");
        password = intent.getStringExtra("password");
        inviteCode = intent.getStringExtra("code");
        initViews();
        initPhotoPopupWindow();
    }

    private void initViews(){
        backLayout = (RelativeLayout) findViewById(R.id.back_rl);
        photoView = (ImageView) findViewById(R.id.photo);
        clickLayout = (RelativeLayout) findViewById(R.id.click_rl);
        titleView = (TextView) findViewById(R.id.title_tv);
        registerView = (TextView) findViewById(R.id.register_tv);
        imageLayout = (FrameLayout) findViewById(R.id.img_fl);
        deletePicView = (ImageView) findViewById(R.id.delete_pic);
        titleView.setText("注册");

        deletePicView.setOnClickListener(this);
        clickLayout.setOnClickListener(this);
        registerView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        photoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_rl:
                hasImg = false;
                finish();
                setRegisterButtonStatus(hasImg);
                break;
            case R.id.photo:
                Utils.imageBrowser(this, 0, imagePaths);
                break;
            case R.id.delete_pic:
                // Restores the picker tile and clears every piece of image state, so a following
                // register tap falls through to the empty-license toast.
                imageLayout.setVisibility(View.GONE);
                clickLayout.setVisibility(View.VISIBLE);
                hasImg = false;
                imagePath = "";
                imagePaths.clear();
                setRegisterButtonStatus(hasImg);
                break;
            case R.id.click_rl:
                photoPopupWindow.showPopupWindow(v, 1);
                break;
            case R.id.register_tv:
                ArrayList<File> uploadImgs = new ArrayList<>();
                // Example: after a delete, hasImg is false and imagePath is "", so the toast shows
                // and no request is made.
                if(hasImg && !"".equals(imagePath)){
                    File file = new File(imagePath);
                    if(file != null){
                        uploadImgs.add(file);
                        // The progress dialog is dismissed by either the success or the error
                        // callback of the request.
                        showProgressDialog();
                        uploadImages(uploadImgs);
                    }
                }else {
                    ToastUtils.ToastShort(this,"营业执照为空！");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled camera or gallery pick leaves the picker tile
        // visible.
        if (resultCode == -1) {
            clickLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            // Code 0 hands photoView to the popup's camera handler, and code 1 also passes the
            // returned data for a gallery pick.
            switch (requestCode) {
                case 0:
                    photoPopupWindow.getTakePicture(photoView);
                    break;
                case 1:
                    photoPopupWindow.getChoosePicture(photoView, data);
                    break;
            }
        }
    }

    private void initPhotoPopupWindow() {
        photoPopupWindow = new AddPhotoPopupWindow(this, true, false, false);
        photoPopupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {

            @Override
            public void onTakePhotoListener(String path) {
                hasImg = true;
                imagePath = path;
                imagePaths.clear();
                imagePaths.add(imagePath);
                setRegisterButtonStatus(hasImg);
            }

            @Override
            public void onSelectPhotoListener(String path) {
                hasImg = true;
                imagePath = path;
                imagePaths.clear();
                imagePaths.add(imagePath);
                setRegisterButtonStatus(hasImg);
            }

            // Video, cancel and multi-select callbacks are left empty, so only single photos
            // change state.
            @Override
            public void onTakeVideoListener(String path) {
            }

            @Override
            public void onCancelListener() {

            }

            @Override
            public void onSelectPhotosListener(List<String> paths) {

            }

        });
    }

    private void uploadImages(ArrayList<File> files) {
        showProgressDialog();
        PostRequest request = OkGo.post("https://api.company-portal.example/api/company/register.do")
                .tag(this)
                .params("username",userName)
                .params("name",registerName)
                .params("companyName",companyName)
                .params("secretkey",password)
                .params("code",inviteCode);
        // A null list sends the text params alone; from onClick the list always holds exactly one
        // file.
        if(null != files){
            // Each file goes under the same array-style field name in the multipart body.
            request.addFileParams("imageFiles[]", files);
        }
        request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("RegisterNextActivity", "onSuccess:"+s);
                        dismissProgressDialog();
                        // The body is parsed as HttpResponse<User>; a null parse result and a
                        // false status are both reported as failure.
                        HttpResponse<User> httpResponse = Convert.fromJson(s, new TypeToken<HttpResponse<User>>() {
                        }.getType());
                        if (httpResponse != null && httpResponse.isStatus()) {
                            // RESULT_OK lets RegisterActivity.onActivityResult finish too, so both
                            // registration screens close together.
                            setResult(RESULT_OK);
                            finish();
                            ToastUtils.ToastShort(RegistNextActivity.this,"注册公司成功");
                        }else {
                            ToastUtils.ToastShort(RegistNextActivity.this,"注册公司失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("RegisterNextActivity", "onSuccess:"+e+","+response);
                        dismissProgressDialog();
                        ToastUtils.ToastShort(RegistNextActivity.this,"注册公司失败!");
                    }
        });
    }

    //根据控件状态设置按钮颜色
    public void setRegisterButtonStatus(Boolean isEnable){
        // Yellow with dark text when a photo is attached, gray with light text otherwise; only
        // colors change, and the click listener stays active either way.
        if (isEnable){
            registerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_yellow_solid));
            registerView.setTextColor(0xff424242);
        }else{
            registerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_gray_solid));
            registerView.setTextColor(0xff999999);
        }
    }
}
