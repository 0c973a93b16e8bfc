/*
 * Plain data holder for a project-created notice: the project id and its group id, the sn, the
 * send time, a message id and a created flag. It has no constructor of its own, so every field
 * starts at zero, false or null. The id is not set here, and the class is not Parcelable.
 */
package com.jalvotor.im.message.project;

import com.jalvotor.im.message.QXBase;

public class QXProjectCreatedMessage extends QXBase{

    private long groupId;
    private String sn;
    private long sendTime;
    private int msgId;
    private long projectId;
    private boolean created;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    @Override
    public String toString() {
        // Lists only projectId, groupId, sn and created; sendTime and msgId are left out of the
        // text.
        return "QXProjectCreatedMessage{" +
                "projectId=" + projectId +
                ", groupId=" + groupId +
                ", sn='" + sn + '\'' +
                ", isCreated=" + created +
                '}';
    }
}
