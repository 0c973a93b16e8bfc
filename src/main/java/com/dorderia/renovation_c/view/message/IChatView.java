/*
 * View contract extending IBaseView that supplies a DownloadManager and takes a list of picture
 * strings, returning a String.
 */
package com.dorderia.renovation_c.view.message;

import com.dorderia.renovation_c.view.IBaseView;
import com.renovation.okserver.download.DownloadManager;

import java.util.List;

public interface IChatView extends IBaseView {

    DownloadManager getDownloadManger();

    String getPicturesSucess(List<String> pictures);

}
