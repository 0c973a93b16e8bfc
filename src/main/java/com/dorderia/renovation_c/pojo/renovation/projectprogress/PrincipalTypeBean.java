/*
 * Wraps an operate flag and a list of PrincipalTypeListBean material types, and passes both
 * through a Parcel. The flag is written first as a byte and the list second. The protected
 * constructor reads them in that order, rebuilding list items through
 * PrincipalTypeListBean.CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 业主订单-主材类型实体类
 */
public class PrincipalTypeBean implements Parcelable {
    /**
     * operate : true
     * principalTypes : [{"companyId":1,"finished":true,"principalTypeId":1,"principalTypeImageId":1,"principalTypeName":"主材类型测试-1","sortOrder":0},{"companyId":1,"finished":true,"principalTypeId":2,"principalTypeImageId":2,"principalTypeName":"主材类型测试-2","sortOrder":0}]
     */

    private boolean operate;
    private List<PrincipalTypeListBean> principalTypes;

    public boolean isOperate() {
        return operate;
    }

    public void setOperate(boolean operate) {
        this.operate = operate;
    }

    public List<PrincipalTypeListBean> getPrincipalTypes() {
        return principalTypes;
    }

    public void setPrincipalTypes(List<PrincipalTypeListBean> principalTypes) {
        this.principalTypes = principalTypes;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0. Reading treats any nonzero byte as true.
        dest.writeByte(this.operate ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.principalTypes);
    }

    public PrincipalTypeBean() {
    }

    protected PrincipalTypeBean(Parcel in) {
        this.operate = in.readByte() != 0;
        // Returns null when a null list was written, so callers must handle null as well as an
        // empty list.
        this.principalTypes = in.createTypedArrayList(PrincipalTypeListBean.CREATOR);
    }

    public static final Parcelable.Creator<PrincipalTypeBean> CREATOR = new Parcelable.Creator<PrincipalTypeBean>() {
        @Override
        public PrincipalTypeBean createFromParcel(Parcel source) {
            return new PrincipalTypeBean(source);
        }

        @Override
        public PrincipalTypeBean[] newArray(int size) {
            return new PrincipalTypeBean[size];
        }
    };
}
