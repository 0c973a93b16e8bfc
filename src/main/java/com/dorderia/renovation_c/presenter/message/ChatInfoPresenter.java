/*
 * Loads group info for the group id that the view supplies, using ChatInfoModel, and passes the
 * result to the view. Loading is shown before the request and hidden in onFinish. A null bean and
 * a request failure both end in showError. The subscription goes into the base container, so
 * detachView cancels it.
 */
package com.dorderia.renovation_c.presenter.message;

import com.dorderia.renovation_c.pojo.message.ChatInfoModel;
import com.dorderia.renovation_c.pojo.message.bean.GroupInfoBean;
import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.ui.message.IChatInfoView;

import rx.Subscription;

public class ChatInfoPresenter extends BasePresenter<IChatInfoView> implements IChatInfoPresenter {
    private ChatInfoModel chatInfoModel;
    public ChatInfoPresenter(IChatInfoView view) {
        attachView(view);
        chatInfoModel = new ChatInfoModel();
    }

    @Override
    public void getData() {
        mvpView.showLoading();
        Subscription subscriber = chatInfoModel.getData(mvpView.getGroupId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onGroupInfoReceived((GroupInfoBean) response);
            }
            public void onGroupInfoReceived(GroupInfoBean groupInfoBean) {
                // A null bean is treated as a failure, so the view gets an error message and never
                // a null result.
                if(null != groupInfoBean){
                    mvpView.getResult(groupInfoBean);
                }else {
                    mvpView.showError("获取数据失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
        addSubscription(subscriber);
    }
}
