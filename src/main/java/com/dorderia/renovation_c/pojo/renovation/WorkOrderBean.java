/*
 * Describes a work order: its submitter, description, address, status and images, along with any
 * evaluation, its time and its images. It moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fifteen fields in one shared order that
 * differs from the declaration order, so edits must follow the write sequence, not the field list.
 * CREATOR hands the constructor to the platform. getContractNumber is the only accessor that
 * changes a value on the way out; the others return fields as stored.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;

import java.util.List;

/**
 * @Package com.dorderia.renovation_c.pojo.renovation
 */
public class WorkOrderBean implements Parcelable {

    private String contractNumber;
    private String description;
    private String detailedAddress;
    private List<ImageBean> evaluateImageList;
    /**
     * Set independently of evaluate and evaluateTime; nothing in this class keeps the flag and
     * those fields in step.
     */
    private boolean hasEvaluate;
    private int projectId;
    private int workOrderId;
    private long submitTime;
    private String submitterName;
    private String submitterUsername;
    private List<ImageBean> workOrderImageList;
    private String workOrderStatus;
    private long evaluateTime;
    private String evaluate;  //评价
    private String projectName;


    /**
     * Maps null to an empty string so callers can use the result directly; the field itself stays
     * null, and writeToParcel sends the raw field, so the null survives parcelling and becomes an
     * empty string again only on the next call.
     */
    public String getContractNumber() {
        return  contractNumber == null ? "" : contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public List<ImageBean> getEvaluateImageList() {
        return evaluateImageList;
    }

    public void setEvaluateImageList(List<ImageBean> evaluateImageList) {
        this.evaluateImageList = evaluateImageList;
    }

    public boolean isHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(boolean hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getSubmitterUsername() {
        return submitterUsername;
    }

    public void setSubmitterUsername(String submitterUsername) {
        this.submitterUsername = submitterUsername;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public List<ImageBean> getWorkOrderImageList() {
        return workOrderImageList;
    }

    public void setWorkOrderImageList(List<ImageBean> workOrderImageList) {
        this.workOrderImageList = workOrderImageList;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public long getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(long evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }


    /**
     * Empty instance for code that fills fields through the setters; the Parcel constructor is
     * separate and protected.
     */
    public WorkOrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contractNumber);
        dest.writeString(this.description);
        dest.writeString(this.detailedAddress);
        // Both image lists are sent with writeTypedList, so each element is written without a
        // class name and must be read with ImageBean.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.evaluateImageList);
        // true is written as byte 1 and false as 0; the constructor reads any nonzero byte as
        // true.
        dest.writeByte(this.hasEvaluate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.projectId);
        // projectName follows projectId here even though it is declared last, and the constructor
        // reads it at the same point; keep both sides aligned.
        dest.writeString(this.projectName);
        dest.writeLong(this.submitTime);
        dest.writeString(this.submitterName);
        dest.writeString(this.submitterUsername);
        dest.writeInt(this.workOrderId);
        dest.writeTypedList(this.workOrderImageList);
        dest.writeString(this.workOrderStatus);
        dest.writeLong(this.evaluateTime);
        dest.writeString(this.evaluate);
    }

    protected WorkOrderBean(Parcel in) {
        this.contractNumber = in.readString();
        this.description = in.readString();
        this.detailedAddress = in.readString();
        this.evaluateImageList = in.createTypedArrayList(ImageBean.CREATOR);
        this.hasEvaluate = in.readByte() != 0;
        this.projectId = in.readInt();
        this.projectName = in.readString();
        this.submitTime = in.readLong();
        this.submitterName = in.readString();
        this.submitterUsername = in.readString();
        this.workOrderId = in.readInt();
        this.workOrderImageList = in.createTypedArrayList(ImageBean.CREATOR);
        this.workOrderStatus = in.readString();
        // evaluateTime and evaluate are read last because they are written last; any field placed
        // after them must be appended at the same position on both sides.
        this.evaluateTime=in.readLong();
        this.evaluate=in.readString();
    }

    /**
     * The platform looks up this public static field by name to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<WorkOrderBean> CREATOR = new Parcelable.Creator<WorkOrderBean>() {
        @Override
        public WorkOrderBean createFromParcel(Parcel source) {
            return new WorkOrderBean(source);
        }

        @Override
        public WorkOrderBean[] newArray(int size) {
            return new WorkOrderBean[size];
        }
    };
}
