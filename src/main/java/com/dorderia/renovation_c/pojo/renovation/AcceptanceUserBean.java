/*
 * Holds one person notified of an acceptance. It stores the acceptance and record ids, the time of
 * that person's action, the accept status and any refusal reason, the user as both a UserBean and
 * a userId, and the project user type, name, position and department. It implements Parcelable,
 * which lets each entry be carried inside AcceptInvitationBean's acceptanceUserList. The write and
 * read methods must stay in the same order.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

/**
 * 验收通知人
 */

public class AcceptanceUserBean implements Parcelable {


    /**
     * acceptanceId : 验收编号
     * acceptanceUserId : 验收人编号
     * operationTime : 操作时间
     * acceptStatus : 接收状态
     * acceptanceRefusalReasons : 验收拒绝原因
     * user : 签收时用户
     * userId : 用户编号
     * projectUserType : 验收用户类型
     * name : 接收人姓名
     * departmentName : 部门名称
     */

    private int acceptanceId;
    private int acceptanceUserId;
    private long operationTime;
    /**
     * acceptStatus and projectUserType are free strings; this class checks no allowed values.
     */
    private String acceptStatus;
    private String acceptanceRefusalReasons;
    private UserBean user;
    private int userId;
    private String projectUserType;
    private String name;
    private String position;
    private String departmentName;

    public int getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(int acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public int getAcceptanceUserId() {
        return acceptanceUserId;
    }

    public void setAcceptanceUserId(int acceptanceUserId) {
        this.acceptanceUserId = acceptanceUserId;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public String getAcceptanceRefusalReasons() {
        return acceptanceRefusalReasons;
    }

    public void setAcceptanceRefusalReasons(String acceptanceRefusalReasons) {
        this.acceptanceRefusalReasons = acceptanceRefusalReasons;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProjectUserType() {
        return projectUserType;
    }

    public void setProjectUserType(String projectUserType) {
        this.projectUserType = projectUserType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * The empty constructor leaves ids and operationTime at 0 and all strings and user null until
     * setters fill them.
     */
    public AcceptanceUserBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The strings and user may be null, because
     * writeString and writeParcelable accept null and the matching reads return null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.acceptanceId);
        dest.writeInt(this.acceptanceUserId);
        dest.writeLong(this.operationTime);
        dest.writeString(this.acceptStatus);
        dest.writeString(this.acceptanceRefusalReasons);
        // user is written as a nested Parcelable preceded by its class name, so reading it back
        // needs a class loader that can find UserBean.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.projectUserType);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.departmentName);
    }

    /**
     * Reads in the same order as writeToParcel. Adding or moving a field in only one of the two
     * methods shifts every read after it.
     */
    protected AcceptanceUserBean(Parcel in) {
        this.acceptanceId = in.readInt();
        this.acceptanceUserId = in.readInt();
        this.operationTime = in.readLong();
        this.acceptStatus = in.readString();
        this.acceptanceRefusalReasons = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.userId = in.readInt();
        this.projectUserType = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.departmentName = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild entries, including the elements of
     * AcceptInvitationBean's user list.
     */
    public static final Creator<AcceptanceUserBean> CREATOR = new Creator<AcceptanceUserBean>() {
        @Override
        public AcceptanceUserBean createFromParcel(Parcel source) {
            return new AcceptanceUserBean(source);
        }

        @Override
        public AcceptanceUserBean[] newArray(int size) {
            return new AcceptanceUserBean[size];
        }
    };
}
