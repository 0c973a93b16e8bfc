/*
 * Holds three image path strings and lets Android carry them between components inside a Parcel.
 * writeToParcel writes them in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.dorderia.renovation_c.pojo.renovation.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded image: relative paths of the original, its thumbnail and its watermarked copy.
 */
public class ImageBean implements Parcelable {

    private String originalUrl;
    private String thumbnailUrl;
    private String watermarkUrl;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor; swapping two lines on one
        // side would swap those values on arrival.
        dest.writeString(this.originalUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.watermarkUrl);
    }

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
        this.originalUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.watermarkUrl = in.readString();
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this name
     * cannot change.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
