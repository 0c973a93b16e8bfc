/*
 * Holds a group voice message: its length, remote url, local path, file name, an unread flag and
 * an upload flag. After the QXGroupMessage fields, the Parcel constructor reads length, url,
 * localUrl, the unread flag and fileName. That is the same order writeToParcel writes them, so a
 * change to one side must be matched on the other. The no-argument constructor sets no id, and
 * unread starts true until setUnread changes it.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

public class QXGroupVoiceMessage extends QXGroupMessage implements Parcelable {

    private int length;
    private boolean unread = true;// 语音接收后没播放是否未读.
    private String url;
    private String localUrl;
    private boolean uploaded;// 数据库存放 未上传的也要存进去
    private String fileName;// 文件名称

    public QXGroupVoiceMessage(){
    }

    protected QXGroupVoiceMessage(Parcel in) {
        super(in);
        this.length = in.readInt();
        this.url = in.readString();
        this.localUrl = in.readString();
        // The boolean travels as an int: writeToParcel sends 1 for true and 0 for false. Any value
        // other than 1 reads back as false, and the value read replaces the true default.
        this.unread = in.readInt() == 1;
        this.fileName = in.readString();
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }



    @Override
    public String toDisplayMessage() {
        // Placeholder text only; neither the length nor the URL is shown.
        return name==null? "[语音]" : name+":[语音]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.length);
        dest.writeString(this.url);
        dest.writeString(this.localUrl);
        dest.writeInt(this.unread ? 1 : 0);
        dest.writeString(this.fileName);
    }

    // Parcelable
    public static final Creator<QXGroupVoiceMessage> CREATOR = new Creator<QXGroupVoiceMessage>() {
        @Override
        public QXGroupVoiceMessage createFromParcel(Parcel source) {
            return new QXGroupVoiceMessage(source);
        }

        @Override
        public QXGroupVoiceMessage[] newArray(int size) {
            return new QXGroupVoiceMessage[size];
        }
    };

}
