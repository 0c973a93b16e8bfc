/*
 * Collects the contract-signing form for a project in one mutable object. It holds customer and
 * address details, region and layout ids, amounts as strings, assigned user ids, a nullable VIP
 * flag, free-text remarks and six lists of File objects. Callers fill it through setters and read
 * it through getters, and it can move between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form one fixed sequence in which all 53 fields are written and read
 * in the same order. In that sequence inputRemark comes after contractRemark and the file lists
 * come last.
 */
package com.dorderia.renovation_c.pojo.renovation.projectprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 签约合同填写数据
 */


public class SignContractBean implements Parcelable {
    //项目ID
    private String projectId;
    /**
     * Free-text remark; although declared second, it is written and read right after
     * contractRemark, near the end of the parcel.
     */
    private String inputRemark;

    //客户信息
    private String customerName;
    /**
     * Kept as a String, so a leading zero or a plus sign is stored exactly as typed.
     */
    private String contactPhoneNumber;
    /**
     * Each place in this block is an id plus a name held in separate fields; no setter keeps the
     * pair consistent, so callers must set both.
     */
    private String residentialQuartersId;
    private String residentialQuartersName;
    private String provinceRegionId;
    private String provinceRegionName;
    private String cityRegionId;
    private String cityRegionName;
    private String areaRegionId;
    private String areaRegionName;
    private String detailedAddress;
    private String building;
    private String unit;
    private String room;
    private String layoutId;
    private String subLayoutId;
    /**
     * Area and the money fields here are Strings, so no number check, parsing or rounding happens
     * in this class; a value such as "12000.50" is parcelled exactly as set.
     */
    private String area;
    private String styleId;
    private String deposit;
    private String signingAmount;
    private String engineeringDirectCost;
    private String customerDemand;
    /**
     * User id for whoever handles the work sheet; stored as given, with no check that it exists.
     */
    private String workSheetProcessUserId;
    private String designFee;
    private String contractNumber;
    /**
     * A boxed Boolean gives three states, true, false and null for not chosen; writeToParcel uses
     * writeValue so the null survives a parcel.
     */
    private Boolean vip;
    private String vipReason;

    /**
     * Birth month and day are separate Strings, so no date validation is done here.
     */
    private String ageRange;//	string
    private String birthMonth;//	string
    private String birthDay;//	string
    private String professionId;//	string
    private String professionName;//	string

    /**
     * May be null; the getter returns this same list object, so a caller that edits it changes
     * this bean.
     */
    private List<String> assistDesignerUserId;//	array[string]

    private String salesmanUserId;//	string
    private String assistSignManagerUserId;//	string

    /**
     * These cost fields are also Strings; nothing in this class checks that they add up to any
     * total.
     */
    private String managementCost;//	string
    private String taxesCost;//	string	税金（税费）
    private String remoteConstructionCost;//	string	异地施工
    private String detailCost;//	string

    /**
     * The four payment stages are independent Strings; nothing here checks that they add up to the
     * signing amount.
     */
    private String firstCost;//	string	首期
    private String interimCost;//	string	中期
    private String finalphaseCost;//	string	末期
    private String otherCost;//	string	其他

    private String costRemark;//	string
    private String contractRemark;//	string

    /**
     * Each list holds java.io.File objects, which are Serializable, so writeList stores each
     * element in serialized form; only the path travels, not the file's data.
     */
    private ArrayList<File> imageFiles;//	array[file]Array of file
    private ArrayList<File> costInfoFiles;//	array[file]

    /**
     * Like the two lists above, these start null and, after a parcel round trip, are always
     * non-null lists.
     */
    private ArrayList<File> customerInfoFiles;//	array[file]
    private ArrayList<File> projectCostFiles;//	array[file]
    private ArrayList<File> supplementalFiles;//	array[file]
    private ArrayList<File> promotionFiles;//	array[file]


    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getResidentialQuartersId() {
        return residentialQuartersId;
    }

    public void setResidentialQuartersId(String residentialQuartersId) {
        this.residentialQuartersId = residentialQuartersId;
    }

    public String getResidentialQuartersName() {
        return residentialQuartersName;
    }

