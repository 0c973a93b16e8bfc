/*
 * Stateless static helpers used across screens. They launch the image viewer, the dialer and the
 * app-settings page, and convert screen sizes and dp. They also control the soft keyboard, format
 * money with BigDecimal and classify MIME types. The rest are thin pass-throughs to EnumUtils,
 * SharePreferencesUtils and StringUtils. Each method reads what it needs from the Context or
 * Activity passed in.
 */
package com.dorderia.renovation_c.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorderia.renovation_c.view.imagepreview.ImagePreviewActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用工具
 */
public class Utils {

    /** 查看大图 */
    public static void imageBrowser(Context context, int position, List<String> urls) {
        imageBrowser(context, position, urls, 0);
    }

    /** 查看大图，defaultImage 为加载失败时显示的图片 */
    public static void imageBrowser(Context context, int position, List<String> urls, int defaultImage) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes only that type, while the
        // caller's list may be any List.
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(urls));
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE_INDEX, position);
        intent.putExtra(ImagePreviewActivity.EXTRA_DEFAULT_IMAGE_URLS, defaultImage);
        context.startActivity(intent);
    }

    /** 权限被拒绝：提示并可去应用设置中打开 */
    public static void setPermissionDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own page in system settings, where the user can grant
                        // the denied permission. The package: URI selects the app.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /** 拨打电话 */
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials without a confirmation step and needs the CALL_PHONE permission.
        // Nothing here checks it, so callers must hold it first.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPixels(Context context, float dip) {
        // Adds 0.5 before truncating to round to nearest for positive values. For example, 5 dp at
        // density 2.75 is 13.75, plus 0.5 gives 14.25, which truncates to 14.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pixToDip(Context context, int pix) {
        // Same rounding in reverse: 14 px at density 2.75 is 5.09, plus 0.5 gives 5.59, which
        // truncates to 5.
        return (int) (pix / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused there is no
        // keyboard to hide this way.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so a keyboard that is already up may be hidden by this call.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /** 没有小数部分，如 120.00 */
    public static boolean isInteger(BigDecimal value) {
        // stripTrailingZeros turns 120.00 into 1.2E+2 with scale -1, and 120.50 into 120.5 with
        // scale 1. A scale of 0 or less therefore means no fractional part.
        return value.stripTrailingZeros().scale() <= 0;
    }

    /** 保留两位小数 */
    public static String getTwo(double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal string. So 2.675 stays
        // 2.675 and rounds to 2.68, rather than following its binary value.
        return getTwoDecimals(BigDecimal.valueOf(value));
    }

    /** 保留两位小数 */
    public static String getTwoDecimals(BigDecimal value) {
        // HALF_UP rounds 1.005 to 1.01 and -1.005 to -1.01. toPlainString avoids exponent form, so
        // 1E+3 prints as "1000.00".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 去掉末尾的 0：1200.00 为 "1200"，1200.50 为 "1200.5" */
    public static String bigDecimalToInteger(BigDecimal value) {
        // toPlainString is needed because stripTrailingZeros gives 1.2E+3 for 1200.00, which
        // toString would print in exponent form.
        return value.stripTrailingZeros().toPlainString();
    }

    /** 1 图片，2 音频，3 视频，0 其他 */
    public static int getMediaType(String contentType) {
        // Matches by case-sensitive prefix, so "image/png" gives 1, while "Image/png" and
        // "text/plain" give 0.
        if (contentType == null) {
            return 0;
        }
        if (contentType.startsWith("image")) {
            return 1;
        }
        if (contentType.startsWith("audio")) {
            return 2;
        }
        return contentType.startsWith("video") ? 3 : 0;
    }

    /** 项目状态的中文名 */
    public static String getProjectStatus(String status) {
        // Returns EnumUtils' result as is. Unlike getCustomerOrigin, it does not fall back to the
        // raw value.
        return EnumUtils.getInstance().getTypeName(status);
    }

    /** 客户来源的中文名，没有对应名称时原样显示 */
    public static String getCustomerOrigin(String source) {
        String name = EnumUtils.getInstance().getTypeName(source);
        return name != null ? name : source;
    }

    /** 手机号：1 开头的 11 位数字，第二位 3-9 */
    public static boolean isMobileNO(String mobile) {
        // matches requires the whole string to fit. "13812345678" passes, "12812345678" fails on
        // its second digit, and 10 or 12 digits fail on length.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 公司热线 */
    public static String getPhoneNumber(Context context) {
        return SharePreferencesUtils.getPhoneNumber(context);
    }

    public static void putPhoneNumber(Context context, String number) {
        SharePreferencesUtils.putPhoneNumber(context, number);
    }

    public static void copyText(Context context, String text) {
        StringUtils.copyText(context, text);
    }

    /** 下载文件的根目录 */
    public static String getCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** 文件大小（字节） */
    public static String getFileSizes(File file) {
        // File.length gives 0 for a missing file, so that case yields "0".
        return String.valueOf(file.length());
    }

    /** 字节数转为 B/KB/MB/GB */
    public static String FormetFileSize(long size) {
        // For example, 1536 bytes falls in the KB branch: 1536 / 1024.0 = 1.5, formatted "1.50KB".
        // 5000000 bytes gives 4.768..., formatted "4.77MB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }
}
