/*
 * Records one principal detail: the ids that link it to a principal, company, project, principal
 * type, brand and supplier, a cooperation flag, an order amount, and display names for brand,
 * supplier and type. It is a plain getter and setter holder that is also Parcelable. writeToParcel
 * and the Parcel constructor walk the same twelve values in the same order. The stream carries no
 * field tags, so a single mismatch shifts every read that follows it.
 */
package com.dorderia.renovation_c.pojo.renovation.mysite;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PrincipalDetailBean implements Parcelable {
    private long principalDetailId;//负责人明细ID
    private long principalId;//负责人ID
    private long companyId;//公司ID
    private long projectId;//项目ID
    private long principalTypeId;//负责人分类ID
    private long brandId;//商品品牌ID
    private long supplierId;//供应商ID
    /**
     * Parcelled as one byte, 1 for true and 0 for false. The read side treats any non-zero byte as
     * true.
     */
    private boolean cooperation;//是否已合作
    /**
     * BigDecimal is Serializable but not Parcelable, so the amount goes through Java
     * serialization. A null amount is allowed and reads back as null.
     */
    private BigDecimal orderMoney;//下单金额

    private String brandName;//品牌名称
    private String supplierName;//供应商名称
    private String principalTypeName;//类型名称

    public long getPrincipalDetailId() {
        return principalDetailId;
    }

    public void setPrincipalDetailId(long principalDetailId) {
        this.principalDetailId = principalDetailId;
    }

    public long getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(long principalId) {
        this.principalId = principalId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getPrincipalTypeId() {
        return principalTypeId;
    }

    public void setPrincipalTypeId(long principalTypeId) {
        this.principalTypeId = principalTypeId;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public boolean isCooperation() {
        return cooperation;
    }

    public void setCooperation(boolean cooperation) {
        this.cooperation = cooperation;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPrincipalTypeName() {
        return principalTypeName;
    }

    public void setPrincipalTypeName(String principalTypeName) {
        this.principalTypeName = principalTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.principalDetailId);
        dest.writeLong(this.principalId);
        dest.writeLong(this.companyId);
        dest.writeLong(this.projectId);
        dest.writeLong(this.principalTypeId);
        dest.writeLong(this.brandId);
        dest.writeLong(this.supplierId);
        dest.writeByte(this.cooperation ? (byte) 1 : (byte) 0);
        // Serialization writes class data along with the value, which makes it larger than the
        // long and string writes around it. The constructor casts the result of readSerializable
        // back to BigDecimal.
        dest.writeSerializable(this.orderMoney);
        dest.writeString(this.brandName);
        dest.writeString(this.supplierName);
        dest.writeString(this.principalTypeName);
    }

    public PrincipalDetailBean() {
    }

    /**
     * Fields are read strictly in writeToParcel order. Reading a long where a byte or string was
     * written would return a wrong value and misalign every later field.
     */
    protected PrincipalDetailBean(Parcel in) {
        this.principalDetailId = in.readLong();
        this.principalId = in.readLong();
        this.companyId = in.readLong();
        this.projectId = in.readLong();
        this.principalTypeId = in.readLong();
        this.brandId = in.readLong();
        this.supplierId = in.readLong();
        this.cooperation = in.readByte() != 0;
        this.orderMoney = (BigDecimal) in.readSerializable();
        this.brandName = in.readString();
        this.supplierName = in.readString();
        this.principalTypeName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. PrincipalTypesBean reads
     * its nested detail with this class's loader, which resolves to this creator.
     */
    public static final Parcelable.Creator<PrincipalDetailBean> CREATOR = new Parcelable.Creator<PrincipalDetailBean>() {
        @Override
        public PrincipalDetailBean createFromParcel(Parcel source) {
            return new PrincipalDetailBean(source);
        }

        @Override
        public PrincipalDetailBean[] newArray(int size) {
            return new PrincipalDetailBean[size];
        }
    };
}
