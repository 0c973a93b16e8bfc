/*
 * Holds one construction schedule and passes it between Android components through a Parcel. A
 * schedule has ids, a remark, two long timestamps and an ArrayList of PlanListChildBean phase
 * entries. writeToParcel writes seven fields in a fixed order, and the protected Parcel
 * constructor reads them in that same order. The phase list is written as a typed list and rebuilt
 * through PlanListChildBean.CREATOR, so the two classes must stay compatible. Only the order of
 * the write and read calls matters here, not the order in which fields are declared.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 施工计划列表
 */
public class PlanListBean implements Parcelable {

    /**
     * scheduleId : 1
     * scheduleRemark : 备注1
     * scheduleInfos : [{"scheduleInfoId":1,"projectId":1,"schedulePhaseId":1,"schedulePhaseName":"阶段1","scheduleStartTime":1569424144161,"scheduleEndTime":1569505021640,"scheduleRemark":"阶段备注1"},{"scheduleInfoId":2,"projectId":1,"schedulePhaseId":2,"schedulePhaseName":"阶段1","scheduleStartTime":1569424144161,"scheduleEndTime":1569505021640,"scheduleRemark":"阶段备注1"}]
     * completedTime : 1569405021640
     * createScheduleTime : 1569415021640
     * projectId : 1
     * scheduleVersionId : 1
     */

    private int scheduleId;
    private String scheduleRemark;
    /**
     * Declared as ArrayList because createTypedArrayList returns an ArrayList, which is assigned
     * directly on read.
     */
    private ArrayList<PlanListChildBean> scheduleInfos;
    private long completedTime;
    private long createScheduleTime;
    private int projectId;
    private int scheduleVersionId;

    public int getScheduleVersionId() {
        return scheduleVersionId;
    }

    public void setScheduleVersionId(int scheduleVersionId) {
        this.scheduleVersionId = scheduleVersionId;
    }


    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleRemark() {
        return scheduleRemark;
    }

    public void setScheduleRemark(String scheduleRemark) {
        this.scheduleRemark = scheduleRemark;
    }

    public ArrayList<PlanListChildBean> getScheduleInfos() {
        return scheduleInfos;
    }

    public void setScheduleInfos(ArrayList<PlanListChildBean> scheduleInfos) {
        this.scheduleInfos = scheduleInfos;
    }

    public long getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(long completedTime) {
        this.completedTime = completedTime;
    }

    public long getCreateScheduleTime() {
        return createScheduleTime;
    }

    public void setCreateScheduleTime(long createScheduleTime) {
        this.createScheduleTime = createScheduleTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }


    /**
     * Leaves every field at its default: ints and longs 0, remark and list null.
     */
    public PlanListBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scheduleId);
        dest.writeString(this.scheduleRemark);
        // Writes the count followed by each PlanListChildBean's own writeToParcel output. A null
        // list is written as -1.
        dest.writeTypedList(this.scheduleInfos);
        dest.writeLong(this.completedTime);
        dest.writeLong(this.createScheduleTime);
        dest.writeInt(this.projectId);
        // scheduleVersionId is written last even though its accessors come first in the class. The
        // constructor reads it last to match.
        dest.writeInt(this.scheduleVersionId);
    }

    protected PlanListBean(Parcel in) {
        this.scheduleId = in.readInt();
        this.scheduleRemark = in.readString();
        // Returns null when the stored count was -1. Callers of getScheduleInfos must therefore
        // handle null as well as an empty list.
        this.scheduleInfos = in.createTypedArrayList(PlanListChildBean.CREATOR);
        this.completedTime = in.readLong();
        this.createScheduleTime = in.readLong();
        this.projectId = in.readInt();
        this.scheduleVersionId = in.readInt();
    }

    public static final Creator<PlanListBean> CREATOR = new Creator<PlanListBean>() {
        @Override
        public PlanListBean createFromParcel(Parcel source) {
            return new PlanListBean(source);
        }

        @Override
        public PlanListBean[] newArray(int size) {
            // Allocates an array of nulls of the requested length for the Parcel to fill.
            return new PlanListBean[size];
        }
    };
}
