/*
 * Holds one acceptance log entry: its remark, type and time, a location text with latitude and
 * longitude, the acting user as both a UserBean and a userId, a name, and the attached images. It
 * implements Parcelable, which lets entries be carried inside AcceptInvitationBean's
 * acceptanceLogList. writeToParcel and the Parcel constructor must keep the same field order and
 * types.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 验收记录详情Bean
 */
public class AcceptanceDetailBean implements Parcelable {

    /**
     * acceptanceLogRemark : 验收时备注
     * acceptanceLogType : 验收类型
     * createAcceptanceLogTime : 验收时间
     * user : 用户信息
     * acceptanceLogImageList : [{"url":"整改图片"}]
     * location : 位置
     * latitude : 纬度
     * longitude : 经度
     * name : 发起人姓名
     */

    private String acceptanceLogRemark;
    private String acceptanceLogType;
    private long createAcceptanceLogTime;
    private UserBean user;
    private List<SiteDetailImgBean> acceptanceLogImageList;
    private String location;
    /**
     * Coordinates are BigDecimal, which has no dedicated Parcel method, so they go through Java
     * serialization. A null value is written and read back as null.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String name;
    /**
     * userId is stored separately from user, and both are parcelled; nothing in this class keeps
     * the two consistent.
     */
    private int userId;

    public String getAcceptanceLogRemark() {
        return acceptanceLogRemark;
    }

    public void setAcceptanceLogRemark(String acceptanceLogRemark) {
        this.acceptanceLogRemark = acceptanceLogRemark;
    }

    public String getAcceptanceLogType() {
        return acceptanceLogType;
    }

    public void setAcceptanceLogType(String acceptanceLogType) {
        this.acceptanceLogType = acceptanceLogType;
    }

    public long getCreateAcceptanceLogTime() {
        return createAcceptanceLogTime;
    }

    public void setCreateAcceptanceLogTime(long createAcceptanceLogTime) {
        this.createAcceptanceLogTime = createAcceptanceLogTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public List<SiteDetailImgBean> getAcceptanceLogImageList() {
        return acceptanceLogImageList;
    }

    public void setAcceptanceLogImageList(List<SiteDetailImgBean> acceptanceLogImageList) {
        this.acceptanceLogImageList = acceptanceLogImageList;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AcceptanceDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is remark, type, time, location, user, userId, images, latitude, longitude,
     * name, which differs from the declaration order. The constructor below must read exactly this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acceptanceLogRemark);
        dest.writeString(this.acceptanceLogType);
        dest.writeLong(this.createAcceptanceLogTime);
        dest.writeString(this.location);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.userId);
        dest.writeTypedList(this.acceptanceLogImageList);
        // writeSerializable stores the class name together with the serialized bytes, so these two
        // entries take more space than the primitive writes around them.
        dest.writeSerializable(this.latitude);
        dest.writeSerializable(this.longitude);
        dest.writeString(this.name);
    }

    protected AcceptanceDetailBean(Parcel in) {
        this.acceptanceLogRemark = in.readString();
        this.acceptanceLogType = in.readString();
        this.createAcceptanceLogTime = in.readLong();
        this.location = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.userId = in.readInt();
        // Images are rebuilt with SiteDetailImgBean.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.acceptanceLogImageList = in.createTypedArrayList(SiteDetailImgBean.CREATOR);
        // The cast is needed because readSerializable returns Serializable. It succeeds because
        // only BigDecimal values are written at this position.
        this.latitude = (BigDecimal) in.readSerializable();
        this.longitude = (BigDecimal) in.readSerializable();
        this.name = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild entries, including the elements of
     * AcceptInvitationBean's log list.
     */
    public static final Creator<AcceptanceDetailBean> CREATOR = new Creator<AcceptanceDetailBean>() {
        @Override
        public AcceptanceDetailBean createFromParcel(Parcel source) {
            return new AcceptanceDetailBean(source);
        }

        @Override
        public AcceptanceDetailBean[] newArray(int size) {
            return new AcceptanceDetailBean[size];
        }
    };
}
