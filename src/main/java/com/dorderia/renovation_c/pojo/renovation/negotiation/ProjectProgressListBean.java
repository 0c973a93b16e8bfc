/*
 * Bundles four tag lists for a project's progress and parcels them as four typed lists in a fixed
 * order. Three lists hold CompleteProjectTagBean entries, and the before list holds TagList
 * entries, so each read names the matching CREATOR. Swapping either the order or a creator would
 * decode bytes as the wrong type.
 */
package com.dorderia.renovation_c.pojo.renovation.negotiation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.renovation.CompleteProjectTagBean;

import java.util.List;

public class ProjectProgressListBean implements Parcelable {
    private List<CompleteProjectTagBean> acceptanceTagList;
    private List<CompleteProjectTagBean> afterTagList;
    /**
     * This is the only list with a different element type; its getter and setter also use TagList
     * rather than CompleteProjectTagBean.
     */
    private List<TagList> beforeTagList;
    private List<CompleteProjectTagBean> planTagList;

    public List<CompleteProjectTagBean> getAcceptanceTagList() {
        return acceptanceTagList;
    }

    public void setAcceptanceTagList(List<CompleteProjectTagBean> acceptanceTagList) {
        this.acceptanceTagList = acceptanceTagList;
    }

    public List<CompleteProjectTagBean> getAfterTagList() {
        return afterTagList;
    }

    public void setAfterTagList(List<CompleteProjectTagBean> afterTagList) {
        this.afterTagList = afterTagList;
    }

    public List<TagList> getBeforeTagList() {
        return beforeTagList;
    }

    public void setBeforeTagList(List<TagList> beforeTagList) {
        this.beforeTagList = beforeTagList;
    }

    public List<CompleteProjectTagBean> getPlanTagList() {
        return planTagList;
    }

    public void setPlanTagList(List<CompleteProjectTagBean> planTagList) {
        this.planTagList = planTagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count followed by each element's contents, or -1 for a null
        // list, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.acceptanceTagList);
        dest.writeTypedList(this.afterTagList);
        dest.writeTypedList(this.beforeTagList);
        dest.writeTypedList(this.planTagList);
    }

    public ProjectProgressListBean() {
    }

    protected ProjectProgressListBean(Parcel in) {
        // Non-null lists come back as ArrayList instances, whatever List type was set before
        // parcelling.
        this.acceptanceTagList = in.createTypedArrayList(CompleteProjectTagBean.CREATOR);
        this.afterTagList = in.createTypedArrayList(CompleteProjectTagBean.CREATOR);
        this.beforeTagList = in.createTypedArrayList(TagList.CREATOR);
        this.planTagList = in.createTypedArrayList(CompleteProjectTagBean.CREATOR);
    }

    public static final Parcelable.Creator<ProjectProgressListBean> CREATOR = new Parcelable.Creator<ProjectProgressListBean>() {
        @Override
        public ProjectProgressListBean createFromParcel(Parcel source) {
            return new ProjectProgressListBean(source);
        }

        @Override
        public ProjectProgressListBean[] newArray(int size) {
            return new ProjectProgressListBean[size];
        }
    };
}
