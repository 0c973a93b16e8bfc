/*
 * Contract for chat presenters covering picture fetching and the upload and download of files.
 */
package com.dorderia.renovation_c.presenter.message;

import com.dorderia.renovation_c.pojo.message.bean.FileBean;

public interface IChatPresenter {
    //获取图片
    void getPicture();
    //上传多个文件
    void upLoadFiles(String[] fileNames);
    //下载文件
    void downLoadFiles(FileBean fileBean);
}
