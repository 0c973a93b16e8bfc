package com.dorderia.renovation_c.pojo.renovation.mysite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品供应商 of a BrandBean; nothing of it is shown, it only travels with its brand.
 */
public class SupplierBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SupplierBean> CREATOR = new Creator<SupplierBean>() {
        @Override
        public SupplierBean createFromParcel(Parcel source) {
            return new SupplierBean();
        }

        @Override
        public SupplierBean[] newArray(int size) {
            return new SupplierBean[size];
        }
    };
}
