/*
 * Holds three int ids (the design scheme, the designer user and the project) and parcels them as
 * three ints in that order. The Parcel constructor reads them back in the same order.
 */
package com.dorderia.renovation_c.pojo.renovation.negotiation;

import android.os.Parcel;
import android.os.Parcelable;

public class DesignSchemeList implements Parcelable {
    /**
     * These ids are ints, so every value must fit in 32 bits. MaterialManagementBean keeps its
     * designer user id as a long, so copying a value from there needs a narrowing cast.
     */
    private int designSchemeId;
    private int designerUserId;
    private int projectId;

    public void setDesignSchemeId(int designSchemeId) {
        this.designSchemeId = designSchemeId;
    }

    public int getDesignSchemeId() {
        return designSchemeId;
    }

    public void setDesignerUserId(int designerUserId) {
        this.designerUserId = designerUserId;
    }

    public int getDesignerUserId() {
        return designerUserId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.designSchemeId);
        dest.writeInt(this.designerUserId);
        dest.writeInt(this.projectId);
    }

    public DesignSchemeList() {
    }

    protected DesignSchemeList(Parcel in) {
        this.designSchemeId = in.readInt();
        this.designerUserId = in.readInt();
        this.projectId = in.readInt();
    }

    /**
     * Creator here is Parcelable.Creator, reached through the nested type the class inherits by
     * implementing Parcelable.
     */
    public static final Creator<DesignSchemeList> CREATOR = new Creator<DesignSchemeList>() {
        @Override
        public DesignSchemeList createFromParcel(Parcel source) {
            return new DesignSchemeList(source);
        }

        @Override
        public DesignSchemeList[] newArray(int size) {
            return new DesignSchemeList[size];
        }
    };
}
