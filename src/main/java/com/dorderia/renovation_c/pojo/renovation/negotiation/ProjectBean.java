/*
 * Describes one project record. It covers customer and contact details; the compound, building,
 * unit and room; layout and style; area and deposit amounts; a status string; an entry time;
 * region codes and names; and who entered the record, both as flat fields and as a nested
 * UserBean. It is a plain getter and setter holder that crosses Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor list every field in declaration order. The
 * parcel carries no names, so both sides must change together.
 */
package com.dorderia.renovation_c.pojo.renovation.negotiation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.login.UserBean;

import java.math.BigDecimal;

public class ProjectBean implements Parcelable {
    /**
     * Project and input-person ids are ints written with writeInt, while the region and layout ids
     * further down are strings.
     */
    private int projectId;
    private String customerNumber;
    private String contactPhoneNumber;
    private String customerName;
    private String residentialQuartersName;
    private String building;
    private String unit;
    private String room;
    private String layoutName;
    /**
     * The area is a BigDecimal, which is not Parcelable, so it travels by Java serialization and
     * may be null.
     */
    private BigDecimal area;
    private String styleName;
    /**
     * The entry time is a raw long copied unchanged through the parcel. This class applies no unit
     * or conversion to it.
     */
    private long entryTime;
    /**
     * The status is free text; this class checks it against no set of allowed values.
     */
    private String projectStatus;
    private int inputPersonnelId;//录入人员Id
    private String inputPersonnelDepartmentName;//录入人员部门所属名称
    private String inputPersonnelPosition;//录入人员职务
    private String inputPersonnelName;//录入人员名称
    private String subLayoutName;
    /**
     * The entering user is kept as a full UserBean alongside the flat id, department, position and
     * name fields above. Nothing here keeps the two in step, so calling a setter on one leaves the
     * other as it was.
     */
    private UserBean inputPersonnelUser;
    private String detailedAddress;//详细地址
    private String provinceRegionId;//省份地区编号
    private String provinceRegionName;//省份地区名称
    private String cityRegionId;//城市地区编号
    private String cityRegionName;//城市地区名称
    private String areaRegionId;//区的地区编号
    private String areaRegionName;//地区名名称
    private String inputRemark;//录入备注
    private BigDecimal deposit;//预设定金
    private String customerSource;//客户来源
    /**
     * The layout and sub-layout ids are separate from layoutName and subLayoutName. Setting one of
     * a pair does not update the other.
     */
    private String layoutId;
    private String subLayoutId;

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getSubLayoutId() {
        return subLayoutId;
    }

    public void setSubLayoutId(String subLayoutId) {
        this.subLayoutId = subLayoutId;
    }

    public String getProvinceRegionId() {
        return provinceRegionId;
    }

    public void setProvinceRegionId(String provinceRegionId) {
        this.provinceRegionId = provinceRegionId;
    }

    public String getCityRegionId() {
        return cityRegionId;
    }

    public void setCityRegionId(String cityRegionId) {
        this.cityRegionId = cityRegionId;
    }

    public String getAreaRegionId() {
        return areaRegionId;
    }

