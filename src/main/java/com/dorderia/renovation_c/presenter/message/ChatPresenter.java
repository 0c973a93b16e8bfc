/*
 * Forwards picture fetching and file downloads to ChatModel; downloads use the manager that the
 * view returns from getDownloadManger.
 */
package com.dorderia.renovation_c.presenter.message;

import com.dorderia.renovation_c.pojo.message.ChatModel;
import com.dorderia.renovation_c.pojo.message.bean.FileBean;
import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.view.message.IChatView;

public class ChatPresenter extends BasePresenter<IChatView> implements IChatPresenter {

    /**
     * Package-private model, created in the constructor right after the view is attached.
     */
    ChatModel chatModel;

    public ChatPresenter(IChatView view) {
        attachView(view);
        chatModel = new ChatModel();
    }

    @Override
    public void getPicture() {
        chatModel.getPictures();
    }

    @Override
    public void upLoadFiles(String[] fileNames) {
    }

    @Override
    public void downLoadFiles(FileBean fileBean) {
        chatModel.downLoadFiles(fileBean,mvpView.getDownloadManger());
    }
}
