/*
 * Carries a review result text, the ids of the reviewer and designer users, and a list of
 * principal types, and parcels them as one unit. Each principal type is written through
 * PrincipalTypesBean, which in turn writes its brands and their suppliers, so the whole nested
 * tree travels in a single parcel.
 */
package com.dorderia.renovation_c.pojo.renovation.mysite;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MaterialManagementBean implements Parcelable {
    private String auditResult;//审核意见
    private long auditorUserId;//审核人
    private long designerUserId;//设计师id
    private List<PrincipalTypesBean> principalTypes;

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public long getAuditorUserId() {
        return auditorUserId;
    }

    public void setAuditorUserId(long auditorUserId) {
        this.auditorUserId = auditorUserId;
    }

    public List<PrincipalTypesBean> getPrincipalTypes() {
        return principalTypes;
    }

    public void setPrincipalTypes(List<PrincipalTypesBean> principalTypes) {
        this.principalTypes = principalTypes;
    }

    public long getDesignerUserId() {
        return designerUserId;
    }

    public void setDesignerUserId(long designerUserId) {
        this.designerUserId = designerUserId;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditResult);
        dest.writeLong(this.auditorUserId);
        // The parcel order is result, auditor, types, designer, which differs from the order the
        // fields are declared in. Only the match with the Parcel constructor matters, so reorder
        // both together or neither.
        dest.writeTypedList(this.principalTypes);
        dest.writeLong(this.designerUserId);
    }

    public MaterialManagementBean() {
    }

    protected MaterialManagementBean(Parcel in) {
        this.auditResult = in.readString();
        this.auditorUserId = in.readLong();
        // The list is rebuilt as an ArrayList through the element type's CREATOR. A null list that
        // was written reads back as null.
        this.principalTypes = in.createTypedArrayList(PrincipalTypesBean.CREATOR);
        this.designerUserId = in.readLong();
    }

    public static final Parcelable.Creator<MaterialManagementBean> CREATOR = new Parcelable.Creator<MaterialManagementBean>() {
        @Override
        public MaterialManagementBean createFromParcel(Parcel source) {
            return new MaterialManagementBean(source);
        }

        @Override
        public MaterialManagementBean[] newArray(int size) {
            return new MaterialManagementBean[size];
        }
    };
}
