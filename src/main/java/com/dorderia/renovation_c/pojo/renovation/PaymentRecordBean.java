/*
 * Carries one payment entry for a project, with its amount, time, note, type and attached images,
 * and passes it between Android components as a Parcelable. writeToParcel writes the eight fields
 * in a fixed order and the Parcel constructor reads them back in that same order. CREATOR is the
 * entry point the platform calls to rebuild an instance. Swapping or dropping a step on either
 * side shifts every later read onto the wrong bytes.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class PaymentRecordBean implements Parcelable {

    private int companyId;
    private long paymentTime;
    /**
     * Kept as BigDecimal so the amount holds exact decimal digits; Parcel has no BigDecimal
     * writer, so it goes through Java serialization.
     */
    private BigDecimal paymentAmount;
    private String paymentNote;
    private int paymentRecordId;
    private List<ImagesBean> paymentRecordImages;
    private String paymentType;
    /**
     * A long here, while ProjectBean keeps its projectId as an int; the parcel uses writeLong and
     * readLong to match this type.
     */
    private long projectId;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentNote() {
        return paymentNote;
    }

    public void setPaymentNote(String paymentNote) {
        this.paymentNote = paymentNote;
    }

    public int getPaymentRecordId() {
        return paymentRecordId;
    }

    public void setPaymentRecordId(int paymentRecordId) {
        this.paymentRecordId = paymentRecordId;
    }

    public List<ImagesBean> getPaymentRecordImages() {
        return paymentRecordImages;
    }

    public void setPaymentRecordImages(List<ImagesBean> paymentRecordImages) {
        this.paymentRecordImages = paymentRecordImages;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.companyId);
        dest.writeLong(this.paymentTime);
        // BigDecimal is Serializable, so writeSerializable can carry it, including null; the
        // constructor casts the value back.
        dest.writeSerializable(this.paymentAmount);
        dest.writeString(this.paymentNote);
        dest.writeInt(this.paymentRecordId);
        // writeTypedList writes a count and then each ImagesBean without a class name, so the
        // reader must use ImagesBean.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.paymentRecordImages);
        dest.writeString(this.paymentType);
        dest.writeLong(this.projectId);
    }

    public PaymentRecordBean() {
    }

    protected PaymentRecordBean(Parcel in) {
        this.companyId = in.readInt();
        this.paymentTime = in.readLong();
        this.paymentAmount = (BigDecimal) in.readSerializable();
        this.paymentNote = in.readString();
        this.paymentRecordId = in.readInt();
        this.paymentRecordImages = in.createTypedArrayList(ImagesBean.CREATOR);
        this.paymentType = in.readString();
        this.projectId = in.readLong();
    }

    public static final Parcelable.Creator<PaymentRecordBean> CREATOR = new Parcelable.Creator<PaymentRecordBean>() {
        @Override
        public PaymentRecordBean createFromParcel(Parcel source) {
            return new PaymentRecordBean(source);
        }

        @Override
        public PaymentRecordBean[] newArray(int size) {
            return new PaymentRecordBean[size];
        }
    };
}
