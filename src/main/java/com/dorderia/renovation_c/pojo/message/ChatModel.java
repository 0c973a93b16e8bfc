/*
 * Handles chat files: upLoadFiles turns path strings into File objects held in mList, replacing
 * any earlier list, and downLoadFiles queues a GET download of a FileBean's URL into a folder on
 * external storage.
 */
package com.dorderia.renovation_c.pojo.message;

import android.os.Environment;

import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.message.bean.FileBean;
import com.dorderia.renovation_c.utils.AppCacheUtils;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.request.GetRequest;
import com.renovation.okserver.download.DownloadManager;
import com.renovation.okserver.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatModel implements IChatModel {
	public static final String SAVE_PATH_IN_SDCAD = "/renovation_b/";
	List<File> mList;

	@Override
	public void getPictures() {
	}

	@Override
	public void upLoadFiles(String[] strings) {
		mList = new ArrayList<>();
		for ( String url : strings ) {
			mList.add(new File(url));
		}
	}

	@Override
	public void downLoadFiles(FileBean mFileBean, DownloadManager manager) {
		DownloadManager downloadManager = DownloadService.getDownloadManager();
		// The target folder is the external storage root followed by SAVE_PATH_IN_SDCAD, for
		// example root + "/renovation_b/".
		downloadManager.setTargetFolder(Environment.getExternalStorageDirectory() + SAVE_PATH_IN_SDCAD);
		GetRequest mGet = OkGo.get(mFileBean.getUrl());
		downloadManager.addTask(mFileBean.getUrl(), mGet, null);
		// The bean is cached under the same URL that keys the download task.
		AppCacheUtils.getInstance(MyApplication.getContext()).put(mFileBean.getUrl(), mFileBean);
	}
}
