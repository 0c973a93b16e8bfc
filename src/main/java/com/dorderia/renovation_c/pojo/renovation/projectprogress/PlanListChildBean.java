/*
 * Holds one phase of a construction schedule: ids, a phase name, start and end times as longs, and
 * a remark. It is the element type that PlanListBean stores in its schedule list. writeToParcel
 * writes the seven fields in one fixed order, and the protected Parcel constructor reads them back
 * in that order. PlanListBean's parcel code reaches this class only through CREATOR, so a new
 * field must be added at the same position in both methods.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanListChildBean implements Parcelable {
    /**
     * scheduleInfoId : 1
     * projectId : 1
     * schedulePhaseId : 1
     * schedulePhaseName : 阶段1
     * scheduleStartTime : 1569424144161
     * scheduleEndTime : 1569505021640
     * scheduleRemark : 阶段备注1
     */

    private int scheduleInfoId;
    private int projectId;
    private int schedulePhaseId;
    private String schedulePhaseName;
    /**
     * Start and end are stored independently, and nothing here checks that the start precedes the
     * end.
     */
    private long scheduleStartTime;
    private long scheduleEndTime;
    /**
     * Declared last and also written and read last in the parcel methods, although its accessors
     * appear first in the class.
     */
    private String scheduleRemark;

    public String getScheduleRemark() {
        return scheduleRemark;
    }

    public void setScheduleRemark(String scheduleRemark) {
        this.scheduleRemark = scheduleRemark;
    }


    public int getScheduleInfoId() {
        return scheduleInfoId;
    }

    public void setScheduleInfoId(int scheduleInfoId) {
        this.scheduleInfoId = scheduleInfoId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getSchedulePhaseId() {
        return schedulePhaseId;
    }

    public void setSchedulePhaseId(int schedulePhaseId) {
        this.schedulePhaseId = schedulePhaseId;
    }

    public String getSchedulePhaseName() {
        return schedulePhaseName;
    }

    public void setSchedulePhaseName(String schedulePhaseName) {
        this.schedulePhaseName = schedulePhaseName;
    }

    public long getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setScheduleStartTime(long scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public long getScheduleEndTime() {
        return scheduleEndTime;
    }

    public void setScheduleEndTime(long scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }





    /**
     * Leaves ids and times at 0 and both strings null.
     */
    public PlanListChildBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scheduleInfoId);
        dest.writeInt(this.projectId);
        dest.writeInt(this.schedulePhaseId);
        // A null phase name is written as a null string and read back as null.
        dest.writeString(this.schedulePhaseName);
        dest.writeLong(this.scheduleStartTime);
        dest.writeLong(this.scheduleEndTime);
        dest.writeString(this.scheduleRemark);
    }

    /**
     * Reads three ints, a string, two longs and a string, matching the write order. Reading
     * scheduleStartTime as an int, for example, would misalign every later field.
     */
    protected PlanListChildBean(Parcel in) {
        this.scheduleInfoId = in.readInt();
        this.projectId = in.readInt();
        this.schedulePhaseId = in.readInt();
        this.schedulePhaseName = in.readString();
        this.scheduleStartTime = in.readLong();
        this.scheduleEndTime = in.readLong();
        this.scheduleRemark = in.readString();
    }

    public static final Creator<PlanListChildBean> CREATOR = new Creator<PlanListChildBean>() {
        @Override
        public PlanListChildBean createFromParcel(Parcel source) {
            return new PlanListChildBean(source);
        }

        @Override
        public PlanListChildBean[] newArray(int size) {
            // Returns an array of nulls sized for the caller. It is used when a typed array of
            // phases is rebuilt.
            return new PlanListChildBean[size];
        }
    };
}
