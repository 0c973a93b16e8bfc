/*
 * Records one construction-schedule entry for an acceptance phase: the entry and phase ids, the
 * phase name, a list of SiteDetailImgBean images, a creation time and a remark. It is a
 * Parcelable. writeToParcel emits the fields in a fixed order, with the image list in the middle.
 * The protected constructor reads them in that same order, rebuilding each image through
 * SiteDetailImgBean.CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConstructionProgressBean implements Parcelable{
    private int constructionScheduleId;
    private int acceptancePhaseId;
    private String acceptancePhaseName;
    /**
     * Stored by reference and may be null; null survives a Parcel round trip as null, not as an
     * empty list.
     */
    private List<SiteDetailImgBean> constructionScheduleImageList;
    private long createConstructionScheduleTime;
    private String constructionScheduleRemark;

    public int getConstructionScheduleId() {
        return constructionScheduleId;
    }

    public void setConstructionScheduleId(int constructionScheduleId) {
        this.constructionScheduleId = constructionScheduleId;
    }

    public int getAcceptancePhaseId() {
        return acceptancePhaseId;
    }

    public void setAcceptancePhaseId(int acceptancePhaseId) {
        this.acceptancePhaseId = acceptancePhaseId;
    }

    public String getAcceptancePhaseName() {
        return acceptancePhaseName;
    }

    public void setAcceptancePhaseName(String acceptancePhaseName) {
        this.acceptancePhaseName = acceptancePhaseName;
    }

    public List<SiteDetailImgBean> getConstructionScheduleImageList() {
        return constructionScheduleImageList;
    }

    public void setConstructionScheduleImageList(List<SiteDetailImgBean> constructionScheduleImageList) {
        this.constructionScheduleImageList = constructionScheduleImageList;
    }

    public long getCreateConstructionScheduleTime() {
        return createConstructionScheduleTime;
    }

    public void setCreateConstructionScheduleTime(long createConstructionScheduleTime) {
        this.createConstructionScheduleTime = createConstructionScheduleTime;
    }

    public String getConstructionScheduleRemark() {
        return constructionScheduleRemark;
    }

    public void setConstructionScheduleRemark(String constructionScheduleRemark) {
        this.constructionScheduleRemark = constructionScheduleRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.constructionScheduleId);
        dest.writeInt(this.acceptancePhaseId);
        dest.writeString(this.acceptancePhaseName);
        // Writes the element count and then each image through its own writeToParcel; null is
        // written as count -1.
        dest.writeTypedList(this.constructionScheduleImageList);
        dest.writeLong(this.createConstructionScheduleTime);
        dest.writeString(this.constructionScheduleRemark);
    }

    public ConstructionProgressBean() {
    }

    /**
     * Reads back in write order. Two ints come first, then the phase name, then the image list,
     * the long time and the remark.
     */
    protected ConstructionProgressBean(Parcel in) {
        this.constructionScheduleId = in.readInt();
        this.acceptancePhaseId = in.readInt();
        this.acceptancePhaseName = in.readString();
        // Reads the count and calls SiteDetailImgBean.CREATOR once per element; if that element
        // type read back a different number of values than it wrote, every field after the list
        // would be misread.
        this.constructionScheduleImageList = in.createTypedArrayList(SiteDetailImgBean.CREATOR);
        // Read after the list because it was written after it; moving either call alone would mix
        // the time up with image data.
        this.createConstructionScheduleTime = in.readLong();
        this.constructionScheduleRemark = in.readString();
    }

    public static final Creator<ConstructionProgressBean> CREATOR = new Creator<ConstructionProgressBean>() {
        @Override
        public ConstructionProgressBean createFromParcel(Parcel source) {
            return new ConstructionProgressBean(source);
        }

        @Override
        public ConstructionProgressBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ConstructionProgressBean[size];
        }
    };
}
