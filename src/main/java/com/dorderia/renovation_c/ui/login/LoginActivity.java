/*
 * Drives the phone-and-password login screen: it restores saved credentials from the "config"
 * preferences and keeps icons, field backgrounds and the login button's look in step with what the
 * two fields hold. Every bound click goes through onClick. Login checks the input, the network,
 * any running version download and the phone format, then calls the login API on an io thread and
 * handles the reply on the main thread. On success it saves or clears the credentials, posts a
 * LoginEvent and opens MainActivity. It also requests runtime permissions, reads the device id
 * sent with login once phone-state access is granted, checks for an app update and shows download
 * progress reported by the broadcast receiver.
 */
package com.dorderia.renovation_c.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.appupdate.DownLoadBroadcastReceiver;
import com.dorderia.renovation_c.appupdate.UpdateAppUtil;
import com.dorderia.renovation_c.appupdate.UpdateConstants;
import com.dorderia.renovation_c.pojo.login.UserBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.LoginEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.MainActivity;
import com.dorderia.renovation_c.utils.MyGlideModule;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.DownLoadProgressDialog;
import com.dorderia.renovation_c.widget.LoadingDialog;
import com.dorderia.renovation_c.widget.PasswordTextWatcher;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements DownLoadBroadcastReceiver.OnDownLoadListener {

   @BindView(R.id.phone_et)
   EditText phone_et;
   @BindView(R.id.psw_et)
   EditText psw_et;
   @BindView(R.id.eye_iv)
   ImageView eye_iv;
   @BindView(R.id.yes_iv)
   ImageView yes_iv;
   @BindView(R.id.phone_iv)
   ImageView phone_iv;
   @BindView(R.id.psw_iv)
   ImageView psw_iv;
   @BindView(R.id.phone_rl)
   RelativeLayout phone_rl;
   @BindView(R.id.psw_rl)
   RelativeLayout psw_rl;
   @BindView(R.id.x_iv)
   ImageView x_iv;
   @BindView(R.id.login_tv)
   TextView login_tv;
   /**
    * When true, the next eye_iv click shows the password as plain text; each click flips it.
    */
   private boolean passwordVisible = true;
   /**
    * Starts true and is toggled by remmber_ll; showResult stores the credentials only while it is
    * true, otherwise it clears them.
    */
   private boolean rememberPassword = true;
   /**
    * Trimmed phone and password captured on the login click and passed to login.
    */
   private String phone;
   private String password;
   /**
    * Null until telephoneSuccess reads it; login sends whatever value it holds at that moment.
    */
   private String deviceId;
   private SharedPreferences preferences;
   private LoadingDialog loadingDialog;
   /**
    * Read from the "ReLogin" intent extra; changes how showResult opens MainActivity.
    */
   private boolean reLogin = false;
   /**
    * Created only when the user accepts the update dialog, so every download callback checks it
    * for null.
    */
   private DownLoadProgressDialog progressDialog = null;
   private DownLoadBroadcastReceiver downloadReceiver = null;
   private UpdateAppUtil updateAppUtil = null;

   @Override
   protected void onCreate( Bundle savedInstanceState ) {
      // The bound view fields are used right after setContentView, so the layout must hold every
      // id the binder requires.
      super.onCreate( savedInstanceState );
      setContentView( R.layout.activity_login );
      eye_iv.setVisibility( View.GONE );
      preferences = getSharedPreferences( "config", Context.MODE_PRIVATE );
      RxBus.get().register( this );
      loadingDialog = new LoadingDialog( LoginActivity.this );
      reLogin = getIntent().getBooleanExtra( "ReLogin", false );
      PermissionGen.with( this )
            .addRequestCode( 100 )
            .permissions(
                  "android.permission.READ_EXTERNAL_STORAGE",
                  "android.permission.WRITE_EXTERNAL_STORAGE",
                  "android.permission.CAMERA",
                  "android.permission.READ_PHONE_STATE",
                  "android.permission.ACCESS_FINE_LOCATION",
                  "android.permission.ACCESS_COARSE_LOCATION"
            )
            .request();
        PermissionGen.with( this )
                .addRequestCode( 101 )
                .permissions(
                        "android.permission.READ_PHONE_STATE"
                )
                .request();
      // The saved text is set before initEditKeyEvent attaches the listeners, so restoring it does
      // not fire the watchers; setUiStatus sets the icons directly and setButtonStatus then styles
      // the login button.
      setUiStatus();
      setButtonStatus();
      initEditKeyEvent();
      // 注册接收下载广播
      downloadReceiver = new DownLoadBroadcastReceiver();
      if ( downloadReceiver != null ) {
         downloadReceiver.setOnDownLoadListener( this );
         registerReceiver( downloadReceiver, downloadReceiver.getIntentFilter() );
      }
      //提示更新
      if ( !MyApplication.versionDownloadingFlag ) { // 如果没有开启更新版本任务  才检查版本
         if ( updateAppUtil == null ) {
            updateAppUtil = new UpdateAppUtil();
         }
         updateAppUtil.setOnUpdateUtilListener( new UpdateAppUtil.OnUpdateUtilListener() {
            @Override
            public void onClickDlgYes( Long newVersionSize ) {
               // The progress dialog and the receiver both get the file size, so progress reported
               // by the receiver is measured against the same maximum.
               progressDialog = new DownLoadProgressDialog( LoginActivity.this );
               if ( progressDialog != null ) {
                  progressDialog.setMaxValue( newVersionSize ); // 设置文件大小
                  progressDialog.show();
               }
               if ( downloadReceiver != null ) {
                  downloadReceiver.setNewVersionSize( newVersionSize ); // 设置文件大小
               }
            }

            @Override
            public void hasNewVersion( Boolean has ) {
               // An already logged-in user (non-null token) skips this screen when no new version
               // exists; if an update exists the screen stays so the update can proceed.
               if ( AuthManager.getToken( MyApplication.getContext() ) != null ) {
                  if ( !has ) {
                     // 已登录认证done,将跳转
                     startActivity( new Intent( LoginActivity.this, MainActivity.class ) );
                     finish();
                  }
               }
            }
         } );
         updateAppUtil.checkVersion( this, getPackageName(), UpdateConstants.IS_TEST_VERSION );
      }
      PermissionGen.with( this )
            .addRequestCode( 100 )
            .permissions(
                  "android.permission.READ_EXTERNAL_STORAGE",
                  "android.permission.WRITE_EXTERNAL_STORAGE",
                  "android.permission.CAMERA",
                  "android.permission.ACCESS_FINE_LOCATION",
                  "android.permission.ACCESS_COARSE_LOCATION"
            )
            .request();
   }

   /**
    * 清空保存的登录信息
    */
   private void clearSavedLogin() {
      // Empty strings are written rather than keys removed, so setUiStatus reads them back as
      // blank fields. commit writes synchronously.
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString( "phone", "" );
      editor.putString( "password", "" );
      editor.commit();
   }

   /**
    * 初始化ui状态
    */
   public void setUiStatus() {
      // A missing key falls back to "", so a first launch shows empty fields and the grey,
      // unfocused look.
      phone_et.setText( preferences.getString( "phone", "" ) );
      psw_et.setText( preferences.getString( "password", "" ) );
      //如果密码框中有数据
      if ( !TextUtils.isEmpty( psw_et.getText().toString() ) ) {
         psw_iv.setImageResource( R.drawable.password_focus );
         psw_rl.setBackgroundResource( R.drawable.rect_yellow_radius999 );
      } else {
         psw_iv.setImageResource( R.drawable.password_normal );
         psw_rl.setBackgroundResource( R.drawable.rect_gray_radius999 );
      }
      //如果手机号密码框中有数据
      if ( !TextUtils.isEmpty( phone_et.getText().toString() ) ) {
         x_iv.setVisibility( View.VISIBLE );
         phone_iv.setImageResource( R.drawable.phone_focus );
         phone_rl.setBackgroundResource( R.drawable.rect_yellow_radius999 );
      } else {
         x_iv.setVisibility( View.GONE );
         phone_iv.setImageResource( R.drawable.phone_normal );
         phone_rl.setBackgroundResource( R.drawable.rect_gray_radius999 );
      }

   }

   /**
    * Focus and text listeners keep the icons, the clear button and the login button in step with
    * the two fields.
    */
   public void initEditKeyEvent() {
      phone_et.setOnFocusChangeListener( new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange( View v, boolean hasFocus ) {
            // Gaining focus highlights this field; losing focus leaves the highlight. Either way
            // the cursor moves to the end and the button look is refreshed.
            if ( hasFocus ) {
               changeStatusShow( 1 );
            }
            phone_et.setSelection( phone_et.getText().toString().length() );
            setButtonStatus();
         }

      } );
      psw_et.setOnFocusChangeListener( new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange( View v, boolean hasFocus ) {
            if ( hasFocus ) {
               changeStatusShow( 2 );
            }
            psw_et.setSelection( psw_et.getText().toString().length() );
            setButtonStatus();
         }

      } );
      phone_et.addTextChangedListener( new TextWatcher() {
         @Override
         public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
         }

         @Override
         public void onTextChanged( CharSequence s, int start, int before, int count ) {
            // The clear button x_iv is shown exactly while the phone field holds any text.
            if ( s.length() > 0 ) {
               x_iv.setVisibility( View.VISIBLE );
            } else {
               x_iv.setVisibility( View.GONE );
            }
         }

         @Override
         public void afterTextChanged( Editable s ) {
            setButtonStatus();
         }
      } );
      // The overridden methods call super first so PasswordTextWatcher's own handling still runs
      // before the cursor and button updates.
      psw_et.addTextChangedListener( new PasswordTextWatcher( psw_et ) {
         @Override
         public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
            super.beforeTextChanged( s, start, count, after );
            psw_et.setSelection( psw_et.getText().toString().length() );
            setButtonStatus();
         }

         @Override
         public void afterTextChanged( Editable s ) {
            super.afterTextChanged( s );
            setButtonStatus();
         }
      } );

   }

   /**
    * 1 highlights the phone field, 2 the password field. The other field is greyed only if it is
    * empty, so a filled field keeps its yellow look. Any other value changes nothing.
    */
   public void changeStatusShow( int position ) {
      switch ( position ) {
         case 1:
            phone_iv.setImageResource( R.drawable.phone_focus );
            phone_rl.setBackgroundResource( R.drawable.rect_yellow_radius999 );
            if ( TextUtils.isEmpty( psw_et.getText().toString() ) ) {
               psw_iv.setImageResource( R.drawable.password_normal );
               psw_rl.setBackgroundResource( R.drawable.rect_gray_radius999 );
            }
            break;
         case 2:
            if ( TextUtils.isEmpty( phone_et.getText().toString() ) ) {
               phone_iv.setImageResource( R.drawable.phone_normal );
               phone_rl.setBackgroundResource( R.drawable.rect_gray_radius999 );
            }
            psw_iv.setImageResource( R.drawable.password_focus );
            psw_rl.setBackgroundResource( R.drawable.rect_yellow_radius999 );
            break;
      }

   }

   /**
    * One handler serves all six clickable views, dispatching on the id of the clicked view.
    */
   @OnClick( {R.id.forget_tv, R.id.login_tv, R.id.register_rl, R.id.remmber_ll, R.id.eye_iv, R.id.x_iv} )
   void onClick(View view) {
      switch ( view.getId() ) {
         case R.id.forget_tv:
            // 通过手机号码形式修改密码
            Intent intent = new Intent();
            intent.setClass( this, ForgetActivity.class );
            startActivity( intent );
            break;
         case R.id.x_iv:
            // Clearing the text fires the phone watcher, which also hides x_iv. The explicit hide
            // below covers the case where the field was already empty.
            if ( !phone_et.getText().toString().equals( "" ) ) {
               phone_et.setText( "" );
            }
            x_iv.setVisibility( View.GONE );
            break;
         case R.id.register_rl:
            Intent register_intent = new Intent();
            register_intent.setClass( this, RegisterActivity.class );
            startActivity( register_intent );
            break;
         case R.id.remmber_ll:
            // The icon is set to the state being switched to: with rememberPassword true, a click
            // shows the normal icon and then sets the flag to false.
            if ( rememberPassword ) {
               yes_iv.setImageResource( R.drawable.remmber_normal );
            } else {
               yes_iv.setImageResource( R.drawable.remmber_focus );
            }
            rememberPassword = !rememberPassword;
            break;
         case R.id.eye_iv:
            // With passwordVisible true, HideReturnsTransformationMethod shows the characters and
            // the icon becomes "view"; the next click masks them again.
            if ( passwordVisible ) {//密码可见
               eye_iv.setImageResource( R.drawable.view );
               psw_et.setTransformationMethod( HideReturnsTransformationMethod.getInstance() );
            } else {
               eye_iv.setImageResource( R.drawable.off );
               psw_et.setTransformationMethod( PasswordTransformationMethod.getInstance() );
            }
            passwordVisible = !passwordVisible;
            break;
         case R.id.login_tv:
            // Trimmed values are checked, so a field of only spaces counts as empty and shows the
            // prompt instead of logging in.
            phone = phone_et.getText().toString().trim();
            password = psw_et.getText().toString().trim();
            if ( TextUtils.isEmpty( phone ) ) {
               Toaster.showLong( LoginActivity.this, "请输入手机号码" );
            } else if ( TextUtils.isEmpty( password ) ) {
               Toaster.showLong( LoginActivity.this, "请输入登录密码" );
            } else if ( !isNetworkAvailable( this ) ) {
               ToastUtils.ToastShort( this, "网络不可用,请检测网络!" );
            } else {
               login( phone, password );
            }
            break;
      }
   }


   /**
    * Stores the trimmed field contents when rememberPassword is true, otherwise blanks them, then
    * announces the login and leaves the screen. finish runs on both branches.
    */
   public void showResult() {
      SharedPreferences.Editor editor = preferences.edit();
      if ( rememberPassword ) {
         editor.putString( "phone", phone_et.getText().toString().trim() );
         editor.putString( "password", psw_et.getText().toString().trim() );
         editor.commit();
      } else {
         clearSavedLogin();
      }
      Toaster.showShort( this, "登录成功!" );
      RxBus.get().post( new LoginEvent() );
      // For a re-login, MainActivity is started in a new task with the "ReLogin" extra. An
      // empty-string event tagged "login_success" is also posted on the default EventBus.
      if ( reLogin ) {
         Intent intent = new Intent( LoginActivity.this, MainActivity.class );
         intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
         intent.putExtra( "ReLogin", true );
         startActivity( intent );
         EventBus.getDefault().post( "", "login_success" );
      } else {
         startActivity( new Intent( LoginActivity.this, MainActivity.class ) );
      }
      finish();
   }

   /**
    * Hands the server's user record to AuthManager, stored against the application context rather
    * than this activity.
    */
   public void saveLoginInfo(UserBean user) {
      AuthManager.saveLoginInfo( MyApplication.getContext(), user );
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Undoes the registerReceiver and RxBus registration made in onCreate.
      unregisterReceiver( downloadReceiver );
      RxBus.get().unregister( this );
   }


   /**
    * Requests the permission list for str twice through addSubscription. The first subscription
    * dismisses the progress dialog on either outcome and toasts on failure.
    */
   public void getPermissionList(String str) {
      addSubscription( AppClient.getInstance().getApiStores()
            .getPermissionList( str )
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe( new ApiCallback<List<String>>() {
               @Override
               public void onSuccess( List<String> res ) {
                  handlePermissionList( res );
               }

               public void handlePermissionList( List<String> list ) {
                  dismissProgressDialog();
               }

               @Override
               public void onFailure( int errorCode, String msg ) {
                  dismissProgressDialog();
                  ToastUtils.ToastShort( LoginActivity.this, "获取权限列表失败!" );
               }

               @Override
               public void onFinish() {

               }
            } )
      );

      addSubscription( AppClient.getInstance().getApiStores()
            .getPermissionList( str )
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe( new ApiCallback<List<String>>() {
               @Override
               public void onSuccess( List<String> res ) {
                  handlePermissionList( res );
               }

               public void handlePermissionList( List<String> list ) {
                  if ( list != null && list.size() > 0 ) {
                     for ( int index = 0; index < list.size(); index++ ) {
                     }
                  }
               }


               @Override
               public void onFailure( int errorCode, String msg ) {

               }

               @Override
               public void onFinish() {

               }
            } )
      );


   }

   /**
    * Runs after onClick's empty-field and network checks; the checks below can still stop the
    * request with a toast.
    */
   private void login( String phone, String password ) {
      //正在下载版本文件  则不能登录
      if ( MyApplication.versionDownloadingFlag ) {
         showShortText( "正在更新版本,请稍后" );
         return;
      }
      if ( !Utils.isMobileNO( phone ) ) {
         ToastUtils.ToastShort( this, "手机号格式不正确" );
         return;
      }

      if ( !Utils.isMobileNO( phone ) ) {
         showShortText( "手机号格式不正确" );
         return;
      }
      // The progress dialog is dismissed in both the success and the failure handlers, so it does
      // not stay up after a reply.
      showProgressDialog();
      addSubscription( AppClient.getInstance().getApiStores()
            .login( phone, password, deviceId )
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe( new ApiCallback<UserBean>() {
               @Override
               public void onSuccess( UserBean res ) {
                  handleLoginResult( res );
               }

               public void handleLoginResult( UserBean bean ) {
                  dismissProgressDialog();
                  // A null user leaves the screen as it is, with the dialog dismissed and no
                  // message shown.
                  if ( bean != null ) {
                     showResult();
                     saveLoginInfo( bean );
                  }
               }

               @Override
               public void onFailure( int errorCode, String msg ) {
                  dismissProgressDialog();
                  // After a failed login the version check is repeated unless a download is
                  // already running; the server message is then shown.
                  if ( !MyApplication.versionDownloadingFlag ) { // 如果没有开启更新版本任务  才检查版本
                     if ( updateAppUtil == null ) {
                        updateAppUtil = new UpdateAppUtil();
                     }
                     updateAppUtil.checkVersion( LoginActivity.this, getPackageName(), UpdateConstants.IS_TEST_VERSION );
                  }
                  showShortText( msg );
               }

               @Override
               public void onFinish() {

               }
            } )
      );
   }

   /**
    * The button takes the active style only when both fields hold non-blank text, e.g. phone "138"
    * and password "a"; if either is blank or spaces only it turns grey.
    */
   public void setButtonStatus() {
      if ( !"".equals( phone_et.getText().toString().trim() ) && !"".equals( psw_et.getText().toString().trim() ) ) {
         login_tv.setBackgroundDrawable( getResources().getDrawable( R.drawable.rect_yellow_solid_radius999 ) );
         login_tv.setTextColor( 0xff424242 );
      } else {
         login_tv.setBackgroundDrawable( getResources().getDrawable( R.drawable.rect_gray_solid_radius999 ) );
         login_tv.setTextColor( 0xff999999 );
      }
   }

   /**
    * Scans all networks the ConnectivityManager reports and returns true as soon as one is
    * CONNECTED. With no manager or no networks it returns false.
    */
   public static boolean isNetworkAvailable( Context activity ) {
      if ( activity == null ) {
         return true;
      } else {
         ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService( Context.CONNECTIVITY_SERVICE );
         if ( connectivityManager == null ) {
            return false;
         } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            // For example, with two entries where only the second is CONNECTED, the loop prints
            // both states and types, then returns true on index 1.
            if ( networkInfo != null && networkInfo.length > 0 ) {
               for ( int i = 0; i < networkInfo.length; i++ ) {
                  System.out.println( i + "===状态===" + networkInfo[i].getState() );
                  System.out.println( i + "===类型===" + networkInfo[i].getTypeName() );
                  // 判断当前网络状态是否为连接状态
                  if ( networkInfo[i].getState() == NetworkInfo.State.CONNECTED ) {
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   @Override
   public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
      // An interrupted request arrives with no results. Returning here means neither the success
      // nor the failure callback runs.
      if ( grantResults.length == 0 ) {
         return; // 请求被中断,结果为空
      }
      PermissionGen.onRequestPermissionsResult( this, requestCode, permissions, grantResults );
      // When request 100 is answered, the phone-state request 101 is made again so that the device
      // id is requested next.
      if ( requestCode == 100 ) {
         PermissionGen.with( this ).addRequestCode( 101 ).permissions( "android.permission.READ_PHONE_STATE" ).request();
      }
   }

   /**
    * Runs when request 100 is granted: creates the Glide cache directory if it is missing or is
    * not a directory.
    */
   @PermissionSuccess( requestCode = 100 )
   public void startMapActivity() {
      File file = new File( MyGlideModule.GLIDE_CACHE_DIRS );
      if ( !file.exists() || !file.isDirectory() ) {
         file.mkdirs();
      }
   }

    /**
     * The dialog cannot be dismissed with Back, and both buttons finish the activity. "去设置" opens
     * this app's system details page first.
     */
    @PermissionFail(requestCode = 100)
    public void failStartMapActivity() {
        AlertDialog.Builder builder = new AlertDialog.Builder( mActivity );
        builder.setTitle(getResources().getString(R.string.permission_request_title));
        builder.setMessage(R.string.permission_sdcard_camera_location);
        //禁止返回键
        builder.setCancelable(false);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                //打开本应用的详情设置页
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 0);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @PermissionSuccess(requestCode = 101)
    public void telephoneSuccess() {
        // Runs only after phone-state access is granted, so the device id is read here and then
        // used by later login calls.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId();

    }

    /**
     * Without phone-state access, deviceId stays null and Utils shows the permission dialog.
     */
    @PermissionFail(requestCode = 101)
    public void telephoneFail() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone_status));
    }

   @Override
   public void downLoading( long totalSize, String totalSizeText, String downSpeed ) {
      // Receiver callbacks may arrive before any update was accepted, hence the null check. The
      // first argument is used as the current progress value.
      if ( progressDialog != null ) {
         progressDialog.setCurrentValue( totalSize ); // 设置当前进度
         progressDialog.setSizeAndSpeed( totalSizeText, downSpeed );
      }

   }

   @Override
   public void downLoadOK() {
      // Success and error both just close the progress dialog if one exists.
      if ( progressDialog != null ) {
         progressDialog.dismiss();
      }

   }

   @Override
   public void downLoadError() {
      if ( progressDialog != null ) {
         progressDialog.dismiss();
      }

   }
}
