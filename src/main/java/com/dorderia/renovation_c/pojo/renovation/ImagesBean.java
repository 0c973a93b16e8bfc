/*
 * Adds no fields to ImageBean. It exists so that unparceling yields an ImagesBean: its Parcel
 * constructor lets the parent read the fields, and its own CREATOR builds this subclass instead of
 * the parent.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;

import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;

/**
 * 缴费记录图片
 */
public class ImagesBean extends ImageBean {

    public ImagesBean() {
    }

    protected ImagesBean(Parcel in) {
        super(in);
    }

    public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
        @Override
        public ImagesBean createFromParcel(Parcel source) {
            return new ImagesBean(source);
        }

        @Override
        public ImagesBean[] newArray(int size) {
            return new ImagesBean[size];
        }
    };
}
