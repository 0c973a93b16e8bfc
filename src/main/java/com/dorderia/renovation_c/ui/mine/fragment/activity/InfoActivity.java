/*
 * Shows and edits a user profile: name, phone, gender, birthday, age range, avatar and hobby
 * labels. setUserInfo uses the userId extra to decide whether the screen shows the logged-in user
 * or another user. It sets which rows react through setUIByUserId, then fetches the user and
 * renders it in bindData. Gender, age and birthday are edited in place through a popup and
 * pickers; each posts one field to the API and updates its own text on success. Name and hobbies
 * are edited in child activities. An avatar change passes through a permission request, image pick
 * or capture, crop and multipart upload, routed through onActivityResult.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jalvotor.im.utils.Log;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.pojo.login.hobby.HobbyDetailBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.LabelView;
import com.dorderia.renovation_c.view.imagepreview.cropImage.ClipPictureActivity;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;
import com.dorderia.renovation_c.widget.GenderSelectPopWindow;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network callbacks are observed on the main thread, so they can touch the views directly. Each
 * request is registered through addSubscription.
 */
public class InfoActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.iv_next_avatar)
    ImageView mIvNextAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.iv_next_sex)
    ImageView mIvNextSex;
    @BindView(R.id.iv_next_name)
    ImageView mIvNextName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.rl_age)
    RelativeLayout mRlAge;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.lv_hobby)
    LabelView mLvHobby;
    @BindView(R.id.rl_self)
    RelativeLayout mRlSelf;
    @BindView(R.id.rl_other)
    RelativeLayout mRlOther;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_point)
    TextView mTvPoint;

    /**
     * Created once in initViews and shown from onViewClick. onBackPressed also checks it so the
     * back key closes an open picker before it leaves the screen.
     */
    private TimePickerView birthdayPicker;
    private OptionsPickerView agePicker;
    /**
     * These codes are matched in onActivityResult against the result code, not the request code,
     * so those branches run when a child finishes with 1001 or 1003.
     */
    public static final int MODIFY_NAME = 1001;
    public static final int HOBBY = 1003;
    public static final int HOBBY_CUSTOM = 1004;
    AddPhotoPopupWindow photoPopup;
    /**
     * Names of the user's chosen system hobbies, rebuilt in bindData for the logged-in user and
     * passed to the hobby editor.
     */
    private List<String> selectedHobbyNames = new ArrayList<>();
    /**
     * Names of every system hobby, appended to in loadSystemHobbies. It is never cleared, so each
     * load adds to the earlier entries.
     */
    private List<String> allHobbyNames = new ArrayList<>();
    /**
     * Combined display list rebuilt on each refreshHobbyLabels: selected system hobbies first,
     * then custom ones.
     */
    private List<String> hobbyLabels;
    /**
     * Replaced by the server's hobby list once loadSystemHobbies gets a non-empty result, then
     * passed whole to the hobby editor.
     */
    private ArrayList<HobbyDetailBean> hobbyDetails = new ArrayList<>();
    /**
     * The avatar row that was clicked, kept because the permission result arrives later, and
     * startCamera anchors the photo popup on it.
     */
    private View avatarClickView;
    private GenderSelectPopWindow genderPopup;
    /**
     * Names of hobbies the user defined, filled from getDefinedHobby in bindData.
     */
    private List<String> customHobbyNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which reads the title, point and other bound
        // views.
        setContentView(R.layout.activity_info);
        initViews();
        // Pickers and popups exist before any data arrives, so the fetched user can be rendered
        // and edited at once.
        setUserInfo();
    }

    private void initViews() {
        mTitleTv.setText(getResources().getString(R.string.person_info));
        // The overflow hint stays hidden until refreshHobbyLabels reports that the labels take
        // more than one line.
        mTvPoint.setVisibility(View.GONE);
        initAgePicker();
        initBirthdayPicker();
        // These popup callbacks do nothing. The picked or captured image is read back in
        // onActivityResult under request codes 1 and 0, through this same popup object.
        photoPopup = new AddPhotoPopupWindow(this, true, false, true);
        photoPopup.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onTakePhotoListener(String path) {
            }

            @Override
            public void onSelectPhotoListener(String path) {
            }

            @Override
            public void onCancelListener() {
            }

            @Override
            public void onTakeVideoListener(String path) {
            }

            @Override
            public void onSelectPhotosListener(List<String> paths) {
            }
        });
        genderPopup = new GenderSelectPopWindow(this);
        // Each choice sends the gender to the server and closes the popup at once, without waiting
        // for the reply. The label changes only when updateGender2 succeeds.
        genderPopup.setPopupWindowClickListener(new GenderSelectPopWindow.onPopupWindowClickListener() {
            @Override
            public void onMaleSelect() {
                updateGender2("MALE");
                if (genderPopup != null) {
                    genderPopup.dismiss();
                }
            }

            @Override
            public void onFemaleSelect() {
                updateGender2("FEMALE");
                if (genderPopup != null) {
                    genderPopup.dismiss();
                }
            }

            @Override
            public void onCancelListener() {
                if (genderPopup != null) {
                    genderPopup.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.rl_avatar, R.id.rl_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_age, R.id.ll_hobby})
    public void onViewClick(View view) {
        // Each case is one clickable row. In another user's view, setUIByUserId turns off clicks
        // on the avatar, name and gender rows.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.rl_avatar:
                // Stored before the request because the permission grant calls startCamera later,
                // with no view argument.
                avatarClickView = view;
                // Request code 1002 links this request to startCamera and failStartCamera, which
                // PermissionGen calls through onRequestPermissionsResult.
                PermissionGen.with(mActivity)
                        .addRequestCode(1002)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.rl_name:
                Intent intent = new Intent(InfoActivity.this, ModifyNameActivity.class);
                // The current text is passed so the name editor can start from it. The new name
                // comes back in onActivityResult.
                intent.putExtra("name", mTvName.getText());
                startActivityForResult(intent, MODIFY_NAME);
                break;
            case R.id.rl_sex:
                genderPopup.showPopupWindow(view);
                break;
            case R.id.rl_birthday:
                birthdayPicker.show();
                break;
            case R.id.rl_age:
                agePicker.show();
                break;
            case R.id.ll_hobby:
                Intent intent1 = new Intent(InfoActivity.this, HobbyActivity.class);
                // The casts hold because these three lists are created as ArrayList in their field
                // initialisers and are never reassigned.
                intent1.putStringArrayListExtra("allList", (ArrayList<String>) allHobbyNames);
                intent1.putStringArrayListExtra("selectList", (ArrayList<String>) selectedHobbyNames);
                intent1.putStringArrayListExtra("customList", (ArrayList<String>) customHobbyNames);
                Log.e(customHobbyNames.toString());
                // Only the latest list from loadSystemHobbies is passed; it is empty if that load
                // has not finished or returned nothing.
                intent1.putExtra("list", hobbyDetails);
                startActivityForResult(intent1, HOBBY);
                break;
        }
    }

    /**
     * The userId extra is read in setUserInfo to choose between the user's own editable profile
     * and another user's read-only one.
     */
    public static void toActivity(Context context, String userId) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK runs the image flow. For request 1 (gallery) or 0 (camera) the image is
        // compressed and sent to the cropper under request 2. The cropped path that request 2
        // returns is uploaded only if the file exists.
        switch (resultCode) {
            case RESULT_OK:
                String path;
                Intent intent;
                switch (requestCode) {
                    case 1:
                        path = photoPopup.compress(photoPopup.getChoosePicture(null, data));
                        intent = new Intent(InfoActivity.this, ClipPictureActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, 2);
                        break;
                    case 0:
                        path = photoPopup.compress(photoPopup.getTakePicture(null));
                        intent = new Intent(InfoActivity.this, ClipPictureActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, 2);
                        break;
                    case 2://照片截取返回
                        String imgPath = data.getStringExtra("path");
                        List<File> files = new ArrayList<File>();
                        File file = new File(imgPath);
                        if (file.exists()) {
                            files.add(file);
                            uploadAvatar(files);
                        } else {
                            ToastUtils.ToastShort(InfoActivity.this, "获取图片失败,请重新操作");
                        }
                        break;
                }
                break;

            // Matched against resultCode, so the name is taken from the returned intent when the
            // child finishes with 1001.
            case MODIFY_NAME:
                mTvName.setText(data.getStringExtra("name"));
                break;
            case HOBBY:
                // Reloads the whole profile instead of merging the hobby editor's result, so the
                // labels come from the server's current state.
                loadUserInfo();
                break;
            case HOBBY_CUSTOM:
                break;
        }
    }

    private void uploadAvatar(List<File> files) {
        // The token travels as a form parameter. Tagging with the activity links this request to
        // it by tag.
        PostRequest request = OkGo.post("http://api.app-server.example/api/account/user/logined/updateAvatar")//
                .tag(this)//
                .params("token", AuthManager.getToken(mActivity), new boolean[0]);
        if (files != null) {
            // With a null list the request still posts the token, but without image parts.
            request.addFileParams("imageFiles[]", files);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                dismissProgressDialog();
                // The avatar is updated only when the body parses, its status flag is true and
                // data is present; any other reply does nothing further.
                HttpResponse<User> reponseBean = (HttpResponse<User>) Convert.fromJson(response, new TypeToken<HttpResponse<User>>() {
                }.getType());
                if (reponseBean != null) {
                    if (reponseBean.isStatus()) {
                        User user = reponseBean.getData();
                        if (user != null) {
                            // The server returns a relative avatar path, so the uploads host is
                            // prefixed to build the image URL. The stored avatar keeps the
                            // relative form.
                            ImageLoader.getInstance().displayCricleImage(InfoActivity.this, "http://uploads.app-server.example/" + user.getAvatar(), mIvAvatar);
                            AuthManager.updateAvatar(InfoActivity.this, user.getAvatar());
                            ToastUtils.ToastShort(InfoActivity.this, "修改头像成功！");
                            // Listeners elsewhere receive the updated user under "update_avatar"
                            // and an empty payload under "refresh_contacts".
                            EventBus.getDefault().post(user, "update_avatar");
                            EventBus.getDefault().post("", "refresh_contacts");
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dismissProgressDialog();
                ToastUtils.ToastShort(InfoActivity.this, "修改头像失败！");
            }
        });
    }

    /**
     * Fetches the logged-in user without a user id, so it is used for the user's own profile and
     * after hobby edits.
     */
    private void loadUserInfo() {
        addSubscription(AppClient.getInstance().getApiStores().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        dismissProgressDialog();
                        if (user != null) {
                            bindData(user);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtils.ToastShort(InfoActivity.this, "获取个人信息失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * The birthday shows as month and day joined by a dash, e.g. month 3 and day 15 give "3-15".
     * An empty age range shows as 0 plus the age suffix.
     */
    public void bindData(User user) {
        if (user != null) {
            mTvName.setText(user.getName());
            mTvPhone.setText(user.getUsername());
            updateSexText(user);
            String birthday = user.getBirthMonth() + "-" + user.getBirthDay();
            mTvBirthday.setText(birthday);
            String ageRange = TextUtils.isEmpty(user.getAgeRange()) ? "0岁" : user.getAgeRange() + "岁";
            mTvAge.setText(ageRange);
            ImageLoader.getInstance().displayCricleImage(InfoActivity.this, "http://uploads.app-server.example/" + user.getAvatar(), mIvAvatar);
            // The server id is compared as a string with the stored uid. Only on a match are the
            // hobby lists rebuilt and shown; otherwise the avatar becomes a viewer.
            if (user.getUserId().equals(String.valueOf(AuthManager.getUid(InfoActivity.this)))) {
                // Both lists are cleared first, so a reload after hobby edits replaces the old
                // names instead of adding to them.
                selectedHobbyNames.clear();
                customHobbyNames.clear();
                if (!user.getSystemHobby().isEmpty()) {
                    for (HobbyDetailBean bean : user.getSystemHobby()) {
                        selectedHobbyNames.add(bean.getHobbyName());
                    }
                }
                if (!user.getDefinedHobby().isEmpty()) {
                    for (HobbyDetailBean bean : user.getDefinedHobby()) {
                        customHobbyNames.add(bean.getHobbyName());
                    }
                }
                refreshHobbyLabels();
            } else {
                //头像设置为查看大图
                if (user.getPosition() != null) {
                    mTvPosition.setText(user.getPosition());
                }
                // A one-element list is opened at index 0, with R.drawable.head as the image
                // browser's fallback.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add("http://uploads.app-server.example/" + user.getAvatar());
                mIvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check runs on each click, not when the listener is set, so a user
                        // without an avatar gets a toast instead of the viewer.
                        if (!TextUtils.isEmpty(user.getAvatar())) {
                            Utils.imageBrowser(InfoActivity.this, 0, imageUrls, R.drawable.head);
                        } else {
                            ToastUtils.ToastShort(InfoActivity.this, "未获取到头像");
                        }
                    }
                });
            }
        }
    }

    /**
     * Labels are passed as all selected, because every name here is one the user already has.
     */
    private void refreshHobbyLabels() {
        hobbyLabels = new ArrayList<>();
        hobbyLabels.addAll(selectedHobbyNames);
        hobbyLabels.addAll(customHobbyNames);
        mLvHobby.setLabelsWithAllSelected(hobbyLabels);
        // The listener is set again on each refresh, so the overflow hint follows the latest label
        // layout.
        mLvHobby.setOnLabelMoreThanOneLineListener(new LabelView.OnLabelMoreThanOneLineListener() {
            @Override
            public void OnLabelMoreThanOneLine(boolean one) {
                if (one)
                    mTvPoint.setVisibility(View.VISIBLE);
                else
                    mTvPoint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Values other than the three handled leave the previous text in place. A null gender throws,
     * as a string switch does on null.
     */
    private void updateSexText(User user) {
        switch (user.getGender()) {
            case "FEMALE":
                mTvSex.setText("女");
                break;
            case "MALE":
                mTvSex.setText("男");
                break;
            case "UNKNOWN":
                mTvSex.setText("未知");
                break;
        }
    }

    public void setUserInfo() {
        String userId = getIntent().getStringExtra("userId");
        // A non-empty id that differs from the logged-in uid opens another user's read-only
        // profile. An empty id or the user's own id opens the editable profile and also loads the
        // system hobby list.
        if (!"".equals(userId) && !String.valueOf(AuthManager.getUid(this)).equals(userId)) {
            loadUserInfoById(userId);
            setUIByUserId(false);
        } else {
            loadUserInfo();
            setUIByUserId(true);
            loadSystemHobbies();
        }
    }

    /**
     * true turns on the avatar, name and gender rows, shows their arrows and the own-profile
     * block. false reverses each of these and shows the other-user block.
     */
    public void setUIByUserId(Boolean bool) {
        if (bool) {
            mRlAvatar.setClickable(true);
            mIvNextAvatar.setVisibility(View.VISIBLE);

            mIvNextName.setVisibility(View.VISIBLE);
            mRlSex.setClickable(true);
            mIvNextSex.setVisibility(View.VISIBLE);

            mRlName.setClickable(true);
            mRlSelf.setVisibility(View.VISIBLE);
            mRlOther.setVisibility(View.GONE);
        } else {
            mRlAvatar.setClickable(false);
            mIvNextAvatar.setVisibility(View.GONE);

            mRlName.setClickable(false);
            mRlSex.setClickable(false);
            mIvNextSex.setVisibility(View.GONE);

            mIvNextName.setVisibility(View.GONE);
            mRlSelf.setVisibility(View.GONE);
            mRlOther.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike loadUserInfo, this shows the progress dialog and sends the token with the requested
     * id.
     */
    private void loadUserInfoById(String userId) {
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().getUserInfoById(userId, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        dismissProgressDialog();
                        if (user != null) {
                            bindData(user);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtils.ToastShort(InfoActivity.this, "获取个人信息失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * 修改性别
     */
    private void updateGender2(String gender) {
        // The returned user is posted under "update_avatar" here too, so listeners for that event
        // also see gender changes.
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().updateGender(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        dismissProgressDialog();
                        if (null != user) {
                            EventBus.getDefault().post(user, "update_avatar");
                            updateSexText(user);
                            Toaster.showShort(InfoActivity.this, "修改成功");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtils.ToastShort(InfoActivity.this, "修改性别失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen calls the method annotated with the matching request code and result.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs only after all three permissions are granted. The popup is set to single-picture mode
     * and anchored on the avatar row stored in onViewClick.
     */
    @PermissionSuccess(requestCode = 1002)
    public void startCamera() {
        photoPopup.setIsSignalPic(true);
        photoPopup.showPopupWindow(avatarClickView, 1);
    }

    @PermissionFail(requestCode = 1002)
    public void failStartCamera() {
        // When any permission is denied, a dialog explains the need for storage and camera access
        // instead of opening the popup.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_sdcard_camera_photo));
    }

    private void initAgePicker() {
        final ArrayList<String> ages = new ArrayList<>();
        // Options come from a string array resource; the selected index maps back into this same
        // list.
        ages.addAll(Arrays.asList(getResources().getStringArray(R.array.customer_ages)));
        agePicker = new OptionsPickerView<>(mActivity);
        agePicker.setPicker(ages);
        agePicker.setCyclic(false);
        agePicker.setCancelable(true);
        agePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The last character of the chosen entry is dropped before sending, so an entry of
                // five characters sends its first four. Each entry must be at least one character
                // long.
                updateAge(ages.get(options1).substring(0, ages.get(options1).length() - 1));
            }
        });
    }

    private void updateAge(String ageRange) {
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().updateAgeRange(ageRange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        dismissProgressDialog();
                        if (null != user) {
                            // The label is rebuilt from the value sent plus the age suffix, not
                            // from the returned user.
                            String age = ageRange + "岁";
                            mTvAge.setText(age);
                            Toaster.showShort(InfoActivity.this, "修改成功");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        Toaster.showShort(InfoActivity.this, "修改失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    private void initBirthdayPicker() {
        // The null check keeps a single picker even if this method is called again.
        if (null == birthdayPicker) {
            birthdayPicker = new TimePickerView(mActivity, TimePickerView.Type.MONTH_DAY);
            birthdayPicker.setCyclic(false);
            // Not cancelable, so the picker closes through its own controls or through
            // onBackPressed.
            birthdayPicker.setCancelable(false);
            birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    updateBirthday(date);
                }
            });
        }
    }

    private void updateBirthday(final Date date) {
        showProgressDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months count from zero, so March gives 2 and the value sent is 3.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        addSubscription(AppClient.getInstance().getApiStores().updateBirth(month, dayOfMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        dismissProgressDialog();
                        if (null != user) {
                            // On success the label is formatted locally from the chosen date; the
                            // returned user's birthday is not read.
                            mTvBirthday.setText(TimeUtils.timeFormatData(date, TimeUtils.FORMAT_MD_CN));
                            Toaster.showShort(InfoActivity.this, "修改成功");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        Toaster.showShort(InfoActivity.this, "修改失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    private void loadSystemHobbies() {
        addSubscription(AppClient.getInstance().getApiStores().findSystemList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HobbyDetailBean>>() {
                    @Override
                    public void onSuccess(List<HobbyDetailBean> list) {
                        // A null or empty list changes nothing. Otherwise hobbyDetails is replaced
                        // and every name is appended to allHobbyNames.
                        if (null != list && !list.isEmpty()) {
                            hobbyDetails = (ArrayList<HobbyDetailBean>) list;
                            for (HobbyDetailBean bean : list) {
                                allHobbyNames.add(bean.getHobbyName());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.ToastShort(InfoActivity.this, "获取爱好失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Open pickers are closed one per back press, birthday first, before the activity handles
        // back itself.
        if (birthdayPicker != null && birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
        } else if (agePicker != null && agePicker.isShowing()) {
            agePicker.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
