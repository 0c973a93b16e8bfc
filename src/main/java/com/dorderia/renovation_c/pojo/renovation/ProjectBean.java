/*
 * Holds one renovation project: customer and address details, the user ids and names of the
 * designer, supervisor and project manager, status strings, tags, a schedule and chat groups, and
 * moves it between Android components as a Parcelable. writeToParcel writes the thirty-nine fields
 * in declaration order and the Parcel constructor reads them back in that same order, so each read
 * consumes exactly what the matching write produced. CREATOR exposes that constructor to the
 * platform. Nested values use three mechanisms: a typed list, a nested Parcelable and a generic
 * list. Each one needs its matching reader.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.message.bean.GroupBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 项目Bean类
 */
public class ProjectBean implements Parcelable {

    /**
     * Int ids default to 0 when never set, and the parcel carries that 0 unchanged, so after a
     * round trip an unset id and an id of 0 look the same.
     */
    private int projectId;
    private String customerNumber;
    private String customerName;
    /**
     * User ids are plain ints sent with writeInt, so they are never null, unlike the name strings
     * further down.
     */
    private int customerUserId;
    private int designerUserId;
    private int supervisionUserId;
    /**
     * The address is kept as separate strings for quarters, building, unit and room; this class
     * does not combine or check them.
     */
    private String residentialQuartersName;
    private String building;
    private String unit;
    private String room;
    private String layoutName;
    /**
     * Kept as BigDecimal for exact decimal digits; because Parcel has no BigDecimal writer, it
     * travels through Java serialization.
     */
    private BigDecimal area;
    private String styleName;
    private String contactPhoneNumber;
    private String subLayoutName;
    /**
     * entryTime and signingTime are longs sent with writeLong; this class attaches no unit or time
     * zone to them.
     */
    private long entryTime;
    private String projectName;
    private int projectManagerUserId;
    private long signingTime;
    private String designerDepartmentName;
    private String designerName;
    private String designerPosition;
    private String supervisionDepartmentName;
    private String supervisionPosition;
    private String supervisionName;
    private String projectManagerName;
    /**
     * Sent as a typed list, so every element must be a CompleteProjectTagBean and is rebuilt
     * through that class's CREATOR.
     */
    private List<CompleteProjectTagBean> tagList;
    /**
     * Status values are free strings here, as are the two change status fields below; this class
     * enforces no fixed set of values.
     */
    private String projectStatus;
    private int customerServiceDeptartmentManagerUserId;
    private int engineeringManagerUserId;
    /**
     * A single nested Parcelable; unlike the lists, it is written with its class name and read
     * back with the PlanListBean class loader.
     */
    private PlanListBean schedule;
    /**
     * This flag and onbuilding below are each sent as one byte.
     */
    private boolean settlementStatus;
    /**
     * Stored apart from projectManagerUserId; this class keeps no rule linking the two values.
     */
    private int selectedProjectManagerUserId;
    private String changeDesignerProjectStatus;
    private String changeProjectManagerProjectStatus;
    private String settlementInfo;
    private boolean onbuilding;
    /**
     * A plain int like the ids; it is parcelled as it is, and this class never compares or changes
     * it.
     */
    private int projectManagerVersion;
    /**
     * The only list sent with writeList and readList; after unparcelling it always refers to a new
     * ArrayList, never null.
     */
    private List<GroupBean> groupList;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(int customerUserId) {
        this.customerUserId = customerUserId;
    }

    public int getDesignerUserId() {
        return designerUserId;
    }

    public void setDesignerUserId(int designerUserId) {
        this.designerUserId = designerUserId;
    }

    public int getSupervisionUserId() {
        return supervisionUserId;
    }

    public void setSupervisionUserId(int supervisionUserId) {
        this.supervisionUserId = supervisionUserId;
    }

    public String getResidentialQuartersName() {
        return residentialQuartersName;
    }

