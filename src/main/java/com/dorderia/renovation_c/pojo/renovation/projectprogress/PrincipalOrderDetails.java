/*
 * Holds a single order-line summary (brand name, model, material type name, amount and cooperation
 * flag). It is the element type PrincipalOrdersBean keeps in its order list. writeToParcel writes
 * the five fields in order and the protected Parcel constructor reads them back in the same order.
 * PrincipalOrdersBean uses CREATOR to rebuild each element.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PrincipalOrderDetails implements Parcelable {
    /**
     * brandName : 供应商测试1
     * cooperation : true
     * orderMoney : 2
     * principalModel : 品牌型号测试1
     * principalTypeName : 主材类型测试-1
     */

    private String brandName;
    private boolean cooperation;
    /**
     * BigDecimal keeps the exact decimal amount. It is parcelled through Java serialization rather
     * than as a primitive, and null is preserved.
     */
    private BigDecimal orderMoney;
    private String principalModel;
    private String principalTypeName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getPrincipalModel() {
        return principalModel;
    }

    public void setPrincipalModel(String principalModel) {
        this.principalModel = principalModel;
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
        dest.writeString(this.brandName);
        // The boolean is sent as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.cooperation ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.orderMoney);
        dest.writeString(this.principalModel);
        dest.writeString(this.principalTypeName);
    }

    /**
     * Leaves the strings and amount null and cooperation false.
     */
    public PrincipalOrderDetails() {
    }

    /**
     * Reads a string, a byte, a serializable, a string and a string, matching the write order.
     * Reordering either side would misread every later field.
     */
    protected PrincipalOrderDetails(Parcel in) {
        this.brandName = in.readString();
        this.cooperation = in.readByte() != 0;
        this.orderMoney = (BigDecimal) in.readSerializable();
        this.principalModel = in.readString();
        this.principalTypeName = in.readString();
    }

    public static final Parcelable.Creator<PrincipalOrderDetails> CREATOR = new Parcelable.Creator<PrincipalOrderDetails>() {
        @Override
        public PrincipalOrderDetails createFromParcel(Parcel source) {
            return new PrincipalOrderDetails(source);
        }

        @Override
        public PrincipalOrderDetails[] newArray(int size) {
            // Returns an array of nulls of the requested length for the Parcel to fill.
            return new PrincipalOrderDetails[size];
        }
    };
}
