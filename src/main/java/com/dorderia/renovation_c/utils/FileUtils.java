/*
 * Builds a timestamped JPEG path inside the renovation_c folder on external storage. It creates
 * the folder if needed but never the image file itself. Each method returns null when storage is
 * not mounted or the folder cannot be made.
 */
package com.dorderia.renovation_c.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {



    /****
     * APP的保存路径
     */
    public static final String SAVE_PATH_IN_SDCAD = "/renovation_c/";

    public static Uri getCameraImageFileUri() {
        File file = getCameraImageFile();
        return file != null ? Uri.fromFile(file) : null;
    }

    public static File getCameraImageFile() {
        File file = getImageFile(0, 0);
        return file;
    }


    // 图片文件暂存
    public static File getImageFile(int width, int height) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File fileDirectory = new File(Environment.getExternalStorageDirectory() + SAVE_PATH_IN_SDCAD);

            if (fileDirectory.exists() || fileDirectory.mkdirs()) {
                // The name has one-second resolution, e.g. IMG_<yyyyMMdd_HHmmss>_0x0_.jpg for the
                // camera call. Two calls within the same second therefore return the same path.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String timeStamp = dateFormat.format(new Date());
                File imageFile = new File(fileDirectory.getPath() + File.separator + "IMG_" + timeStamp + "_" + width + "x" + height + "_.jpg");
                return imageFile;
            } else {
                return null;
            }

        }
        return null;
    }


}
