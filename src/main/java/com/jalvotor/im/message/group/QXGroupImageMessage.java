/*
 * Holds a group chat image message on top of the fields kept by QXGroupMessage. Its own fields are
 * the remote source and thumbnail URLs, the pixel width and height, and a local file path. The
 * no-argument constructor tags new instances with id 2130, while the Parcel constructor leaves id
 * to whatever super(in) restores. writeToParcel and the Parcel constructor must stay in step: the
 * superclass fields go first, then the five fields here in the same order and types. CREATOR is
 * the entry Android uses to rebuild the object.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  图片信息消息V1
 */

public class QXGroupImageMessage extends QXGroupMessage implements Parcelable {

    private String sourceUrl;
    private String thumbnailUrl;
    private int width;
    private int height;
    private String localPath;

    @Override
    public String toDisplayMessage() {
        // A null sender name gives just "[图片]"; a name such as "u1" gives "u1:[图片]".
        return name==null?"[图片]":name+":[图片]";
    }

    public QXGroupImageMessage(){
        this.id = 2130;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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
        // The superclass fields must be written first, because the Parcel constructor calls
        // super(in) before it reads anything declared here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.localPath);
    }

    protected QXGroupImageMessage(Parcel in) {
        super(in);
        this.sourceUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.localPath = in.readString();
    }

    public static final Creator<QXGroupImageMessage> CREATOR = new Creator<QXGroupImageMessage>() {
        @Override
        public QXGroupImageMessage createFromParcel(Parcel in) {
            return new QXGroupImageMessage(in);
        }

        @Override
        public QXGroupImageMessage[] newArray(int size) {
            return new QXGroupImageMessage[size];
        }
    };

}
