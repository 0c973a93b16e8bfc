/*
 * Holds one main-material order line for a project: brand, supplier, type and model names, several
 * ids, an entry time, an order amount, a cooperation flag and a list of image records. It crosses
 * Android component boundaries through a Parcel. writeToParcel writes sixteen fields in a fixed
 * order, the protected Parcel constructor reads them in the same order, and CREATOR is the
 * platform's way in. Each kind of field uses its own Parcel call: boxed Integers through
 * writeValue, the boolean as a byte, BigDecimal through Java serialization, and the image list as
 * a typed list. The read side must use the matching call at the matching position.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 业主订单详情-类型下列表
 */
public class PrincipalDetailsBean implements Parcelable {
    /**
     * brandId : 4
     * brandName : 品牌测试1
     * companyId : 1
     * cooperation : true
     * entryTime : 1569221486609
     * orderMoney : 200
     * principalDetailId : 3fa85f64-5717-4562-b3fc-2c963f66afa6
     * principalDetailImages : [{"principalDetailImageId":"3fa85f64-5717-4562-b3fc-2c963f66afa6","principalDetailId":"3fa85f64-5717-4562-b3fc-2c963f66afa6","imagePath":"3fa85f64-5717-4562-b3fc-2c963f66afa6","imageIndex":0}]
     * principalId : 3
     * principalModel : 品牌型号测试1
     * principalTypeId : 1
     * principalTypeName : 主材类型测试-1
     * projectId : 1
     * supplierId : 2
     * supplierName : 供应商测试1
     * supplierPhone : 手机号码
     */

    private Integer brandId;
    private String brandName;
    /**
     * The id fields are boxed Integer so a missing value can stay null. The parcel code writes
     * them with writeValue, which accepts null; writeInt would fail when unboxing a null.
     */
    private Integer companyId;
    private boolean cooperation;
    private long entryTime;
    /**
     * BigDecimal keeps the amount's exact decimal digits and scale. For example, 200.50 stays
     * 200.50 instead of becoming a binary floating-point approximation.
     */
    private BigDecimal orderMoney;
    /**
     * This id is a String, unlike the Integer ids, and is written with writeString.
     */
    private String principalDetailId;
    /**
     * List of PrincipalDetailImagesBean records. A null list survives a parcel round trip as null.
     */
    private List<PrincipalDetailImagesBean> principalDetailImages;
    private Integer principalId;
    private String principalModel;
    private Integer principalTypeId;
    private String principalTypeName;
    private Integer projectId;
    private Integer supplierId;
    private String supplierName;
    private String supplierPhone;//手机号码


    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public boolean isCooperation() {
        return cooperation;
    }

    public void setCooperation(boolean cooperation) {
        this.cooperation = cooperation;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPrincipalDetailId() {
        return principalDetailId;
    }

    public void setPrincipalDetailId(String principalDetailId) {
        this.principalDetailId = principalDetailId;
    }

    public List<PrincipalDetailImagesBean> getPrincipalDetailImages() {
        return principalDetailImages;
    }

    public void setPrincipalDetailImages(List<PrincipalDetailImagesBean> principalDetailImages) {
        this.principalDetailImages = principalDetailImages;
    }

    public Integer getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }

    public String getPrincipalModel() {
        return principalModel;
    }

    public void setPrincipalModel(String principalModel) {
        this.principalModel = principalModel;
    }

    public Integer getPrincipalTypeId() {
        return principalTypeId;
    }

    public void setPrincipalTypeId(Integer principalTypeId) {
        this.principalTypeId = principalTypeId;
    }

    public String getPrincipalTypeName() {
        return principalTypeName;
    }

    public void setPrincipalTypeName(String principalTypeName) {
        this.principalTypeName = principalTypeName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }




    /**
     * Leaves all references null, entryTime 0 and cooperation false.
     */
    public PrincipalDetailsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag and then the value, so a null Integer is stored as a null
        // tag and comes back as null.
        dest.writeValue(this.brandId);
        dest.writeString(this.brandName);
        dest.writeValue(this.companyId);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.cooperation ? (byte) 1 : (byte) 0);
        dest.writeLong(this.entryTime);
        // Java serialization writes the BigDecimal with its unscaled value and scale, so 200.50
        // returns with scale 2. A null amount round-trips as null.
        dest.writeSerializable(this.orderMoney);
        dest.writeString(this.principalDetailId);
        // Written as a count followed by each element, or -1 for a null list.
        dest.writeTypedList(this.principalDetailImages);
        dest.writeValue(this.principalId);
        dest.writeString(this.principalModel);
        dest.writeValue(this.principalTypeId);
        dest.writeString(this.principalTypeName);
        dest.writeValue(this.projectId);
        dest.writeValue(this.supplierId);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierPhone);
    }

    /**
     * Every read mirrors the write at the same position. Adding a field to only one of the two
     * methods would shift all later reads, for example reading a string where a long was written.
     */
    protected PrincipalDetailsBean(Parcel in) {
        // readValue returns an Object chosen by the stored tag. The cast to Integer relies on
        // writeToParcel having written an Integer or null at this position.
        this.brandId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brandName = in.readString();
        this.companyId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.cooperation = in.readByte() != 0;
        this.entryTime = in.readLong();
        // The cast is needed because readSerializable returns Serializable.
        this.orderMoney = (BigDecimal) in.readSerializable();
        this.principalDetailId = in.readString();
        // Elements are rebuilt through PrincipalDetailImagesBean.CREATOR, and a stored count of -1
        // gives null.
        this.principalDetailImages = in.createTypedArrayList(PrincipalDetailImagesBean.CREATOR);
        this.principalId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.principalModel = in.readString();
        this.principalTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.principalTypeName = in.readString();
        this.projectId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.supplierId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.supplierName = in.readString();
        this.supplierPhone = in.readString();
    }

    public static final Creator<PrincipalDetailsBean> CREATOR = new Creator<PrincipalDetailsBean>() {
        @Override
        public PrincipalDetailsBean createFromParcel(Parcel source) {
            return new PrincipalDetailsBean(source);
        }

        @Override
        public PrincipalDetailsBean[] newArray(int size) {
            return new PrincipalDetailsBean[size];
        }
    };
}
