/*
 * Pairs a creation time, a tag type, a phase type, a completion flag and a to-do user id with an
 * optional nested CompleteProjectDataBean, and moves the whole tree through an Android Parcel.
 * writeToParcel writes its own fields around the nested bean. The protected constructor reads them
 * back in the same sequence and hands the nested part to readParcelable, which rebuilds it through
 * CompleteProjectDataBean's CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

public class CompleteProjectTagBean implements Parcelable{
    private long createTime;
    private String tagType;
    private boolean complete;
    private String tagPhaseType;
    private CompleteProjectDataBean data;
    private int tagNeedTodoUserId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getTagPhaseType() {
        return tagPhaseType;
    }

    public void setTagPhaseType(String tagPhaseType) {
        this.tagPhaseType = tagPhaseType;
    }

    public CompleteProjectDataBean getData() {
        return data;
    }

    public void setData(CompleteProjectDataBean data) {
        this.data = data;
    }

    public int getTagNeedTodoUserId() {
        return tagNeedTodoUserId;
    }

    public void setTagNeedTodoUserId(int tagNeedTodoUserId) {
        this.tagNeedTodoUserId = tagNeedTodoUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeString(this.tagType);
        // Parcel has no boolean write here, so true goes out as byte 1 and false as 0; the
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.complete ? (byte) 1 : (byte) 0);
        dest.writeString(this.tagPhaseType);
        // writeParcelable records the bean's class name before its fields and passes flags on; a
        // null data is written as a null marker and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.tagNeedTodoUserId);
    }

    public CompleteProjectTagBean() {
    }

    protected CompleteProjectTagBean(Parcel in) {
        this.createTime = in.readLong();
        this.tagType = in.readString();
        this.complete = in.readByte() != 0;
        this.tagPhaseType = in.readString();
        // The class loader resolves the recorded class name. This read must fall between
        // tagPhaseType and tagNeedTodoUserId, matching the write order.
        this.data = in.readParcelable(CompleteProjectDataBean.class.getClassLoader());
        this.tagNeedTodoUserId = in.readInt();
    }

    public static final Creator<CompleteProjectTagBean> CREATOR = new Creator<CompleteProjectTagBean>() {
        @Override
        public CompleteProjectTagBean createFromParcel(Parcel source) {
            return new CompleteProjectTagBean(source);
        }

        @Override
        public CompleteProjectTagBean[] newArray(int size) {
            return new CompleteProjectTagBean[size];
        }
    };
}
