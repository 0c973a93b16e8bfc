/*
 * Holds one main-material type entry (company and type ids, an image id, a name, a sort order and
 * a finished flag). It is the element type that PrincipalTypeBean stores in its list.
 * writeToParcel writes the six fields in declaration order, and the protected Parcel constructor
 * reads them back in that order. PrincipalTypeBean reaches this class through CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

public class PrincipalTypeListBean implements Parcelable {
    /**
     * companyId : 1
     * finished : true
     * principalTypeId : 1
     * principalTypeImageId : 1
     * principalTypeName : 主材类型测试-1
     * sortOrder : 0
     */

    private int companyId;
    private boolean finished;
    private int principalTypeId;
    private int principalTypeImageId;
    private String principalTypeName;
    /**
     * Stored as given; nothing in this class sorts by it.
     */
    private int sortOrder;

    public String getPrincipalTypeName() {
        return principalTypeName;
    }

    public void setPrincipalTypeName(String principalTypeName) {
        this.principalTypeName = principalTypeName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getPrincipalTypeId() {
        return principalTypeId;
    }

    public void setPrincipalTypeId(int principalTypeId) {
        this.principalTypeId = principalTypeId;
    }

    public int getPrincipalTypeImageId() {
        return principalTypeImageId;
    }

    public void setPrincipalTypeImageId(int principalTypeImageId) {
        this.principalTypeImageId = principalTypeImageId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Leaves the ints 0, the name null and finished false.
     */
    public PrincipalTypeListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.companyId);
        // finished is sent as one byte, 1 for true and 0 for false.
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeInt(this.principalTypeId);
        dest.writeInt(this.principalTypeImageId);
        dest.writeString(this.principalTypeName);
        dest.writeInt(this.sortOrder);
    }

    /**
     * Reads an int, a byte, two ints, a string and an int, mirroring writeToParcel. Changing the
     * order on only one side would misalign every later field.
     */
    protected PrincipalTypeListBean(Parcel in) {
        this.companyId = in.readInt();
        this.finished = in.readByte() != 0;
        this.principalTypeId = in.readInt();
        this.principalTypeImageId = in.readInt();
        this.principalTypeName = in.readString();
        this.sortOrder = in.readInt();
    }

    public static final Creator<PrincipalTypeListBean> CREATOR = new Creator<PrincipalTypeListBean>() {
        @Override
        public PrincipalTypeListBean createFromParcel(Parcel source) {
            return new PrincipalTypeListBean(source);
        }

        @Override
        public PrincipalTypeListBean[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new PrincipalTypeListBean[size];
        }
    };
}
