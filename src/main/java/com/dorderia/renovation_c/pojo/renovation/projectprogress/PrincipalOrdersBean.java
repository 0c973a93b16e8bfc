/*
 * Holds an owner's main-material order summary (a total amount, a yield value and a list of
 * PrincipalOrderDetails lines) and passes it through a Parcel. writeToParcel writes the total, the
 * list, then the yield. The protected Parcel constructor reads them back in that order, rebuilding
 * list elements through PrincipalOrderDetails.CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 业主订单实体类
 */
public class PrincipalOrdersBean implements Parcelable {

    /**
     * orderCountMoney : 4
     * orderDetails : [{"brandId":1,"brandName":"品牌名称11","supplierId":0,"principalModel":"主材型号1","principalId":1,"orderMoney":1,"cooperation":true,"principalTypeName":"主材类型-1"},{"brandId":2,"brandName":"品牌名称2-2","supplierId":0,"principalModel":"主材型号2-2","principalId":0,"orderMoney":3,"cooperation":true,"principalTypeName":"主材类型-1"}]
     * yield : 1.2
     */

    private BigDecimal orderCountMoney;
    private List<PrincipalOrderDetails> orderDetails;
    /**
     * Like the total, yield is a BigDecimal and is stored as received. This class performs no
     * arithmetic on either value or on the detail amounts.
     */
    private BigDecimal yield;

    public BigDecimal getOrderCountMoney() {
        return orderCountMoney;
    }

    public void setOrderCountMoney(BigDecimal orderCountMoney) {
        this.orderCountMoney = orderCountMoney;
    }

    public List<PrincipalOrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<PrincipalOrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public BigDecimal getYield() {
        return yield;
    }

    public void setYield(BigDecimal yield) {
        this.yield = yield;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable stores each BigDecimal with its scale, so 1.2 comes back as 1.2 and
        // null comes back as null.
        dest.writeSerializable(this.orderCountMoney);
        dest.writeTypedList(this.orderDetails);
        dest.writeSerializable(this.yield);
    }

    public PrincipalOrdersBean() {
    }

    protected PrincipalOrdersBean(Parcel in) {
        this.orderCountMoney = (BigDecimal) in.readSerializable();
        // The list sits between the two serialized values, so it must be read second. It is null
        // if the count written was -1.
        this.orderDetails = in.createTypedArrayList(PrincipalOrderDetails.CREATOR);
        this.yield = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<PrincipalOrdersBean> CREATOR = new Parcelable.Creator<PrincipalOrdersBean>() {
        @Override
        public PrincipalOrdersBean createFromParcel(Parcel source) {
            return new PrincipalOrdersBean(source);
        }

        @Override
        public PrincipalOrdersBean[] newArray(int size) {
            // Returns an array of nulls sized by the caller.
            return new PrincipalOrdersBean[size];
        }
    };
}
