/*
 * Contract for signing a user in through a subscriber and then storing the returned login data.
 */
package com.dorderia.renovation_c.pojo.login;

import rx.Subscriber;
import rx.Subscription;

public interface IUserModel {

    /**
     * 请求获取用户信息
     */
    Subscription login(String account, String password, String pushId, Subscriber subscriber);

    void saveLoginInfo(UserBean loginBean);
}
