/*
 * Records one sent message as an action string, the id of its project and the text to display, all
 * fixed at construction.
 */
package com.dorderia.renovation_c.rxbus.event;

/** 发送了一条群消息 */
public class MessageSendEvent {
    private String action;
    private long projectId;
    private String displayMessage;

    public MessageSendEvent(String action, long projectId, String displayMessage) {
        this.action = action;
        this.projectId = projectId;
        this.displayMessage = displayMessage;
    }
}
