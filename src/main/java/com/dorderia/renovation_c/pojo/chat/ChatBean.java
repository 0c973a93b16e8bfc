/*
 * Pairs a QXGroupMessage with display state: a position, a progress value and flag, and a send
 * status that starts as success unless the message's status marks it failed.
 */
package com.dorderia.renovation_c.pojo.chat;

import com.jalvotor.im.message.group.QXGroupMessage;

public class ChatBean {
    public static final int SEND_STATUS_FAIL = -1;
    /***
     * 发送成功
     */
    public static final int SEND_STATUS_SUCCESS = 0;
    /**
     *  正在发送
     */
    public static final int SEND_STATUS_PROCESS = 1;

    private int position;

    private int process;
    /**
     * Defaults to SEND_STATUS_SUCCESS and changes only through the message constructor or
     * setSendStatus.
     */
    private int sendStatus = SEND_STATUS_SUCCESS;
    private boolean isShowProcess = false;
    private QXGroupMessage message;

    /**
     * Leaves message null, so getMessage returns null until setMessage is called.
     */
    public ChatBean() {
    }

    /**
     * Any status other than 3 or 1 keeps SEND_STATUS_SUCCESS; message must be non-null, or
     * getStatus throws NullPointerException.
     */
    public ChatBean(QXGroupMessage message) {
        this.message = message;
        // message statuses 3 and 1 are shown as failed sends
        if (message.getStatus() == 3) {
            sendStatus = SEND_STATUS_FAIL;
        } else if (message.getStatus() == 1) {
            sendStatus = SEND_STATUS_FAIL;
        }
    }

    public QXGroupMessage getMessage() {
        return message;
    }

    public void setMessage(QXGroupMessage message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public boolean isShowProcess() {
        return isShowProcess;
    }

    public void setShowProcess(boolean showProcess) {
        isShowProcess = showProcess;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }
}
