/*
 * A group file message that adds file name, type, size, remote url and local path to the common
 * group fields, with id fixed at 2150 by the no-arg constructor. writeToParcel writes the common
 * fields through QXGroupMessage first and then its five own fields, and the Parcel constructor
 * reads them back in that same order.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件消息
 */
public class QXGroupDocumentMessage extends QXGroupMessage implements Parcelable {

    private String fileName;
    private String fileType;
    private int size;
    private String url;
    private String localPath;

    @Override
    public String toDisplayMessage() {
        // Prefixes name and a colon when name is set: name "A" gives "A:[文件]", and a null name
        // gives only "[文件]".
        return name == null ? "[文件]" : name + ":[文件]";
    }

    public QXGroupDocumentMessage() {
        this.id = 2150;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The size in bytes as text.
     */
    public void setSize(String size) {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text and on
        // values beyond the int range.
        this.size = Integer.parseInt(size);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fileName);
        dest.writeString(this.fileType);
        dest.writeInt(this.size);
        dest.writeString(this.url);
        dest.writeString(this.localPath);
    }

    /**
     * These reads must keep writeToParcel's order, after the superclass's fields.
     */
    protected QXGroupDocumentMessage(Parcel in) {
        super(in);
        this.fileName = in.readString();
        this.fileType = in.readString();
        this.size = in.readInt();
        this.url = in.readString();
        this.localPath = in.readString();
    }

    public static final Creator<QXGroupDocumentMessage> CREATOR = new Creator<QXGroupDocumentMessage>() {
        @Override
        public QXGroupDocumentMessage createFromParcel(Parcel in) {
            return new QXGroupDocumentMessage(in);
        }

        @Override
        public QXGroupDocumentMessage[] newArray(int size) {
            return new QXGroupDocumentMessage[size];
        }
    };
}
