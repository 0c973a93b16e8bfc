/*
 * Holds a node's latest acceptance record, a to-do flag and the related project, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * three fields in the same fixed order, and CREATOR lets the platform rebuild instances from that
 * stream.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeAcceptanceBean implements Parcelable {
    private AcceptInvitationBean lastAcceptance;
    private boolean needTodo;
    private ProjectBean project;

    public AcceptInvitationBean getLastAcceptance() {
        return lastAcceptance;
    }

    public void setLastAcceptance(AcceptInvitationBean lastAcceptance) {
        this.lastAcceptance = lastAcceptance;
    }

    public boolean isNeedTodo() {
        return needTodo;
    }

    public void setNeedTodo(boolean needTodo) {
        this.needTodo = needTodo;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested beans are written through writeParcelable, which stores the class name with the
        // contents and allows null, so readParcelable later needs a class loader that can find
        // that class.
        dest.writeParcelable(this.lastAcceptance, flags);
        // The boolean is sent as one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.needTodo ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.project, flags);
    }

    public NodeAcceptanceBean() {
    }

    protected NodeAcceptanceBean(Parcel in) {
        this.lastAcceptance = in.readParcelable(AcceptInvitationBean.class.getClassLoader());
        this.needTodo = in.readByte() != 0;
        this.project = in.readParcelable(ProjectBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<NodeAcceptanceBean> CREATOR = new Parcelable.Creator<NodeAcceptanceBean>() {
        @Override
        public NodeAcceptanceBean createFromParcel(Parcel source) {
            return new NodeAcceptanceBean(source);
        }

        @Override
        public NodeAcceptanceBean[] newArray(int size) {
            return new NodeAcceptanceBean[size];
        }
    };
}
