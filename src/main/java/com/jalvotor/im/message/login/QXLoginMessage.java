/*
 * Login request carrying the session token and a session type. The only constructor fixes id at
 * 1001, so a token must be supplied to build one.
 */
package com.jalvotor.im.message.login;

import com.jalvotor.im.message.QXBase;

/**
 * 登陆信息
 */

public class QXLoginMessage extends QXBase {

    private String clientMessageId;// 客户消息ID
    private String token;
    /**
     * Stays "APP_B" unless setUserSessionType replaces it.
     */
    private String userSessionType = "APP_B";

    public QXLoginMessage(String token){
        this.token = token;
        this.id = 1001;
    }

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserSessionType() {
        return userSessionType;
    }

    public void setUserSessionType(String userSessionType) {
        this.userSessionType = userSessionType;
    }
}