    public void setAreaRegionId(String areaRegionId) {
        this.areaRegionId = areaRegionId;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getProvinceRegionName() {
        return provinceRegionName;
    }

    public void setProvinceRegionName(String provinceRegionName) {
        this.provinceRegionName = provinceRegionName;
    }

    public String getCityRegionName() {
        return cityRegionName;
    }

    public void setCityRegionName(String cityRegionName) {
        this.cityRegionName = cityRegionName;
    }

    public String getAreaRegionName() {
        return areaRegionName;
    }

    public void setAreaRegionName(String areaRegionName) {
        this.areaRegionName = areaRegionName;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public UserBean getInputPersonnelUser() {
        return inputPersonnelUser;
    }

    public void setInputPersonnelUser(UserBean inputPersonnelUser) {
        this.inputPersonnelUser = inputPersonnelUser;
    }

    public String getSubLayoutName() {
        return subLayoutName;
    }

    public void setSubLayoutName(String subLayoutName) {
        this.subLayoutName = subLayoutName;
    }

    public int getInputPersonnelId() {
        return inputPersonnelId;
    }

    public void setInputPersonnelId(int inputPersonnelId) {
        this.inputPersonnelId = inputPersonnelId;
    }

    public String getInputPersonnelDepartmentName() {
        return inputPersonnelDepartmentName;
    }

    public void setInputPersonnelDepartmentName(String inputPersonnelDepartmentName) {
        this.inputPersonnelDepartmentName = inputPersonnelDepartmentName;
    }

    public String getInputPersonnelPosition() {
        return inputPersonnelPosition;
    }

    public void setInputPersonnelPosition(String inputPersonnelPosition) {
        this.inputPersonnelPosition = inputPersonnelPosition;
    }

    public String getInputPersonnelName() {
        return inputPersonnelName;
    }

    public void setInputPersonnelName(String inputPersonnelName) {
        this.inputPersonnelName = inputPersonnelName;
    }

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

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    /**
     * The no-arg constructor leaves every field at its Java default, 0 for numbers and null for
     * references, for code that fills the bean through setters.
     */
    public ProjectBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel's layout. The constructor below reads the same types at the
        // same positions, and a string written where a long is read would corrupt every field
        // after it.
        dest.writeInt(this.projectId);
        dest.writeString(this.customerNumber);
        dest.writeString(this.contactPhoneNumber);
        dest.writeString(this.customerName);
        dest.writeString(this.residentialQuartersName);
        dest.writeString(this.building);
        dest.writeString(this.unit);
        dest.writeString(this.room);
        dest.writeString(this.layoutName);
        // This serializable write of the area pairs with the cast at the matching readSerializable
        // in the constructor.
        dest.writeSerializable(this.area);
        dest.writeString(this.styleName);
        dest.writeLong(this.entryTime);
        dest.writeString(this.projectStatus);
        dest.writeInt(this.inputPersonnelId);
        dest.writeString(this.inputPersonnelDepartmentName);
        dest.writeString(this.inputPersonnelPosition);
        dest.writeString(this.inputPersonnelName);
        dest.writeString(this.subLayoutName);
        // The UserBean is written with its class name first so that it can be null. The flags are
        // passed on so the nested write sees the same context, such as a write for a return value.
        dest.writeParcelable(this.inputPersonnelUser, flags);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.provinceRegionId);
        dest.writeString(this.provinceRegionName);
        dest.writeString(this.cityRegionId);
        dest.writeString(this.cityRegionName);
        dest.writeString(this.areaRegionId);
        dest.writeString(this.areaRegionName);
        dest.writeString(this.inputRemark);
        // The deposit takes the same serialization route as the area.
        dest.writeSerializable(this.deposit);
        dest.writeString(this.customerSource);
        // The two layout id strings come last. Any field appended after them must also be read
        // after subLayoutId.
        dest.writeString(this.layoutId);
        dest.writeString(this.subLayoutId);
    }

    /**
     * Fields are restored in write order. Each readString returns null where null was written, so
     * no field is turned into an empty string.
     */
    protected ProjectBean(Parcel in) {
        this.projectId = in.readInt();
        this.customerNumber = in.readString();
        this.contactPhoneNumber = in.readString();
        this.customerName = in.readString();
        this.residentialQuartersName = in.readString();
        this.building = in.readString();
        this.unit = in.readString();
        this.room = in.readString();
        this.layoutName = in.readString();
        // The cast is needed because readSerializable returns a Serializable. A value in this slot
        // that is not a BigDecimal would throw ClassCastException.
        this.area = (BigDecimal) in.readSerializable();
        this.styleName = in.readString();
        this.entryTime = in.readLong();
        this.projectStatus = in.readString();
        this.inputPersonnelId = in.readInt();
        this.inputPersonnelDepartmentName = in.readString();
        this.inputPersonnelPosition = in.readString();
        this.inputPersonnelName = in.readString();
        this.subLayoutName = in.readString();
        // UserBean's class loader resolves the class name that writeParcelable stored. If the
        // nested user was written as null, null is assigned.
        this.inputPersonnelUser = in.readParcelable(UserBean.class.getClassLoader());
        this.detailedAddress = in.readString();
        this.provinceRegionId = in.readString();
        this.provinceRegionName = in.readString();
        this.cityRegionId = in.readString();
        this.cityRegionName = in.readString();
        this.areaRegionId = in.readString();
        this.areaRegionName = in.readString();
        this.inputRemark = in.readString();
        this.deposit = (BigDecimal) in.readSerializable();
        this.customerSource = in.readString();
        this.layoutId = in.readString();
        this.subLayoutId = in.readString();
    }

    /**
     * Android finds this field by name whenever a ProjectBean is unparcelled, such as from a
     * Bundle.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for unparcelling arrays
            // of this type.
            return new ProjectBean[size];
        }
    };
}
