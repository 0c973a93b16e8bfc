/*
 * Contract for chat media: fetching pictures, uploading files from path strings, and downloading a
 * FileBean.
 */
package com.dorderia.renovation_c.pojo.message;

import com.dorderia.renovation_c.pojo.message.bean.FileBean;
import com.renovation.okserver.download.DownloadManager;

/**
 * Description:发送图片，视频，语音,其他文件
 */

public interface IChatModel {
    void getPictures();
    void upLoadFiles(String[] list);
    void downLoadFiles(FileBean mFileBean, DownloadManager manager);
}