    public void setResidentialQuartersName(String residentialQuartersName) {
        this.residentialQuartersName = residentialQuartersName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getSubLayoutName() {
        return subLayoutName;
    }

    public void setSubLayoutName(String subLayoutName) {
        this.subLayoutName = subLayoutName;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectManagerUserId() {
        return projectManagerUserId;
    }

    public void setProjectManagerUserId(int projectManagerUserId) {
        this.projectManagerUserId = projectManagerUserId;
    }

    public long getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(long signingTime) {
        this.signingTime = signingTime;
    }

    public String getDesignerDepartmentName() {
        return designerDepartmentName;
    }

    public void setDesignerDepartmentName(String designerDepartmentName) {
        this.designerDepartmentName = designerDepartmentName;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getDesignerPosition() {
        return designerPosition;
    }

    public void setDesignerPosition(String designerPosition) {
        this.designerPosition = designerPosition;
    }

    public String getSupervisionDepartmentName() {
        return supervisionDepartmentName;
    }

    public void setSupervisionDepartmentName(String supervisionDepartmentName) {
        this.supervisionDepartmentName = supervisionDepartmentName;
    }

    public String getSupervisionPosition() {
        return supervisionPosition;
    }

    public void setSupervisionPosition(String supervisionPosition) {
        this.supervisionPosition = supervisionPosition;
    }

    public String getSupervisionName() {
        return supervisionName;
    }

    public void setSupervisionName(String supervisionName) {
        this.supervisionName = supervisionName;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean and in its
     * next parcel.
     */
    public List<CompleteProjectTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<CompleteProjectTagBean> tagList) {
        this.tagList = tagList;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public int getCustomerServiceDeptartmentManagerUserId() {
        return customerServiceDeptartmentManagerUserId;
    }

    public void setCustomerServiceDeptartmentManagerUserId(int customerServiceDeptartmentManagerUserId) {
        this.customerServiceDeptartmentManagerUserId = customerServiceDeptartmentManagerUserId;
    }

    public int getEngineeringManagerUserId() {
        return engineeringManagerUserId;
    }

    public void setEngineeringManagerUserId(int engineeringManagerUserId) {
        this.engineeringManagerUserId = engineeringManagerUserId;
    }

    public PlanListBean getSchedule() {
        return schedule;
    }

    public void setSchedule(PlanListBean schedule) {
        this.schedule = schedule;
    }

    public boolean isSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(boolean settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public int getSelectedProjectManagerUserId() {
        return selectedProjectManagerUserId;
    }

    public void setSelectedProjectManagerUserId(int selectedProjectManagerUserId) {
        this.selectedProjectManagerUserId = selectedProjectManagerUserId;
    }

    public String getChangeDesignerProjectStatus() {
        return changeDesignerProjectStatus;
    }

    public void setChangeDesignerProjectStatus(String changeDesignerProjectStatus) {
        this.changeDesignerProjectStatus = changeDesignerProjectStatus;
    }

    public String getChangeProjectManagerProjectStatus() {
        return changeProjectManagerProjectStatus;
    }

    public void setChangeProjectManagerProjectStatus(String changeProjectManagerProjectStatus) {
        this.changeProjectManagerProjectStatus = changeProjectManagerProjectStatus;
    }

    public String getSettlementInfo() {
        return settlementInfo;
    }

    public void setSettlementInfo(String settlementInfo) {
        this.settlementInfo = settlementInfo;
    }

    public boolean isOnbuilding() {
        return onbuilding;
    }

    public void setOnbuilding(boolean onbuilding) {
        this.onbuilding = onbuilding;
    }

    public int getProjectManagerVersion() {
        return projectManagerVersion;
    }

    public void setProjectManagerVersion(int projectManagerVersion) {
        this.projectManagerVersion = projectManagerVersion;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Returns 0 to mark that the parcelled contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract: each line below has a counterpart at the same position in
        // the Parcel constructor, and reordering or changing the type of any write shifts every
        // read after it.
        dest.writeInt(this.projectId);
        // writeString accepts null, so unset text fields survive a round trip as null.
        dest.writeString(this.customerNumber);
        dest.writeString(this.customerName);
        dest.writeInt(this.customerUserId);
        dest.writeInt(this.designerUserId);
        dest.writeInt(this.supervisionUserId);
        dest.writeString(this.residentialQuartersName);
        dest.writeString(this.building);
        dest.writeString(this.unit);
        dest.writeString(this.room);
        dest.writeString(this.layoutName);
        // area goes through writeSerializable; a null area is allowed and comes back null from
        // readSerializable.
        dest.writeSerializable(this.area);
        dest.writeString(this.styleName);
        dest.writeString(this.contactPhoneNumber);
        dest.writeString(this.subLayoutName);
        dest.writeLong(this.entryTime);
        dest.writeString(this.projectName);
        dest.writeInt(this.projectManagerUserId);
        dest.writeLong(this.signingTime);
        dest.writeString(this.designerDepartmentName);
        dest.writeString(this.designerName);
        dest.writeString(this.designerPosition);
        dest.writeString(this.supervisionDepartmentName);
        dest.writeString(this.supervisionPosition);
        dest.writeString(this.supervisionName);
        dest.writeString(this.projectManagerName);
        // writeTypedList writes a count and then each tag without a class name;
        // createTypedArrayList reads a null tagList back as null.
        dest.writeTypedList(this.tagList);
        dest.writeString(this.projectStatus);
        dest.writeInt(this.customerServiceDeptartmentManagerUserId);
        dest.writeInt(this.engineeringManagerUserId);
        // writeParcelable writes the PlanListBean class name before its contents and passes flags
        // on, so the nested write sees the same context.
        dest.writeParcelable(this.schedule, flags);
        // true is written as byte 1 and false as 0, and the constructor reads any nonzero byte as
        // true; onbuilding uses the same scheme below.
        dest.writeByte(this.settlementStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedProjectManagerUserId);
        dest.writeString(this.changeDesignerProjectStatus);
        dest.writeString(this.changeProjectManagerProjectStatus);
        dest.writeString(this.settlementInfo);
        dest.writeByte(this.onbuilding ? (byte) 1 : (byte) 0);
        dest.writeInt(this.projectManagerVersion);
        // writeList sends each element through writeValue with a type tag, so GroupBean elements
        // must be a kind writeValue accepts, and reading needs a class loader that can find
        // GroupBean.
        dest.writeList(this.groupList);
    }

    /**
     * No-argument constructor for callers that fill the bean through setters; all fields start at
     * 0, false or null.
     */
    public ProjectBean() {
    }

    /**
     * Reads back the stream from writeToParcel step by step; the types and order here must match
     * that method line for line.
     */
    protected ProjectBean(Parcel in) {
        this.projectId = in.readInt();
        this.customerNumber = in.readString();
        this.customerName = in.readString();
        this.customerUserId = in.readInt();
        this.designerUserId = in.readInt();
        this.supervisionUserId = in.readInt();
        this.residentialQuartersName = in.readString();
        this.building = in.readString();
        this.unit = in.readString();
        this.room = in.readString();
        this.layoutName = in.readString();
        // The cast expects a BigDecimal or null, as writeToParcel produces; any other object would
        // throw ClassCastException.
        this.area = (BigDecimal) in.readSerializable();
        this.styleName = in.readString();
        this.contactPhoneNumber = in.readString();
        this.subLayoutName = in.readString();
        this.entryTime = in.readLong();
        this.projectName = in.readString();
        this.projectManagerUserId = in.readInt();
        this.signingTime = in.readLong();
        this.designerDepartmentName = in.readString();
        this.designerName = in.readString();
        this.designerPosition = in.readString();
        this.supervisionDepartmentName = in.readString();
        this.supervisionPosition = in.readString();
        this.supervisionName = in.readString();
        this.projectManagerName = in.readString();
        // createTypedArrayList builds a new ArrayList through CompleteProjectTagBean.CREATOR, or
        // returns null when null was written.
        this.tagList = in.createTypedArrayList(CompleteProjectTagBean.CREATOR);
        this.projectStatus = in.readString();
        this.customerServiceDeptartmentManagerUserId = in.readInt();
        this.engineeringManagerUserId = in.readInt();
        // The PlanListBean class loader is passed so that the class name stored by writeParcelable
        // can be resolved.
        this.schedule = in.readParcelable(PlanListBean.class.getClassLoader());
        this.settlementStatus = in.readByte() != 0;
        this.selectedProjectManagerUserId = in.readInt();
        this.changeDesignerProjectStatus = in.readString();
        this.changeProjectManagerProjectStatus = in.readString();
        this.settlementInfo = in.readString();
        this.onbuilding = in.readByte() != 0;
        this.projectManagerVersion = in.readInt();
        // readList fills an existing list rather than returning one, so a new ArrayList has to be
        // created first.
        this.groupList = new ArrayList<GroupBean>();
        in.readList(this.groupList, GroupBean.class.getClassLoader());

    }

    /**
     * Must be public, static and named CREATOR, because the platform looks it up by that name to
     * unparcel a ProjectBean.
     */
    public static final Parcelable.Creator<ProjectBean> CREATOR = new Parcelable.Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            // newArray only allocates; its slots stay null until the platform fills them.
            return new ProjectBean[size];
        }
    };
}
