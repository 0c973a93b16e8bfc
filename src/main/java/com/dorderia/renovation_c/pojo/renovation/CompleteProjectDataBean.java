/*
 * Carries name, position, department-name and user-id values for several roles, plus a reason, a
 * count and a version, through getters and setters that check nothing. The class crosses Android
 * component boundaries as a Parcelable. writeToParcel flattens every field into a Parcel in one
 * fixed sequence, the protected Parcel constructor reads them back in that same sequence, and
 * CREATOR is the hook the framework calls to run that constructor. The write and read sequences
 * are the only contract between the two sides, so adding, removing or moving a field means
 * changing both in step. CompleteProjectTagBean embeds one of these as its nested data.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

public class CompleteProjectDataBean implements Parcelable{
    /**
     * Each String field may hold null; writeString and readString carry null through a round trip,
     * so receivers must still null-check these values.
     */
    private String departmentName;
    private String name;
    private String position;
    /**
     * Int ids that were never set stay 0, and 0 is what gets written and read back, so after a
     * round trip an unset id looks the same as a real id of 0.
     */
    private int complaintId;
    private int userId;
    private String distributionName;
    private int distributionUserId;
    private String distributionPosition;
    private String distributionDepartmentName;
    private int customerServiceCommissionerUserId;
    private String supervisionName;
    private String customerServiceCommissionerName;
    private String supervisionPosition;
    private int supervisionUserId;
    private String customerServiceCommissionerDepartmentName;
    private String engineeringManagerName;
    private String engineeringManagerPosition;
    private int engineeringManagerUserId;
    private String supervisionDepartmentName;
    private String customerServiceCommissionerPosition;
    private String engineeringManagerDepartmentName;
    private String designerDepartmentName;
    private String designerPosition;
    private String designerName;
    private int designerUserId;
    private String reason;
    private String managerPosition;
    private int managerUserId;
    private String managerDepartmentName;
    private String managerName;
    /**
     * No range check is applied, so negative or very large counts pass through the Parcel
     * unchanged.
     */
    private int num;
    private String projectManagerName;
    private String projectManagerPosition;
    private int projectManagerUserId;
    private String projectManagerDepartmentName;
    private int projectManagerVersion;
    /**
     * These three are declared here but written and read last, after projectManagerVersion; Parcel
     * layout follows the write and read calls, not the declaration order.
     */
    private String toPosition;
    private String toName;
    private String toDepartmentName;

    /**
     * Each accessor only stores or returns the field reference, with no validation; a null passed
     * to a String setter is kept and later written as null.
     */
    public String getToPosition() {
        return toPosition;
    }

    public void setToPosition(String toPosition) {
        this.toPosition = toPosition;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToDepartmentName() {
        return toDepartmentName;
    }

    public void setToDepartmentName(String toDepartmentName) {
        this.toDepartmentName = toDepartmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public int getDistributionUserId() {
        return distributionUserId;
    }

    public void setDistributionUserId(int distributionUserId) {
        this.distributionUserId = distributionUserId;
    }

    public String getDistributionPosition() {
        return distributionPosition;
    }

    public void setDistributionPosition(String distributionPosition) {
        this.distributionPosition = distributionPosition;
    }

    public String getDistributionDepartmentName() {
        return distributionDepartmentName;
    }

    public void setDistributionDepartmentName(String distributionDepartmentName) {
        this.distributionDepartmentName = distributionDepartmentName;
    }

    public int getCustomerServiceCommissionerUserId() {
        return customerServiceCommissionerUserId;
    }

    public void setCustomerServiceCommissionerUserId(int customerServiceCommissionerUserId) {
        this.customerServiceCommissionerUserId = customerServiceCommissionerUserId;
    }

    public String getSupervisionName() {
        return supervisionName;
    }

    public void setSupervisionName(String supervisionName) {
        this.supervisionName = supervisionName;
    }

    public String getCustomerServiceCommissionerName() {
        return customerServiceCommissionerName;
    }

    public void setCustomerServiceCommissionerName(String customerServiceCommissionerName) {
        this.customerServiceCommissionerName = customerServiceCommissionerName;
    }

    public String getSupervisionPosition() {
        return supervisionPosition;
    }

    public void setSupervisionPosition(String supervisionPosition) {
        this.supervisionPosition = supervisionPosition;
    }

    public int getSupervisionUserId() {
        return supervisionUserId;
    }

    public void setSupervisionUserId(int supervisionUserId) {
        this.supervisionUserId = supervisionUserId;
    }

    public String getCustomerServiceCommissionerDepartmentName() {
        return customerServiceCommissionerDepartmentName;
    }

    public void setCustomerServiceCommissionerDepartmentName(String customerServiceCommissionerDepartmentName) {
        this.customerServiceCommissionerDepartmentName = customerServiceCommissionerDepartmentName;
    }

    public String getEngineeringManagerName() {
        return engineeringManagerName;
    }

    public void setEngineeringManagerName(String engineeringManagerName) {
        this.engineeringManagerName = engineeringManagerName;
    }

    public String getEngineeringManagerPosition() {
        return engineeringManagerPosition;
    }

    public void setEngineeringManagerPosition(String engineeringManagerPosition) {
        this.engineeringManagerPosition = engineeringManagerPosition;
    }

    public int getEngineeringManagerUserId() {
        return engineeringManagerUserId;
    }

    public void setEngineeringManagerUserId(int engineeringManagerUserId) {
        this.engineeringManagerUserId = engineeringManagerUserId;
    }

    public String getSupervisionDepartmentName() {
        return supervisionDepartmentName;
    }

    public void setSupervisionDepartmentName(String supervisionDepartmentName) {
        this.supervisionDepartmentName = supervisionDepartmentName;
    }

    public String getCustomerServiceCommissionerPosition() {
        return customerServiceCommissionerPosition;
    }

    public void setCustomerServiceCommissionerPosition(String customerServiceCommissionerPosition) {
        this.customerServiceCommissionerPosition = customerServiceCommissionerPosition;
    }

    public String getEngineeringManagerDepartmentName() {
        return engineeringManagerDepartmentName;
    }

    public void setEngineeringManagerDepartmentName(String engineeringManagerDepartmentName) {
        this.engineeringManagerDepartmentName = engineeringManagerDepartmentName;
    }

    public String getDesignerDepartmentName() {
        return designerDepartmentName;
    }

    public void setDesignerDepartmentName(String designerDepartmentName) {
        this.designerDepartmentName = designerDepartmentName;
    }

    public String getDesignerPosition() {
        return designerPosition;
    }

    public void setDesignerPosition(String designerPosition) {
        this.designerPosition = designerPosition;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public int getDesignerUserId() {
        return designerUserId;
    }

    public void setDesignerUserId(int designerUserId) {
        this.designerUserId = designerUserId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getManagerPosition() {
        return managerPosition;
    }

    public void setManagerPosition(String managerPosition) {
        this.managerPosition = managerPosition;
    }

    public int getManagerUserId() {
        return managerUserId;
    }

    public void setManagerUserId(int managerUserId) {
        this.managerUserId = managerUserId;
    }

    public String getManagerDepartmentName() {
        return managerDepartmentName;
    }

    public void setManagerDepartmentName(String managerDepartmentName) {
        this.managerDepartmentName = managerDepartmentName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    public String getProjectManagerPosition() {
        return projectManagerPosition;
    }

    public void setProjectManagerPosition(String projectManagerPosition) {
        this.projectManagerPosition = projectManagerPosition;
    }

    public int getProjectManagerUserId() {
        return projectManagerUserId;
    }

    public void setProjectManagerUserId(int projectManagerUserId) {
        this.projectManagerUserId = projectManagerUserId;
    }

    public String getProjectManagerDepartmentName() {
        return projectManagerDepartmentName;
    }

    public void setProjectManagerDepartmentName(String projectManagerDepartmentName) {
        this.projectManagerDepartmentName = projectManagerDepartmentName;
    }

    public int getProjectManagerVersion() {
        return projectManagerVersion;
    }

    public void setProjectManagerVersion(int projectManagerVersion) {
        this.projectManagerVersion = projectManagerVersion;
    }

    /**
     * Leaves every String null and every int 0 until setters fill them; only instances built from
     * a Parcel come back populated in one step.
     */
    public CompleteProjectDataBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; that is the only content kind this bit
        // mask reports.
        return 0;
    }

    /**
     * The order of calls below defines the binary layout read by the protected constructor; flags
     * go unused because there are no nested Parcelables here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departmentName);
        dest.writeString(this.name);
        dest.writeString(this.position);
        // These ints sit between string writes, so the reader must call readInt at exactly these
        // two positions; if it read userId first, a written complaintId of 5 and userId of 7 would
        // come back swapped, with no error raised.
        dest.writeInt(this.complaintId);
        dest.writeInt(this.userId);
        dest.writeString(this.distributionName);
        dest.writeInt(this.distributionUserId);
        dest.writeString(this.distributionPosition);
        dest.writeString(this.distributionDepartmentName);
        dest.writeInt(this.customerServiceCommissionerUserId);
        dest.writeString(this.supervisionName);
        dest.writeString(this.customerServiceCommissionerName);
        dest.writeString(this.supervisionPosition);
        dest.writeInt(this.supervisionUserId);
        dest.writeString(this.customerServiceCommissionerDepartmentName);
        dest.writeString(this.engineeringManagerName);
        dest.writeString(this.engineeringManagerPosition);
        dest.writeInt(this.engineeringManagerUserId);
        dest.writeString(this.supervisionDepartmentName);
        dest.writeString(this.customerServiceCommissionerPosition);
        dest.writeString(this.engineeringManagerDepartmentName);
        dest.writeString(this.designerDepartmentName);
        dest.writeString(this.designerPosition);
        dest.writeString(this.designerName);
        dest.writeInt(this.designerUserId);
        // Free text, written in the same slot where the constructor reads it; putting a readInt
        // here instead would reinterpret string data as an int and misalign every later field.
        dest.writeString(this.reason);
        dest.writeString(this.managerPosition);
        dest.writeInt(this.managerUserId);
        dest.writeString(this.managerDepartmentName);
        dest.writeString(this.managerName);
        dest.writeInt(this.num);
        dest.writeString(this.projectManagerName);
        dest.writeString(this.projectManagerPosition);
        dest.writeInt(this.projectManagerUserId);
        dest.writeString(this.projectManagerDepartmentName);
        dest.writeInt(this.projectManagerVersion);
        // The final three writes; any new field belongs after these and must also be read at the
        // very end of the constructor.
        dest.writeString(this.toPosition);
        dest.writeString(this.toName);
        dest.writeString(this.toDepartmentName);
    }

    /**
     * Reads each field in write order, starting wherever the Parcel's position is, and advances
     * that position. When it returns, the Parcel sits just past toDepartmentName, which is where
     * CompleteProjectTagBean continues with its readInt for tagNeedTodoUserId. It is protected so
     * that outside code builds instances through CREATOR.
     */
    protected CompleteProjectDataBean(Parcel in) {
        this.departmentName = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.complaintId = in.readInt();
        this.userId = in.readInt();
        this.distributionName = in.readString();
        this.distributionUserId = in.readInt();
        this.distributionPosition = in.readString();
        this.distributionDepartmentName = in.readString();
        this.customerServiceCommissionerUserId = in.readInt();
        this.supervisionName = in.readString();
        this.customerServiceCommissionerName = in.readString();
        this.supervisionPosition = in.readString();
        this.supervisionUserId = in.readInt();
        this.customerServiceCommissionerDepartmentName = in.readString();
        this.engineeringManagerName = in.readString();
        this.engineeringManagerPosition = in.readString();
        this.engineeringManagerUserId = in.readInt();
        this.supervisionDepartmentName = in.readString();
        this.customerServiceCommissionerPosition = in.readString();
        this.engineeringManagerDepartmentName = in.readString();
        this.designerDepartmentName = in.readString();
        this.designerPosition = in.readString();
        this.designerName = in.readString();
        this.designerUserId = in.readInt();
        this.reason = in.readString();
        this.managerPosition = in.readString();
        this.managerUserId = in.readInt();
        this.managerDepartmentName = in.readString();
        this.managerName = in.readString();
        this.num = in.readInt();
        this.projectManagerName = in.readString();
        this.projectManagerPosition = in.readString();
        this.projectManagerUserId = in.readInt();
        this.projectManagerDepartmentName = in.readString();
        // Read as an int just before the three to-fields, mirroring writeToParcel.
        this.projectManagerVersion = in.readInt();
        this.toPosition = in.readString();
        this.toName = in.readString();
        this.toDepartmentName = in.readString();
    }

    /**
     * Android finds this by reflection when unparceling, so it has to stay public static final and
     * be named CREATOR. CompleteProjectTagBean's readParcelable reaches the constructor through
     * it.
     */
    public static final Creator<CompleteProjectDataBean> CREATOR = new Creator<CompleteProjectDataBean>() {
        @Override
        public CompleteProjectDataBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the fields
            // writeToParcel produced.
            return new CompleteProjectDataBean(source);
        }

        @Override
        public CompleteProjectDataBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills the slots
            // itself.
            return new CompleteProjectDataBean[size];
        }
    };
}
