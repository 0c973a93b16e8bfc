/*
 * Holds one acceptance invitation for a project phase. It carries the phase, deadline, status and
 * two button flags, the user who created it, and two lists: the people notified and the log
 * entries recorded. Apart from plain getters and setters, it implements Parcelable so an instance
 * can be flattened into an Android Parcel and rebuilt. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must visit the fields in exactly the same sequence with
 * matching types. The nested AcceptanceUserBean, AcceptanceDetailBean and UserBean values are
 * written into the same stream through their own Parcelable code.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

import java.util.List;

/**
 * 验收请柬Bean
 */

public class AcceptInvitationBean implements Parcelable {

    /**
     * acceptanceId : 验收编号:
     * projectId : 项目编号
     * acceptancePhaseId : 验收阶段编号
     * acceptCompleteTime : 验收要求完成时间
     * acceptancePhaseName : 验收阶段名称
     * acceptanceRemark : 验收要求
     * acceptanceStatus : 验收状态
     * acceptanceTime : 验收时间
     * showAcceptButton : 是否显示签收按钮
     * showAcceptanceButton : 是否显示添加验收按钮
     * acceptanceUserList : [{"acceptStatus":"验收状态","acceptanceRefusalReasons":"验收拒绝原因","user":"用户信息"}]
     * acceptanceLogList : [{"acceptanceLogRemark":"验收时备注","acceptanceLogType":"验收类型","createAcceptanceLogTime":"验收时间","user":"用户信息","acceptanceLogImageList":"验收时图片"}]
     * createAcceptanceUser : 创建验收的用户
     * createTime : 创建时间
     */

    private int acceptanceId;
    private int projectId;
    private int acceptancePhaseId;
    /**
     * acceptCompleteTime, acceptanceTime and createTime are stored as long and passed through
     * unchanged; this class applies no unit or conversion to them.
     */
    private long acceptCompleteTime;
    private String acceptancePhaseName;
    private String acceptanceRemark;
    private String acceptanceStatus;
    private long acceptanceTime;
    private boolean showAcceptButton;
    private boolean showAcceptanceButton;
    /**
     * createAcceptanceUser and both lists may be null. The Parcel calls used for them are
     * null-aware, so a null value is still null after a write and read round trip.
     */
    private UserBean createAcceptanceUser;
    private long createTime;
    private List<AcceptanceUserBean> acceptanceUserList;
    private List<AcceptanceDetailBean> acceptanceLogList;

    public int getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(int acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public int getAcceptancePhaseId() {
        return acceptancePhaseId;
    }

    public void setAcceptancePhaseId(int acceptancePhaseId) {
        this.acceptancePhaseId = acceptancePhaseId;
    }

    public long getAcceptCompleteTime() {
        return acceptCompleteTime;
    }

    public void setAcceptCompleteTime(long acceptCompleteTime) {
        this.acceptCompleteTime = acceptCompleteTime;
    }

    public String getAcceptancePhaseName() {
        return acceptancePhaseName;
    }

    public void setAcceptancePhaseName(String acceptancePhaseName) {
        this.acceptancePhaseName = acceptancePhaseName;
    }

    public String getAcceptanceRemark() {
        return acceptanceRemark;
    }

    public void setAcceptanceRemark(String acceptanceRemark) {
        this.acceptanceRemark = acceptanceRemark;
    }

    public String getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public void setAcceptanceStatus(String acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }

    public long getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(long acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public List<AcceptanceUserBean> getAcceptanceUserList() {
        return acceptanceUserList;
    }

    public void setAcceptanceUserList(List<AcceptanceUserBean> acceptanceUserList) {
        this.acceptanceUserList = acceptanceUserList;
    }

    public List<AcceptanceDetailBean> getAcceptanceLogList() {
        return acceptanceLogList;
    }

    public void setAcceptanceLogList(List<AcceptanceDetailBean> acceptanceLogList) {
        this.acceptanceLogList = acceptanceLogList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public UserBean getCreateAcceptanceUser() {
        return createAcceptanceUser;
    }

    public void setCreateAcceptanceUser(UserBean createAcceptanceUser) {
        this.createAcceptanceUser = createAcceptanceUser;
    }

    public boolean isShowAcceptButton() {
        return showAcceptButton;
    }

    public void setShowAcceptButton(boolean showAcceptButton) {
        this.showAcceptButton = showAcceptButton;
    }

    public boolean isShowAcceptanceButton() {
        return showAcceptanceButton;
    }

    public void setShowAcceptanceButton(boolean showAcceptanceButton) {
        this.showAcceptanceButton = showAcceptanceButton;
    }

    /**
     * The empty constructor leaves ints and longs at 0, booleans false and references null, so
     * callers filling an instance through setters get those defaults for anything they skip.
     */
    public AcceptInvitationBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that is not the declaration order: projectId comes after
     * createTime, and the two flags come last. Any field added here must be read at the same
     * position in the Parcel constructor, or every later read takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.acceptanceId);
        dest.writeInt(this.acceptancePhaseId);
        dest.writeLong(this.acceptCompleteTime);
        dest.writeString(this.acceptancePhaseName);
        dest.writeString(this.acceptanceRemark);
        dest.writeString(this.acceptanceStatus);
        dest.writeLong(this.acceptanceTime);
        // writeTypedList writes the element count, then each element through that element's own
        // writeToParcel. Reading back therefore needs the matching CREATOR.
        dest.writeTypedList(this.acceptanceUserList);
        dest.writeTypedList(this.acceptanceLogList);
        dest.writeLong(this.createTime);
        dest.writeInt(this.projectId);
        dest.writeParcelable(this.createAcceptanceUser, flags);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The constructor turns
        // any non-zero byte back into true.
        dest.writeByte(this.showAcceptButton ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showAcceptanceButton ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them; CREATOR
     * calls it.
     */
    protected AcceptInvitationBean(Parcel in) {
        this.acceptanceId = in.readInt();
        this.acceptancePhaseId = in.readInt();
        this.acceptCompleteTime = in.readLong();
        this.acceptancePhaseName = in.readString();
        this.acceptanceRemark = in.readString();
        this.acceptanceStatus = in.readString();
        this.acceptanceTime = in.readLong();
        // createTypedArrayList returns a new ArrayList, or null when a null list was written.
        this.acceptanceUserList = in.createTypedArrayList(AcceptanceUserBean.CREATOR);
        this.acceptanceLogList = in.createTypedArrayList(AcceptanceDetailBean.CREATOR);
        this.createTime = in.readLong();
        this.projectId = in.readInt();
        // The UserBean class loader is passed so that the stored user class can be resolved while
        // it is unmarshalled.
        this.createAcceptanceUser = in.readParcelable(UserBean.class.getClassLoader());
        this.showAcceptButton = in.readByte() != 0;
        this.showAcceptanceButton = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild single instances and
     * arrays of this type from a Parcel.
     */
    public static final Creator<AcceptInvitationBean> CREATOR = new Creator<AcceptInvitationBean>() {
        @Override
        public AcceptInvitationBean createFromParcel(Parcel source) {
            return new AcceptInvitationBean(source);
        }

        @Override
        public AcceptInvitationBean[] newArray(int size) {
            return new AcceptInvitationBean[size];
        }
    };
}
