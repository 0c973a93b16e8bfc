/*
 * Holds the image selection state for one product and carries it across Android Parcel boundaries.
 * The state is an edit flag, a list of file strings, a list of GridImgBean items and a list of URI
 * path strings. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and that order differs from declaration order.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.job.GridImgBean;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectImageBean implements Parcelable {
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false, and it is the last
     * value written.
     */
    private boolean isCanEdit;

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    private List<String> imgFiles;
    private List<GridImgBean> imgItems;
    private ArrayList<String> uriPaths;

    public List<String> getImgFiles() {
        return imgFiles;
    }

    public void setImgFiles(List<String> imgFiles) {
        this.imgFiles = imgFiles;
    }

    public List<GridImgBean> getImgItems() {
        return imgItems;
    }

    public void setImgItems(List<GridImgBean> imgItems) {
        this.imgItems = imgItems;
    }

    public ArrayList<String> getUriPaths() {
        return uriPaths;
    }

    public void setUriPaths(ArrayList<String> uriPaths) {
        this.uriPaths = uriPaths;
    }

    public ProductSelectImageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is imgFiles, imgItems, uriPaths, then isCanEdit; the Parcel
        // constructor reads in exactly this order, so any new field needs the same position in
        // both.
        dest.writeStringList(this.imgFiles);
        dest.writeList(this.imgItems);
        dest.writeStringList(this.uriPaths);
        dest.writeByte(this.isCanEdit ? (byte) 1 : (byte) 0);
    }

    protected ProductSelectImageBean(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so a null
        // imgFiles or uriPaths stays null after a round trip.
        this.imgFiles = in.createStringArrayList();
        // readList fills an existing list instead of returning one, so a fresh list is made first;
        // as a result a null imgItems comes back as an empty list, not null.
        this.imgItems = new ArrayList<GridImgBean>();
        in.readList(this.imgItems, GridImgBean.class.getClassLoader());
        this.uriPaths = in.createStringArrayList();
        this.isCanEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductSelectImageBean> CREATOR = new Parcelable.Creator<ProductSelectImageBean>() {
        @Override
        public ProductSelectImageBean createFromParcel(Parcel source) {
            return new ProductSelectImageBean(source);
        }

        @Override
        public ProductSelectImageBean[] newArray(int size) {
            return new ProductSelectImageBean[size];
        }
    };
}
