/*
 * Holds one customer complaint (its text, a long timestamp and a list of image records) and
 * carries it between Android components through a Parcel. writeToParcel and the protected Parcel
 * constructor must handle the three fields in the same order: text, time, then images. A Parcel is
 * read back by position with no field names. CREATOR is the entry point the platform uses to reach
 * that constructor.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;

import java.util.List;

/**
 * 客户投诉
 */
public class ComplaintsBean implements Parcelable {

    /**
     * complaintContext : 嘟嘟嘟嘟嘟嘟嘟嘟嘟嘟嘟嘟嘟嘟嘟
     * complaintImageList : [{"smallImageUrl":"group1/M00/08/45/wKgFkFtAoVyAF_UpAAABAyB9qsw005.thumb.480_480.jpg","picUrl":"group1/M00/08/45/wKgFkFtAoVyAF_UpAAABAyB9qsw005.jpg","thumbUrl":"group1/M00/08/45/wKgFkFtAoVyAF_UpAAABAyB9qsw005.thumb.100_100.jpg","directory":"group1/M00"},{"smallImageUrl":"group1/M00/08/45/wKgFkFtAoVyAF_UpAAABAyB9qsw005.thumb.480_480.jpg","picUrl":"group1/M00/08/45/wKgFkFtAoVyAF_UpAAABAyB9qsw005.jpg","thumbUrl":"group1/M00/08/45/wKgFkFtAoVyAF_UpAAABAyB9qsw005.thumb.100_100.jpg","directory":"group1/M00"}]
     * complaintTime : 1570169635026
     */

    private String complaintContext;
    private long complaintTime;
    /**
     * List of SiteDetailImgBean records. It may be null, and a null list comes back as null, not
     * as an empty list, after a parcel round trip.
     */
    private List<SiteDetailImgBean> complaintImageList;

    public String getComplaintContext() {
        return complaintContext;
    }

    public void setComplaintContext(String complaintContext) {
        this.complaintContext = complaintContext;
    }

    public long getComplaintTime() {
        return complaintTime;
    }

    public void setComplaintTime(long complaintTime) {
        this.complaintTime = complaintTime;
    }

    public List<SiteDetailImgBean> getComplaintImageList() {
        return complaintImageList;
    }

    public void setComplaintImageList(List<SiteDetailImgBean> complaintImageList) {
        this.complaintImageList = complaintImageList;
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null complaint text is written as a null string and read back as null.
        dest.writeString(this.complaintContext);
        dest.writeLong(this.complaintTime);
        // writeTypedList writes the element count and then each element's own parcel data. A null
        // list is written as a count of -1.
        dest.writeTypedList(this.complaintImageList);
    }

    public ComplaintsBean() {
    }

    /**
     * Reads in exactly the write order. Reading the long before the string, for example, would
     * misalign every later read.
     */
    protected ComplaintsBean(Parcel in) {
        this.complaintContext = in.readString();
        this.complaintTime = in.readLong();
        // createTypedArrayList rebuilds each element through SiteDetailImgBean.CREATOR and returns
        // null when the stored count is -1.
        this.complaintImageList = in.createTypedArrayList(SiteDetailImgBean.CREATOR);
    }

    public static final Parcelable.Creator<ComplaintsBean> CREATOR = new Parcelable.Creator<ComplaintsBean>() {
        @Override
        public ComplaintsBean createFromParcel(Parcel source) {
            return new ComplaintsBean(source);
        }

        @Override
        public ComplaintsBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which is then filled. For example,
            // size 2 gives {null, null}.
            return new ComplaintsBean[size];
        }
    };
}
