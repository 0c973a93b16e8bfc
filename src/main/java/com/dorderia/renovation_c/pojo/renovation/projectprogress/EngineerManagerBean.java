/*
 * Carries engineering-manager data (two counters, a nested user object and a separate user id)
 * across Android components through a Parcel. writeToParcel and the protected constructor keep the
 * same four-field order: two ints, the user, then userId. CREATOR lets the platform rebuild
 * instances.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

/**
 * 工程经理实体类
 */
public class EngineerManagerBean implements Parcelable {


    /**
     * projectManagerNum : 1
     * nowProjectNum : 1
     * user : {"userId":3,"status":0}
     * userId : 3
     */

    private int projectManagerNum;
    private int nowProjectNum;
    /**
     * Nested UserBean. A user id can appear both here and in userId, and this class does not keep
     * the two in sync.
     */
    private UserBean user;
    private int userId;

    public int getProjectManagerNum() {
        return projectManagerNum;
    }

    public void setProjectManagerNum(int projectManagerNum) {
        this.projectManagerNum = projectManagerNum;
    }

    public int getNowProjectNum() {
        return nowProjectNum;
    }

    public void setNowProjectNum(int nowProjectNum) {
        this.nowProjectNum = nowProjectNum;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.projectManagerNum);
        dest.writeInt(this.nowProjectNum);
        // writeParcelable records the concrete class name before the contents, so the reader can
        // find that class's CREATOR. A null user is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.userId);
    }

    public EngineerManagerBean() {
    }

    protected EngineerManagerBean(Parcel in) {
        this.projectManagerNum = in.readInt();
        this.nowProjectNum = in.readInt();
        // UserBean's class loader is passed so the class name stored by writeParcelable can be
        // resolved when reading.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.userId = in.readInt();
    }

    public static final Parcelable.Creator<EngineerManagerBean> CREATOR = new Parcelable.Creator<EngineerManagerBean>() {
        @Override
        public EngineerManagerBean createFromParcel(Parcel source) {
            return new EngineerManagerBean(source);
        }

        @Override
        public EngineerManagerBean[] newArray(int size) {
            return new EngineerManagerBean[size];
        }
    };
}
