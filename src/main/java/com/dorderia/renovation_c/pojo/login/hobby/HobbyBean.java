/*
 * Holds two lists of HobbyDetailBean entries, systemHobby and definedHobby, and makes them
 * Parcelable so Android can pass them between components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR is what Android calls to rebuild an
 * instance.
 */
package com.dorderia.renovation_c.pojo.login.hobby;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HobbyBean implements Parcelable {

    private List<HobbyDetailBean> systemHobby;//里面每项一种兴趣爱好
    private List<HobbyDetailBean> definedHobby;

    public List<HobbyDetailBean> getSystemHobby() {
        return systemHobby;
    }

    public void setSystemHobby(List<HobbyDetailBean> systemHobby) {
        this.systemHobby = systemHobby;
    }

    public List<HobbyDetailBean> getDefinedHobby() {
        return definedHobby;
    }

    public void setDefinedHobby(List<HobbyDetailBean> definedHobby) {
        this.definedHobby = definedHobby;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // systemHobby is written first and definedHobby second, matching the read order in the
        // Parcel constructor; swapping either side would put each list into the other field.
        dest.writeList(this.systemHobby);
        dest.writeList(this.definedHobby);
    }

    public HobbyBean() {
    }

    protected HobbyBean(Parcel in) {
        // Fresh lists are created before reading, so a restored bean never has null lists;
        // elements are unmarshalled with HobbyDetailBean's class loader.
        this.systemHobby = new ArrayList<HobbyDetailBean>();
        in.readList(this.systemHobby, HobbyDetailBean.class.getClassLoader());
        this.definedHobby = new ArrayList<HobbyDetailBean>();
        in.readList(this.definedHobby, HobbyDetailBean.class.getClassLoader());
    }

    public static final Creator<HobbyBean> CREATOR = new Creator<HobbyBean>() {
        @Override
        public HobbyBean createFromParcel(Parcel source) {
            return new HobbyBean(source);
        }

        @Override
        public HobbyBean[] newArray(int size) {
            return new HobbyBean[size];
        }
    };
}
