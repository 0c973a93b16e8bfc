/*
 * Holds one site live post: the poster and their embedded UserBean, the creation time, the text,
 * the place name with its coordinates, and its images. It is Parcelable so that a post can be
 * handed to another screen. writeToParcel and the Parcel constructor must keep the same field
 * order. The image list is written as a typed list, so SiteDetailImgBean must provide a CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

import java.util.List;

/**
 * 工地直播的一条记录: who posted it, when and where, its text and its pictures.
 */
public class SiteDetailBean implements Parcelable {

    private int liveId;
    private int userId;
    /**
     * Carried nested in the parcel through UserBean's own Parcelable code, so that class's field
     * order matters here too.
     */
    private UserBean user;
    private long createLiveTime;
    private String content;
    private String location;
    private double latitude;
    private double longitude;
    /**
     * A null list is written as null by writeTypedList and comes back as null, not as an empty
     * list.
     */
    private List<SiteDetailImgBean> liveImageList;

    public int getLiveId() {
        return liveId;
    }

    public int getUserId() {
        return userId;
    }

    public UserBean getUser() {
        return user;
    }

    public long getCreateLiveTime() {
        return createLiveTime;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<SiteDetailImgBean> getLiveImageList() {
        return liveImageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format shared with the Parcel constructor; adding a field means
        // adding it at the same position in both.
        dest.writeInt(this.liveId);
        dest.writeInt(this.userId);
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.createLiveTime);
        dest.writeString(this.content);
        dest.writeString(this.location);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeTypedList(this.liveImageList);
    }

    public SiteDetailBean() {
    }

    protected SiteDetailBean(Parcel in) {
        this.liveId = in.readInt();
        this.userId = in.readInt();
        // Uses UserBean's class loader so that the nested user can be rebuilt; a null user reads
        // back as null.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.createLiveTime = in.readLong();
        this.content = in.readString();
        this.location = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Rebuilds each image through SiteDetailImgBean.CREATOR, which must read exactly what that
        // bean writes.
        this.liveImageList = in.createTypedArrayList(SiteDetailImgBean.CREATOR);
    }

    public static final Creator<SiteDetailBean> CREATOR = new Creator<SiteDetailBean>() {
        @Override
        public SiteDetailBean createFromParcel(Parcel source) {
            return new SiteDetailBean(source);
        }

        @Override
        public SiteDetailBean[] newArray(int size) {
            return new SiteDetailBean[size];
        }
    };
}
