/*
 * Work notice holding push text and a msgId. Its kind is told by the inherited id, which each
 * is... method compares with one fixed code, so at most one of them returns true.
 */
package com.jalvotor.im.message.project;

import com.jalvotor.im.message.QXBase;

public class QXWorkMessage extends QXBase{

    private String pushMessage;
    private int msgId;

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public boolean isShiLiLongFa(){
        // Returns true only for id 5002.
        return  5002 == id;
    }

    // 系统通知
    public boolean isCompanyNotice(){
        return  3021 == id;
    }

    // 售卖活动
    public boolean isSaleActive(){
        return  5001 == id;
    }

    // 置业顾问问题反馈基站处理
    public boolean isProblemDeal(){
        return  4401 == id;
    }

}
