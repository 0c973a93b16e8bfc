/*
 * Logout notice tagged id 1101, built with the session type passed to its only constructor. The
 * client message id is set separately through its setter.
 */
package com.jalvotor.im.message.login;

import com.jalvotor.im.message.QXBase;

/**
 * 用户退出登录通知
 */

public class QXLogoutMessage extends QXBase {

    private String clientMessageId;
    private String userSessionType;// 用户会话类型  ["APP_B"= 企业用户 "APP_P"=个人用户 "APP_AG" =代理商]}

    public QXLogoutMessage(String userSessionType){
        this.id = 1101;
        // Unlike the login message, there is no default here, so a null argument leaves the type
        // null.
        this.userSessionType = userSessionType;
    }

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public String getUserSessionType() {
        return userSessionType;
    }

    public void setUserSessionType(String userSessionType) {
        this.userSessionType = userSessionType;
    }
}
