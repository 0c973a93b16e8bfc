/*
 * Holds a group chat location message: a longitude and latitude pair plus a text description of
 * the place, layered on QXGroupMessage. New instances get id 2120. Instances rebuilt from a Parcel
 * read the superclass fields first, then longitude, latitude and location, in exactly the order
 * writeToParcel emits them.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地理位置消息V1
 */

public class QXGroupLocationMessage extends QXGroupMessage implements Parcelable {

    private double longitude;
    private double latitude;
    private String location;// 位置信息

    @Override
    public String toDisplayMessage() {
        // Shows only a placeholder and never the coordinates; a null name drops the "name:"
        // prefix.
        return name==null ? "[位置信息]" : name+":[位置信息]";
    }

    public QXGroupLocationMessage() {
        this.id = 2120;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Longitude is written before latitude, and the Parcel constructor reads them in that same
        // order. Swapping one side alone would silently swap the coordinates, since both are plain
        // doubles.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.location);
    }

    protected QXGroupLocationMessage(Parcel in) {
        super(in);
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.location = in.readString();
    }

    public static final Creator<QXGroupLocationMessage> CREATOR = new Creator<QXGroupLocationMessage>() {
        @Override
        public QXGroupLocationMessage createFromParcel(Parcel in) {
            return new QXGroupLocationMessage(in);
        }

        @Override
        public QXGroupLocationMessage[] newArray(int size) {
            return new QXGroupLocationMessage[size];
        }
    };

}
