/*
 * Adds a content type to an ImageBean and carries it through parcelling, appended after the
 * inherited fields.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;

import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;

/**
 * A picture or video of a principal material; contentType tells which.
 */
public class PrincipalDetailImagesBean extends ImageBean {

    private String contentType;

    public String getContentType() {
        return contentType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ImageBean's fields are written first and contentType last; the Parcel constructor reads
        // them in that same order, so a new field must be appended in both places.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentType);
    }

    public PrincipalDetailImagesBean() {
    }

    protected PrincipalDetailImagesBean(Parcel in) {
        super(in);
        // Read only after super(in) has consumed every inherited field.
        this.contentType = in.readString();
    }

    public static final Creator<PrincipalDetailImagesBean> CREATOR = new Creator<PrincipalDetailImagesBean>() {
        @Override
        public PrincipalDetailImagesBean createFromParcel(Parcel source) {
            return new PrincipalDetailImagesBean(source);
        }

        @Override
        public PrincipalDetailImagesBean[] newArray(int size) {
            return new PrincipalDetailImagesBean[size];
        }
    };
}