    public void setResidentialQuartersName(String residentialQuartersName) {
        this.residentialQuartersName = residentialQuartersName;
    }

    public String getProvinceRegionId() {
        return provinceRegionId;
    }

    public void setProvinceRegionId(String provinceRegionId) {
        this.provinceRegionId = provinceRegionId;
    }

    public String getProvinceRegionName() {
        return provinceRegionName;
    }

    public void setProvinceRegionName(String provinceRegionName) {
        this.provinceRegionName = provinceRegionName;
    }

    public String getCityRegionId() {
        return cityRegionId;
    }

    public void setCityRegionId(String cityRegionId) {
        this.cityRegionId = cityRegionId;
    }

    public String getCityRegionName() {
        return cityRegionName;
    }

    public void setCityRegionName(String cityRegionName) {
        this.cityRegionName = cityRegionName;
    }

    public String getAreaRegionId() {
        return areaRegionId;
    }

    public void setAreaRegionId(String areaRegionId) {
        this.areaRegionId = areaRegionId;
    }

    public String getAreaRegionName() {
        return areaRegionName;
    }

    public void setAreaRegionName(String areaRegionName) {
        this.areaRegionName = areaRegionName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getSigningAmount() {
        return signingAmount;
    }

    public void setSigningAmount(String signingAmount) {
        this.signingAmount = signingAmount;
    }

    public String getEngineeringDirectCost() {
        return engineeringDirectCost;
    }

    public void setEngineeringDirectCost(String engineeringDirectCost) {
        this.engineeringDirectCost = engineeringDirectCost;
    }

    public String getCustomerDemand() {
        return customerDemand;
    }

    public void setCustomerDemand(String customerDemand) {
        this.customerDemand = customerDemand;
    }

    public String getWorkSheetProcessUserId() {
        return workSheetProcessUserId;
    }

    public void setWorkSheetProcessUserId(String workSheetProcessUserId) {
        this.workSheetProcessUserId = workSheetProcessUserId;
    }

    public String getDesignFee() {
        return designFee;
    }

    public void setDesignFee(String designFee) {
        this.designFee = designFee;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Returns null when no VIP choice was set; unboxing that into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getVip() {
        return vip;
    }

    /**
     * Accepts null, which is the not-chosen state and is kept as null through writeValue.
     */
    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public String getVipReason() {
        return vipReason;
    }

    public void setVipReason(String vipReason) {
        this.vipReason = vipReason;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    /**
     * Returns the live list or null, not a copy.
     */
    public List<String> getAssistDesignerUserId() {
        return assistDesignerUserId;
    }

    public void setAssistDesignerUserId(List<String> assistDesignerUserId) {
        this.assistDesignerUserId = assistDesignerUserId;
    }

    public String getSalesmanUserId() {
        return salesmanUserId;
    }

    public void setSalesmanUserId(String salesmanUserId) {
        this.salesmanUserId = salesmanUserId;
    }

    public String getAssistSignManagerUserId() {
        return assistSignManagerUserId;
    }

    public void setAssistSignManagerUserId(String assistSignManagerUserId) {
        this.assistSignManagerUserId = assistSignManagerUserId;
    }

    public String getManagementCost() {
        return managementCost;
    }

    public void setManagementCost(String managementCost) {
        this.managementCost = managementCost;
    }

    public String getTaxesCost() {
        return taxesCost;
    }

    public void setTaxesCost(String taxesCost) {
        this.taxesCost = taxesCost;
    }

    public String getRemoteConstructionCost() {
        return remoteConstructionCost;
    }

    public void setRemoteConstructionCost(String remoteConstructionCost) {
        this.remoteConstructionCost = remoteConstructionCost;
    }

    public String getDetailCost() {
        return detailCost;
    }

    public void setDetailCost(String detailCost) {
        this.detailCost = detailCost;
    }

    public String getFirstCost() {
        return firstCost;
    }

    public void setFirstCost(String firstCost) {
        this.firstCost = firstCost;
    }

    public String getInterimCost() {
        return interimCost;
    }

    public void setInterimCost(String interimCost) {
        this.interimCost = interimCost;
    }

    public String getFinalphaseCost() {
        return finalphaseCost;
    }

    public void setFinalphaseCost(String finalphaseCost) {
        this.finalphaseCost = finalphaseCost;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public String getCostRemark() {
        return costRemark;
    }

    public void setCostRemark(String costRemark) {
        this.costRemark = costRemark;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    /**
     * Null until set on a bean built with the no-argument constructor; never null on one rebuilt
     * from a Parcel, since that constructor always creates the list.
     */
    public ArrayList<File> getImageFiles() {
        return imageFiles;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here and in
     * the next writeToParcel.
     */
    public void setImageFiles(ArrayList<File> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public ArrayList<File> getCostInfoFiles() {
        return costInfoFiles;
    }

    public void setCostInfoFiles(ArrayList<File> costInfoFiles) {
        this.costInfoFiles = costInfoFiles;
    }

    public ArrayList<File> getCustomerInfoFiles() {
        return customerInfoFiles;
    }

    public void setCustomerInfoFiles(ArrayList<File> customerInfoFiles) {
        this.customerInfoFiles = customerInfoFiles;
    }

    public ArrayList<File> getProjectCostFiles() {
        return projectCostFiles;
    }

    public void setProjectCostFiles(ArrayList<File> projectCostFiles) {
        this.projectCostFiles = projectCostFiles;
    }

    public ArrayList<File> getSupplementalFiles() {
        return supplementalFiles;
    }

    public void setSupplementalFiles(ArrayList<File> supplementalFiles) {
        this.supplementalFiles = supplementalFiles;
    }

    /**
     * Like the other file getters, this returns the stored list object itself.
     */
    public ArrayList<File> getPromotionFiles() {
        return promotionFiles;
    }

    public void setPromotionFiles(ArrayList<File> promotionFiles) {
        this.promotionFiles = promotionFiles;
    }

    /**
     * Leaves every field null, including vip and all list fields, until setters are called.
     */
    public SignContractBean() {
    }

    @Override
    public int describeContents() {
        // 0 means none of the flattened values needs special handling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is 26 Strings from projectId to contractNumber, then vip, then 6
        // Strings, then the designer id list, then 13 Strings ending with inputRemark, then the 6
        // file lists.
        dest.writeString(this.projectId);
        dest.writeString(this.customerName);
        dest.writeString(this.contactPhoneNumber);
        dest.writeString(this.residentialQuartersId);
        dest.writeString(this.residentialQuartersName);
        dest.writeString(this.provinceRegionId);
        dest.writeString(this.provinceRegionName);
        dest.writeString(this.cityRegionId);
        dest.writeString(this.cityRegionName);
        dest.writeString(this.areaRegionId);
        dest.writeString(this.areaRegionName);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.building);
        dest.writeString(this.unit);
        dest.writeString(this.room);
        dest.writeString(this.layoutId);
        dest.writeString(this.subLayoutId);
        dest.writeString(this.area);
        dest.writeString(this.styleId);
        dest.writeString(this.deposit);
        dest.writeString(this.signingAmount);
        dest.writeString(this.engineeringDirectCost);
        dest.writeString(this.customerDemand);
        dest.writeString(this.workSheetProcessUserId);
        dest.writeString(this.designFee);
        dest.writeString(this.contractNumber);
        // writeValue tags the value with its type, which lets null be written and told apart from
        // false, unlike a plain byte flag.
        dest.writeValue(this.vip);
        dest.writeString(this.vipReason);
        dest.writeString(this.ageRange);
        dest.writeString(this.birthMonth);
        dest.writeString(this.birthDay);
        dest.writeString(this.professionId);
        dest.writeString(this.professionName);
        // writeStringList writes a length first, -1 for a null list, so a null
        // assistDesignerUserId reads back as null.
        dest.writeStringList(this.assistDesignerUserId);
        dest.writeString(this.salesmanUserId);
        dest.writeString(this.assistSignManagerUserId);
        dest.writeString(this.managementCost);
        dest.writeString(this.taxesCost);
        dest.writeString(this.remoteConstructionCost);
        dest.writeString(this.detailCost);
        dest.writeString(this.firstCost);
        dest.writeString(this.interimCost);
        dest.writeString(this.finalphaseCost);
        dest.writeString(this.otherCost);
        dest.writeString(this.costRemark);
        dest.writeString(this.contractRemark);
        // A Parcel has no field names, so moving a write without moving its read shifts every
        // later field. For example, if inputRemark were written second, customerName would receive
        // the remark and each later String would take its neighbour's value.
        dest.writeString(this.inputRemark);
        // writeList writes the size, or -1 for null, and then each element through writeValue.
        dest.writeList(this.imageFiles);
        dest.writeList(this.costInfoFiles);
        dest.writeList(this.customerInfoFiles);
        dest.writeList(this.projectCostFiles);
        dest.writeList(this.supplementalFiles);
        dest.writeList(this.promotionFiles);
    }

    protected SignContractBean(Parcel in) {
        // Each read takes the next value at the parcel's current position, so this sequence must
        // mirror writeToParcel call for call.
        this.projectId = in.readString();
        this.customerName = in.readString();
        this.contactPhoneNumber = in.readString();
        this.residentialQuartersId = in.readString();
        this.residentialQuartersName = in.readString();
        this.provinceRegionId = in.readString();
        this.provinceRegionName = in.readString();
        this.cityRegionId = in.readString();
        this.cityRegionName = in.readString();
        this.areaRegionId = in.readString();
        this.areaRegionName = in.readString();
        this.detailedAddress = in.readString();
        this.building = in.readString();
        this.unit = in.readString();
        this.room = in.readString();
        this.layoutId = in.readString();
        this.subLayoutId = in.readString();
        this.area = in.readString();
        this.styleId = in.readString();
        this.deposit = in.readString();
        this.signingAmount = in.readString();
        this.engineeringDirectCost = in.readString();
        this.customerDemand = in.readString();
        this.workSheetProcessUserId = in.readString();
        this.designFee = in.readString();
        this.contractNumber = in.readString();
        // readValue returns the stored object or null; the cast holds because the matching write
        // put a Boolean or null at this position.
        this.vip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.vipReason = in.readString();
        this.ageRange = in.readString();
        this.birthMonth = in.readString();
        this.birthDay = in.readString();
        this.professionId = in.readString();
        this.professionName = in.readString();
        // Returns null if a null list was written, otherwise a new ArrayList with the stored
        // strings.
        this.assistDesignerUserId = in.createStringArrayList();
        this.salesmanUserId = in.readString();
        this.assistSignManagerUserId = in.readString();
        this.managementCost = in.readString();
        this.taxesCost = in.readString();
        this.remoteConstructionCost = in.readString();
        this.detailCost = in.readString();
        this.firstCost = in.readString();
        this.interimCost = in.readString();
        this.finalphaseCost = in.readString();
        this.otherCost = in.readString();
        this.costRemark = in.readString();
        this.contractRemark = in.readString();
        this.inputRemark = in.readString();

        // readList appends into a given list, so each file field gets a fresh ArrayList first;
        // when null was written, nothing is appended and the field ends up empty rather than null.
        this.imageFiles = new ArrayList<File>();
        in.readList(this.imageFiles, File.class.getClassLoader());
        this.costInfoFiles = new ArrayList<File>();
        in.readList(this.costInfoFiles, File.class.getClassLoader());
        this.customerInfoFiles = new ArrayList<File>();
        in.readList(this.customerInfoFiles, File.class.getClassLoader());
        this.projectCostFiles = new ArrayList<File>();
        in.readList(this.projectCostFiles, File.class.getClassLoader());
        this.supplementalFiles = new ArrayList<File>();
        in.readList(this.supplementalFiles, File.class.getClassLoader());
        this.promotionFiles = new ArrayList<>();
        in.readList(this.promotionFiles, File.class.getClassLoader());
    }

    /**
     * The Android framework finds this field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SignContractBean> CREATOR = new Parcelable.Creator<SignContractBean>() {
        @Override
        public SignContractBean createFromParcel(Parcel source) {
            return new SignContractBean(source);
        }

        @Override
        public SignContractBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new SignContractBean[size];
        }
    };
}
