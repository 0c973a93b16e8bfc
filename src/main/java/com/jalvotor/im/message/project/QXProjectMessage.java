/*
 * Represents a project-related push: recipient user, project sn and id, send time, an action
 * string, an acceptance id and a status, plus a msgId. The kind of event is read from the
 * inherited id, which the is...Message checks compare against fixed codes. It is Parcelable on its
 * own terms. writeToParcel writes id itself without calling a superclass writer, and the Parcel
 * constructor reads id back first, so the checks still work on a rebuilt instance.
 */
package com.jalvotor.im.message.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvotor.im.message.QXBase;

/**
 * 工程相关的消息
 */
public class QXProjectMessage extends QXBase implements Parcelable{

    private int msgId;// 消息唯一标识，接受后 需要回调
    private int toUserId;// 用户id
    private String sn;// 工程sn
    private long projectId;// 项目id
    private long sendTime;// 发送时间
    private String message;// 消息类型 action
    private int acceptanceId;// 工程验收id
    private String projectStatus;// 工程状态

    /**
     * The checks below depend on id, which this constructor does not set.
     */
    public QXProjectMessage(){
    }

    public boolean isNodeAcceptMessage(){
        // True only when id is exactly 4201. Each check tests one code, so at most one of the
        // three can be true for a given id.
        return 4201 == id;
    }

    // 置业顾问处理了工程
    public boolean isProcessProjectMessage(){
        return 4101 == id;
    }

    // 客户有新的咨询
    public boolean isCustomerTalkMessage(){
        return 4001 == id;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(int acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first and no superclass call writes anything, so these nine values are the whole
        // parcel. The Parcel constructor must read them in this same order and with the same int,
        // long and String types.
        dest.writeInt(this.id);
        dest.writeInt(this.msgId);
        dest.writeInt(this.toUserId);
        dest.writeString(this.sn);
        dest.writeLong(this.projectId);
        dest.writeLong(this.sendTime);
        dest.writeString(this.message);
        dest.writeInt(this.acceptanceId);
        dest.writeString(this.projectStatus);
    }

    protected QXProjectMessage(Parcel in) {
        this.id = in.readInt();
        this.msgId = in.readInt();
        this.toUserId = in.readInt();
        this.sn = in.readString();
        this.projectId = in.readLong();
        this.sendTime = in.readLong();
        this.message = in.readString();
        this.acceptanceId = in.readInt();
        this.projectStatus = in.readString();
    }

    public static final Creator<QXProjectMessage> CREATOR = new Creator<QXProjectMessage>() {
        @Override
        public QXProjectMessage createFromParcel(Parcel in) {
            return new QXProjectMessage(in);
        }

        @Override
        public QXProjectMessage[] newArray(int size) {
            return new QXProjectMessage[size];
        }
    };

    @Override
    public String toString() {
        // Omits id, so the text does not show which of the is...Message checks would match.
        return "QXProjectMessage{" +
                "msgId=" + msgId +
                ", toUserId=" + toUserId +
                ", sn='" + sn + '\'' +
                ", projectId=" + projectId +
                ", projectStatus='" + projectStatus + '\'' +
                ", sendTime=" + sendTime +
                ", message='" + message + '\'' +
                ", acceptanceId=" + acceptanceId +
                '}';
    }
}
