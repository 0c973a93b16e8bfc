/*
 * Holds one brand's id, name and supplier list, and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same three values in the same
 * order. The brand name also serves as the row text in a picker view, so a list of these beans can
 * back a picker directly.
 */
package com.dorderia.renovation_c.pojo.renovation.mysite;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class BrandBean implements Parcelable, IPickerViewData {
    private long brandId;//主要商品品牌id
    private String brandName;//主要商品品牌名称
    private ArrayList<SupplierBean> supplierList;//商品供应商集合

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public ArrayList<SupplierBean> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(ArrayList<SupplierBean> supplierList) {
        this.supplierList = supplierList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel's layout. The Parcel constructor must read the same
        // types at the same positions, so a new field has to be added at the same place in both.
        dest.writeLong(this.brandId);
        dest.writeString(this.brandName);
        dest.writeTypedList(this.supplierList);
    }

    public BrandBean() {
    }

    protected BrandBean(Parcel in) {
        this.brandId = in.readLong();
        this.brandName = in.readString();
        // The supplier list is rebuilt through SupplierBean.CREATOR. A list written as null comes
        // back as null here, not as an empty list.
        this.supplierList = in.createTypedArrayList(SupplierBean.CREATOR);
    }

    public static final Parcelable.Creator<BrandBean> CREATOR = new Parcelable.Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel source) {
            return new BrandBean(source);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };

    @Override
    public String getPickerViewText() {
        // The picker shows the brand name as this entry's label, so a null name gives a null
        // label.
        return brandName;
    }
}
