/*
 * Groups one principal type (name, id, company id) with the brands under it and an optional single
 * principal detail. It is one node of the tree that MaterialManagementBean parcels. Brands are
 * written as a typed list read back through BrandBean.CREATOR, and each brand carries its own
 * suppliers. The detail is written as a self-describing Parcelable so that it may be null.
 */
package com.dorderia.renovation_c.pojo.renovation.mysite;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PrincipalTypesBean implements Parcelable {
    private String principalTypeName;//负责人分类名称
    private long principalTypeId;//负责人分类ID
    private long companyId;//公司ID
    private ArrayList<BrandBean> brandList;//主要商品品牌集合
    private PrincipalDetailBean principalDetail;

    public String getPrincipalTypeName() {
        return principalTypeName;
    }

    public void setPrincipalTypeName(String principalTypeName) {
        this.principalTypeName = principalTypeName;
    }

    public long getPrincipalTypeId() {
        return principalTypeId;
    }

    public void setPrincipalTypeId(long principalTypeId) {
        this.principalTypeId = principalTypeId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public ArrayList<BrandBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandBean> brandList) {
        this.brandList = brandList;
    }

    public PrincipalDetailBean getPrincipalDetail() {
        return principalDetail;
    }

    public void setPrincipalDetail(PrincipalDetailBean principalDetail) {
        this.principalDetail = principalDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.principalTypeName);
        dest.writeLong(this.principalTypeId);
        dest.writeLong(this.companyId);
        // A typed list stores only the element contents, not their class, so the reader must name
        // BrandBean.CREATOR itself. A null list round-trips as null.
        dest.writeTypedList(this.brandList);
        // writeParcelable records the class name ahead of the content, which lets a null detail be
        // written and read back as null.
        dest.writeParcelable(this.principalDetail, flags);
    }

    public PrincipalTypesBean() {
    }

    protected PrincipalTypesBean(Parcel in) {
        this.principalTypeName = in.readString();
        this.principalTypeId = in.readLong();
        this.companyId = in.readLong();
        this.brandList = in.createTypedArrayList(BrandBean.CREATOR);
        // The given class loader resolves the class name that writeParcelable stored. This read
        // must stay last to match the write order.
        this.principalDetail = in.readParcelable(PrincipalDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrincipalTypesBean> CREATOR = new Parcelable.Creator<PrincipalTypesBean>() {
        @Override
        public PrincipalTypesBean createFromParcel(Parcel source) {
            return new PrincipalTypesBean(source);
        }

        @Override
        public PrincipalTypesBean[] newArray(int size) {
            return new PrincipalTypesBean[size];
        }
    };
}
