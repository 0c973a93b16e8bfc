/*
 * Pairs the count held in onBuildingNum with a UserBean and carries both across Android Parcel
 * boundaries. The int is written before the user, and the Parcel constructor reads them in that
 * same order.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

public class ProjectAllotBean implements Parcelable {
    private int onBuildingNum;
    private UserBean user;

    public int getOnBuildingNum() {
        return onBuildingNum;
    }

    public void setOnBuildingNum(int onBuildingNum) {
        this.onBuildingNum = onBuildingNum;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.onBuildingNum);
        // writeParcelable records the UserBean class name before its contents, so a null user is
        // written as a marker and read back as null.
        dest.writeParcelable(this.user, flags);
    }

    public ProjectAllotBean() {
    }

    protected ProjectAllotBean(Parcel in) {
        this.onBuildingNum = in.readInt();
        // The UserBean class loader is passed so the stored class name can be resolved when the
        // parcel is read back.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectAllotBean> CREATOR = new Parcelable.Creator<ProjectAllotBean>() {
        @Override
        public ProjectAllotBean createFromParcel(Parcel source) {
            return new ProjectAllotBean(source);
        }

        @Override
        public ProjectAllotBean[] newArray(int size) {
            return new ProjectAllotBean[size];
        }
    };
}
