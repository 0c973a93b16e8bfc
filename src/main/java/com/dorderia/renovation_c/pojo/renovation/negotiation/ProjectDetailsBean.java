/*
 * Holds one project's details as a mutable bean: site location, customer data, staff assignments,
 * design schemes, tags, status flags, money and dates. It can move between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence; CREATOR is the hook the framework calls to
 * run that constructor. Nested lists and the tag object are handed to their own CREATOR or parcel
 * code, so those element types must stay Parcelable. Except for getContractNumber, which maps null
 * to an empty string, every accessor stores or returns its field unchanged.
 */
package com.dorderia.renovation_c.pojo.renovation.negotiation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.pojo.renovation.mysite.DesignerBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description: 项目详情展示数据
 */

public class ProjectDetailsBean implements Parcelable {
    /**
     * 面积
     */
    private BigDecimal area;
    /**
     * 面积单位
     */
    private String areaName;
    /**
     * 面积单位id
     */
    private String areaRegionId;
    /**
     * 面积单位名称
     */
    private String areaRegionName;
    /**
     * 楼号
     */
    private String building;
    /**
     * 市 id
     */
    private String cityRegionId;
    /**
     * 市 名称
     */
    private String cityRegionName;
    /**
     * Flag with no documented meaning. In the parcel it travels as a single byte: true is written
     * as 1 and false as 0. On the way back any nonzero byte reads as true. It is the first boolean
     * in the write sequence, sitting between cityRegionName and companyId.
     */
    private boolean closed;
    /**
     * 公司id
     */
    private int companyId;
    /**
     * 手机号码
     */
    private String contactPhoneNumber;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 客户编号
     */
    private String customerNumber;
    /**
     * 客户来源
     */
    private String customerSource;
    /**
     * 设计主管
     */
    private String designManagerName;
    /**
     * 设计主管ID
     */
    private int designManagerUserId;
    /**
     * 设计进度
     */
    private String designProgress;
    /**
     * 设计列表
     *designScheme = "设计方案",
     * ordinarySd = "普通产品SD",
     * ordinaryCd = "普通产品CD",
     * specialSd = "特殊产品SD",
     * specialCd = "特殊产品CD",
     * optimization = "优化管家",
     * worksSubmission = "交付文件",
     * worksRevision = "作品修改",
     */
    private List<DesignSchemeList> designSchemeList;
    /**
     * 设计师
     */
    private String designerName;
    /**
     * 设计师ID
     */
    private int designerUserId;
    /**
     * 准确地址
     */
    private String detailedAddress;
    /**
     * 分配设计师ID
     */
    private int distributionDesignerUserId;
    /**
     * 分配区域
     */
    private String distributionRegion;
    /**
     * 录入时间
     */
    private long entryTime;
    /**
     * 录入人员部门ID
     */
    private int inputPersonnelDepartmentId;
    /**
     * 录入人员部门名称
     */
    private String inputPersonnelDepartmentName;
    /**
     * 录入人员ID
     */
    private int inputPersonnelId;
    /**
     * 录入人员名称
     */
    private String inputPersonnelName;
    /**
     * 录入人员职位
     */
    private String inputPersonnelPosition;
    /**
     * 户型id
     */
    private String layoutId;
    /**
     * 户型名称
     */
    private String layoutName;
    /**
     * 营销部门ID
     */
    private int marketingDepartmentId;
    /**
     * 营销部门主管ID
     */
    private int marketingDepartmentManagerId;
    /**
     * 营销部门经理名字
     */
    private String marketingDepartmentManagerName;
    /**
     * 营销部门名字
     */
    private String marketingDepartmentName;
    /**
     * 需要做的人，紧急程度的用户ID
     */
    private int needToDoUserId;
    /**
     * 当前设计
     */
    private int nowDesignSchemeId;
    /**
     * Flag travelling as one byte between nowDesignSchemeId and projectHash. Its value is only
     * stored and returned here; nothing in this bean derives it from the other status fields.
     */
    private boolean onbuilding;
    /**
     * 项目hash值
     */
    private String projectHash;
    /**
     * 项目Id
     */
    private int projectId;
    /**
     * 项目状态
     */
    private String projectStatus;
    /**
     * 省 id
     */
    private String provinceRegionId;
    /**
     * 省 名称
     */
    private String provinceRegionName;
    /**
     * 区域副总经理名字
     */
    private String regionalVicePresidentName;
    /**
     * 区域副总经理ID
     */
    private int regionalVicePresidentUserId;
    /**
     * 小区名称
     */
    private String residentialQuartersName;
    /**
     * 小区ID
     */
    private String residentialQuartersId;
    /**
     * 房间
     */
    private String room;
    /**
     * 结算状态
     */
    private boolean settlementStatus;
    /**
     * 次宿ID
     */
    private String subLayoutId;
    /**
     * 次宿名称
     */
    private String subLayoutName;
    /**
     * 标签列表
     */
    private List<TagList> tagList;

    /**
     * 标签对象
     */
    private ProjectProgressListBean tagObject;
    /**
     * 楼层
     */
    private String unit;
    /**
     * 客户状态 "normal": "一般",    "problem": "有问题" ,  "preference" : "有意向"；
     */
    private String customerStatus;
    /**
     * 是否需要交定金
     */
    private boolean whetherToPayTheDeposit;
    /**
     * 是否申请飞单  再谈判
     */
    private boolean flyDeal;

    /**
     * 项目是否已验收
     */
    private boolean hasAcceptanceTag;
    /**
     * 是否申请更换设计师
     */
    private boolean hasApplyChangeDesigner;
    /**
     * 是否需要申请更换项目经理
     */
    private boolean hasApplyChangeProjectManager;
    /**
     * 是否有工程进度（由后台判断）
     */
    private boolean hasConstructionScheduleTag;
    /**
     * 是否有设计方案修改
     */
    private boolean hasDesignSchemeTag;
    /**
     * 是否有约稿信息
     */
    private boolean hasScheduleTag;
    /**
     * 是否有选设计师（由后台判断）
     */
    private boolean hasSelectingDesignerTag;
    /**
     * 是否已签单
     */
    private boolean hasSigned;
    /**
     * true——已申请过改签飞单，false——未申请过改签飞单
     */
    private boolean hasApplyFlyDeal;
    /**
     * 录入备注
     */
    private String inputRemark;
    /**
     * 定金(用于改签)
     */
    private BigDecimal deposit;
    /**
     * 设计费(用于改签)
     */
    private BigDecimal designFee;
    /**
     * 签单金额(用于改签)
     */
    private String signingAmount;
    /**
     * 工程直接费用报价
     */
    private String engineeringDirectCost;
    /**
     * 风格ID
     */
    private Integer styleId;

    /**
     * Text paired with styleId. It is written and read as a plain string immediately after
     * styleId, whose nullable Integer uses writeValue instead. Moving either line in only one of
     * the two parcel methods misaligns every later read.
     */
    private String styleName;
    /**
     * 改签设计师项目状态
     */
    private String changeDesignerProjectStatus;


    /**
     * Element type SiteDetailImgBean is flattened with writeTypedList and rebuilt through
     * SiteDetailImgBean.CREATOR. That class must keep a matching writeToParcel and creator, or
     * unparceling this bean fails at this field.
     */
    private List<SiteDetailImgBean> attachmentList;

    /**
     * Held as one string rather than a list. The bean neither parses nor splits it; any structure
     * inside is left to the code that reads it.
     */
    private String updateLogs;

    /**
     * 客户需求
     */
    private String customerDemand;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目经理用户ID
     */
    private int projectManagerUserId;
    /**
     * 客服部门经理用户ID
     */
    private String customerServiceDeptartmentManagerUserId;
    /**
     * 客服部门经理名称
     */
    private String customerServiceDeptartmentManagerName;
    /**
     * 客服专员用户ID
     */
    private String customerServiceCommissionerUserId;
    /**
     * 客服专员名称
     */
    private String customerServiceCommissionerName;
    /**
     * 项目经理名叫啥
     */
    private String projectManagerName;
    /**
     * 工程经理名称
     */
    private String engineeringManagerName;
    /**
     * 工程经理用户ID
     */
    private String engineeringManagerUserId;
    /**
     * 监理名称
     */
    private String supervisionName;
    /**
     * 监理用户ID
     */
    private String supervisionUserId;
    /**
     * 合同号（施工合同号）
     */
    private String contractNumber;

    /**
     * 项目展示用户
     */
    private List<DesignerBean> showAvatarUsers;
    /**
     * 是否是vip客户
     */
    private boolean vip;
    /**
     * vip原因
     */
    private String vipReason;

    /**
     * 根据年龄段展示
     */
    private String ageRange;
    /**
     * 生日月份
     */
    private String birthMonth;
    /**
     * 出生日期
     */
    private String birthDay;
    /**
     * 职业ID
     */
    private String professionId;
    /**
     * 职业
     */
    private String professionName;
    /**
     * 协助设计师名字列表
     */
    private String assistDesignerNameList;
    /**
     * 业务员ID
     */
    private String salesmanUserId;
    /**
     * 业务员姓名
     */
    private String salesmanName;

    /**
     * 协助签单员名字
     */
    private String assistSignManagerName;
    /**
     * 协助签单员ID
     */
    private String assistSignManagerUserId;


    /**
     * 施工组长名称
     */
    private String squadLeaderName;
    /**
     * 施工组长ID
     */
    private String squadLeaderId;

    /**
     * 其他费用
     */
    private String otherCost;
    /**
     * 远程费用
     */
    private String remoteConstructionCost;


    /**
     * Free text sitting next to the cost fields. It is written as a plain string right after
     * remoteConstructionCost and read back at the same position.
     */
    private String costRemark;


    /**
     * Plain int, so it reads 0 when never set; null cannot be expressed. It is the only customer
     * identifier held as an int, while customerNumber is text.
     */
    private int customerUserId;
    /**
     * 总成本
     */
    private String totalCost;
    /**
     * 已收款
     */
    private String receivedCost;

    /**
     * 结算计划时间时间戳
     */
    private long planSettlementTime;
    /**
     * 延期状态 true:延期 false:未延期
     */
    private boolean postpone;
    /**
     * 结算时间
     */
    private long settlementTime;
    /**
     * 签约合同名字
     */
    private String signContractName;
    /**
     * 签约备注
     */
    private String contractRemark;

    /**
     * Plain int with default 0. It is written and read with writeInt/readInt just before
     * signingTime near the end of the parcel sequence.
     */
    private int projectManagerVersion;

    /**
     * Held as a long and carried with writeLong/readLong, like entryTime, planSettlementTime and
     * settlementTime. It stays 0 until set, so 0 cannot be told apart from a real value of zero.
     */
    private long signingTime;
    /**
     * 需要分配设计师 id
     */
    private int nowDistributionDesignerUserId;

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing the reference
     * cannot change this bean. A null area stays null across a parcel trip, because
     * writeSerializable and readSerializable carry null.
     */
    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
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

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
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

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getDesignManagerName() {
        return designManagerName;
    }

    public void setDesignManagerName(String designManagerName) {
        this.designManagerName = designManagerName;
    }

    public int getDesignManagerUserId() {
        return designManagerUserId;
    }

    public void setDesignManagerUserId(int designManagerUserId) {
        this.designManagerUserId = designManagerUserId;
    }

    public String getDesignProgress() {
        return designProgress;
    }

    public void setDesignProgress(String designProgress) {
        this.designProgress = designProgress;
    }

    /**
     * Returns the held list itself, not a copy. Adding or removing elements through the result
     * changes this bean, and the change shows up in the next writeToParcel. It is null when never
     * set, or when a null list was parceled.
     */
    public List<DesignSchemeList> getDesignSchemeList() {
        return designSchemeList;
    }

    /**
     * Stores the caller's list reference as is. Each element must be a DesignSchemeList, since
     * writeToParcel hands them to writeTypedList and the reader rebuilds them with
     * DesignSchemeList.CREATOR.
     */
    public void setDesignSchemeList(List<DesignSchemeList> designSchemeList) {
        this.designSchemeList = designSchemeList;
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

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    /**
     * Kept separate from nowDistributionDesignerUserId and designerUserId. This bean never copies
     * one of these ids into another, so each must be set on its own.
     */
    public int getDistributionDesignerUserId() {
        return distributionDesignerUserId;
    }

    public void setDistributionDesignerUserId(int distributionDesignerUserId) {
        this.distributionDesignerUserId = distributionDesignerUserId;
    }

    public String getDistributionRegion() {
        return distributionRegion;
    }

    public void setDistributionRegion(String distributionRegion) {
        this.distributionRegion = distributionRegion;
    }

    /**
     * Long with default 0. The parcel code moves it unchanged with writeLong/readLong; no unit
     * conversion happens here.
     */
    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public int getInputPersonnelDepartmentId() {
        return inputPersonnelDepartmentId;
    }

    public void setInputPersonnelDepartmentId(int inputPersonnelDepartmentId) {
        this.inputPersonnelDepartmentId = inputPersonnelDepartmentId;
    }

    public String getInputPersonnelDepartmentName() {
        return inputPersonnelDepartmentName;
    }

    public void setInputPersonnelDepartmentName(String inputPersonnelDepartmentName) {
        this.inputPersonnelDepartmentName = inputPersonnelDepartmentName;
    }

    public int getInputPersonnelId() {
        return inputPersonnelId;
    }

    public void setInputPersonnelId(int inputPersonnelId) {
        this.inputPersonnelId = inputPersonnelId;
    }

    public String getInputPersonnelName() {
        return inputPersonnelName;
    }

    public void setInputPersonnelName(String inputPersonnelName) {
        this.inputPersonnelName = inputPersonnelName;
    }

    public String getInputPersonnelPosition() {
        return inputPersonnelPosition;
    }

    public void setInputPersonnelPosition(String inputPersonnelPosition) {
        this.inputPersonnelPosition = inputPersonnelPosition;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public int getMarketingDepartmentId() {
        return marketingDepartmentId;
    }

    public void setMarketingDepartmentId(int marketingDepartmentId) {
        this.marketingDepartmentId = marketingDepartmentId;
    }

    public int getMarketingDepartmentManagerId() {
        return marketingDepartmentManagerId;
    }

    public void setMarketingDepartmentManagerId(int marketingDepartmentManagerId) {
        this.marketingDepartmentManagerId = marketingDepartmentManagerId;
    }

    public String getMarketingDepartmentManagerName() {
        return marketingDepartmentManagerName;
    }

    public void setMarketingDepartmentManagerName(String marketingDepartmentManagerName) {
        this.marketingDepartmentManagerName = marketingDepartmentManagerName;
    }

    public String getMarketingDepartmentName() {
        return marketingDepartmentName;
    }

    public void setMarketingDepartmentName(String marketingDepartmentName) {
        this.marketingDepartmentName = marketingDepartmentName;
    }

    public int getNeedToDoUserId() {
        return needToDoUserId;
    }

    public void setNeedToDoUserId(int needToDoUserId) {
        this.needToDoUserId = needToDoUserId;
    }

    public int getNowDesignSchemeId() {
        return nowDesignSchemeId;
    }

    public void setNowDesignSchemeId(int nowDesignSchemeId) {
        this.nowDesignSchemeId = nowDesignSchemeId;
    }

    public boolean isOnbuilding() {
        return onbuilding;
    }

    public void setOnbuilding(boolean onbuilding) {
        this.onbuilding = onbuilding;
    }

    public String getProjectHash() {
        return projectHash;
    }

    public void setProjectHash(String projectHash) {
        this.projectHash = projectHash;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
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

    public String getRegionalVicePresidentName() {
        return regionalVicePresidentName;
    }

    public void setRegionalVicePresidentName(String regionalVicePresidentName) {
        this.regionalVicePresidentName = regionalVicePresidentName;
    }

    public int getRegionalVicePresidentUserId() {
        return regionalVicePresidentUserId;
    }

    public void setRegionalVicePresidentUserId(int regionalVicePresidentUserId) {
        this.regionalVicePresidentUserId = regionalVicePresidentUserId;
    }

    public String getResidentialQuartersName() {
        return residentialQuartersName;
    }

    public void setResidentialQuartersName(String residentialQuartersName) {
        this.residentialQuartersName = residentialQuartersName;
    }

    public String getResidentialQuartersId() {
        return residentialQuartersId;
    }

    public void setResidentialQuartersId(String residentialQuartersId) {
        this.residentialQuartersId = residentialQuartersId;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public boolean isSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(boolean settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getSubLayoutId() {
        return subLayoutId;
    }

    public void setSubLayoutId(String subLayoutId) {
        this.subLayoutId = subLayoutId;
    }

    public String getSubLayoutName() {
        return subLayoutName;
    }

    public void setSubLayoutName(String subLayoutName) {
        this.subLayoutName = subLayoutName;
    }

    /**
     * Returns the held list directly, so callers share it with this bean. The parcel path rebuilds
     * it with TagList.CREATOR; an element type without that creator could not be read back.
     */
    public List<TagList> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagList> tagList) {
        this.tagList = tagList;
    }

    /**
     * Single object, in contrast to tagList. It is parceled with writeParcelable, which records
     * its class so readParcelable can recreate it, and it may be null.
     */
    public ProjectProgressListBean getTagObject() {
        return tagObject;
    }

    public void setTagObject(ProjectProgressListBean tagObject) {
        this.tagObject = tagObject;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns whatever string was set, including null or values outside those listed on the field.
     * No validation or mapping happens in this bean, so callers must handle unknown values
     * themselves.
     */
    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public boolean isWhetherToPayTheDeposit() {
        return whetherToPayTheDeposit;
    }

    public void setWhetherToPayTheDeposit(boolean whetherToPayTheDeposit) {
        this.whetherToPayTheDeposit = whetherToPayTheDeposit;
    }

    public boolean isFlyDeal() {
        return flyDeal;
    }

    public void setFlyDeal(boolean flyDeal) {
        this.flyDeal = flyDeal;
    }

    public boolean isHasAcceptanceTag() {
        return hasAcceptanceTag;
    }

    public void setHasAcceptanceTag(boolean hasAcceptanceTag) {
        this.hasAcceptanceTag = hasAcceptanceTag;
    }

    public boolean isHasApplyChangeDesigner() {
        return hasApplyChangeDesigner;
    }

    public void setHasApplyChangeDesigner(boolean hasApplyChangeDesigner) {
        this.hasApplyChangeDesigner = hasApplyChangeDesigner;
    }

    public boolean isHasApplyChangeProjectManager() {
        return hasApplyChangeProjectManager;
    }

    public void setHasApplyChangeProjectManager(boolean hasApplyChangeProjectManager) {
        this.hasApplyChangeProjectManager = hasApplyChangeProjectManager;
    }

    public boolean isHasConstructionScheduleTag() {
        return hasConstructionScheduleTag;
    }

    public void setHasConstructionScheduleTag(boolean hasConstructionScheduleTag) {
        this.hasConstructionScheduleTag = hasConstructionScheduleTag;
    }

    public boolean isHasDesignSchemeTag() {
        return hasDesignSchemeTag;
    }

    public void setHasDesignSchemeTag(boolean hasDesignSchemeTag) {
        this.hasDesignSchemeTag = hasDesignSchemeTag;
    }

    public boolean isHasScheduleTag() {
        return hasScheduleTag;
    }

    public void setHasScheduleTag(boolean hasScheduleTag) {
        this.hasScheduleTag = hasScheduleTag;
    }

    public boolean isHasSelectingDesignerTag() {
        return hasSelectingDesignerTag;
    }

    public void setHasSelectingDesignerTag(boolean hasSelectingDesignerTag) {
        this.hasSelectingDesignerTag = hasSelectingDesignerTag;
    }

    public boolean isHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(boolean hasSigned) {
        this.hasSigned = hasSigned;
    }

    public boolean isHasApplyFlyDeal() {
        return hasApplyFlyDeal;
    }

    public void setHasApplyFlyDeal(boolean hasApplyFlyDeal) {
        this.hasApplyFlyDeal = hasApplyFlyDeal;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    /**
     * Amount held as BigDecimal, like designFee. signingAmount, totalCost and the other costs are
     * text, so any sum across these fields needs a conversion first, and this bean does none.
     */
    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getDesignFee() {
        return designFee;
    }

    public void setDesignFee(BigDecimal designFee) {
        this.designFee = designFee;
    }

    /**
     * Amount kept as text, not a number. For example, a value like "12000.50" must be parsed by
     * the caller before it can be compared with deposit or designFee.
     */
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

    /**
     * Boxed Integer, so it can be null, which is distinct from 0. Assigning the result to an int
     * when it is null throws NullPointerException through auto-unboxing. The parcel path keeps
     * null intact through writeValue/readValue.
     */
    public Integer getStyleId() {
        return styleId;
    }

    public void setStyleId(Integer styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getChangeDesignerProjectStatus() {
        return changeDesignerProjectStatus;
    }

    public void setChangeDesignerProjectStatus(String changeDesignerProjectStatus) {
        this.changeDesignerProjectStatus = changeDesignerProjectStatus;
    }

    public List<SiteDetailImgBean> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<SiteDetailImgBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getUpdateLogs() {
        return updateLogs;
    }

    public void setUpdateLogs(String updateLogs) {
        this.updateLogs = updateLogs;
    }

    public String getCustomerDemand() {
        return customerDemand;
    }

    public void setCustomerDemand(String customerDemand) {
        this.customerDemand = customerDemand;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Held as an int, while engineeringManagerUserId, supervisionUserId and the customer service
     * ids are strings. Comparing these ids therefore needs a conversion on one side.
     */
    public int getProjectManagerUserId() {
        return projectManagerUserId;
    }

    public void setProjectManagerUserId(int projectManagerUserId) {
        this.projectManagerUserId = projectManagerUserId;
    }

    public String getCustomerServiceDeptartmentManagerUserId() {
        return customerServiceDeptartmentManagerUserId;
    }

    public void setCustomerServiceDeptartmentManagerUserId(String customerServiceDeptartmentManagerUserId) {
        this.customerServiceDeptartmentManagerUserId = customerServiceDeptartmentManagerUserId;
    }

    public String getCustomerServiceDeptartmentManagerName() {
        return customerServiceDeptartmentManagerName;
    }

    public void setCustomerServiceDeptartmentManagerName(String customerServiceDeptartmentManagerName) {
        this.customerServiceDeptartmentManagerName = customerServiceDeptartmentManagerName;
    }

    public String getCustomerServiceCommissionerUserId() {
        return customerServiceCommissionerUserId;
    }

    public void setCustomerServiceCommissionerUserId(String customerServiceCommissionerUserId) {
        this.customerServiceCommissionerUserId = customerServiceCommissionerUserId;
    }

    public String getCustomerServiceCommissionerName() {
        return customerServiceCommissionerName;
    }

    public void setCustomerServiceCommissionerName(String customerServiceCommissionerName) {
        this.customerServiceCommissionerName = customerServiceCommissionerName;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }


    public String getEngineeringManagerName() {
        return engineeringManagerName;
    }

    public void setEngineeringManagerName(String engineeringManagerName) {
        this.engineeringManagerName = engineeringManagerName;
    }

    public String getEngineeringManagerUserId() {
        return engineeringManagerUserId;
    }

    public void setEngineeringManagerUserId(String engineeringManagerUserId) {
        this.engineeringManagerUserId = engineeringManagerUserId;
    }

    public String getSupervisionName() {
        return supervisionName;
    }

    public void setSupervisionName(String supervisionName) {
        this.supervisionName = supervisionName;
    }

    public String getSupervisionUserId() {
        return supervisionUserId;
    }

    public void setSupervisionUserId(String supervisionUserId) {
        this.supervisionUserId = supervisionUserId;
    }

    /**
     * The only accessor with logic: null reads as "". The field itself stays null, and
     * writeToParcel writes the raw field, so after a parcel round trip the field is still null and
     * this getter still returns "". A set value such as "A-17" is returned unchanged.
     */
    public String getContractNumber() {
        return contractNumber == null ? "" : contractNumber;
    }

    /**
     * Accepts null and any text without trimming. The empty-string fallback applies only when
     * reading through the getter.
     */
    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Returns the held DesignerBean list directly; it is rebuilt with DesignerBean.CREATOR after
     * parceling, and a null list stays null.
     */
    public List<DesignerBean> getShowAvatarUsers() {
        return showAvatarUsers;
    }

    public void setShowAvatarUsers(List<DesignerBean> showAvatarUsers) {
        this.showAvatarUsers = showAvatarUsers;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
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
     * Despite the name, this is one string, not a List. The bean never splits it, so any separator
     * convention is up to whoever fills and reads it.
     */
    public String getAssistDesignerNameList() {
        return assistDesignerNameList;
    }

    public void setAssistDesignerNameList(String assistDesignerNameList) {
        this.assistDesignerNameList = assistDesignerNameList;
    }

    public String getSalesmanUserId() {
        return salesmanUserId;
    }

    public void setSalesmanUserId(String salesmanUserId) {
        this.salesmanUserId = salesmanUserId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }
    public String getAssistSignManagerName() {
        return assistSignManagerName;
    }

    public void setAssistSignManagerName(String assistSignManagerName) {
        this.assistSignManagerName = assistSignManagerName;
    }

    public String getAssistSignManagerUserId() {
        return assistSignManagerUserId;
    }

    public void setAssistSignManagerUserId(String assistSignManagerUserId) {
        this.assistSignManagerUserId = assistSignManagerUserId;
    }

    public String getSquadLeaderName() {
        return squadLeaderName;
    }

    public void setSquadLeaderName(String squadLeaderName) {
        this.squadLeaderName = squadLeaderName;
    }

    public String getSquadLeaderId() {
        return squadLeaderId;
    }

    public void setSquadLeaderId(String squadLeaderId) {
        this.squadLeaderId = squadLeaderId;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public String getRemoteConstructionCost() {
        return remoteConstructionCost;
    }

    public void setRemoteConstructionCost(String remoteConstructionCost) {
        this.remoteConstructionCost = remoteConstructionCost;
    }

    public String getCostRemark() {
        return costRemark;
    }

    public void setCostRemark(String costRemark) {
        this.costRemark = costRemark;
    }

    /**
     * int with default 0; it is written between costRemark and totalCost in the parcel sequence.
     */
    public int getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(int customerUserId) {
        this.customerUserId = customerUserId;
    }

    /**
     * Text rather than a number, like receivedCost. Working out an outstanding amount, for example
     * total "5000" minus received "2000", means both must be parsed by the caller first.
     */
    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getReceivedCost() {
        return receivedCost;
    }

    public void setReceivedCost(String receivedCost) {
        this.receivedCost = receivedCost;
    }

    /**
     * Long with default 0. The postpone flag is stored separately; this bean never compares
     * planSettlementTime with settlementTime to set or check it.
     */
    public long getPlanSettlementTime() {
        return planSettlementTime;
    }

    public void setPlanSettlementTime(long planSettlementTime) {
        this.planSettlementTime = planSettlementTime;
    }

    public boolean isPostpone() {
        return postpone;
    }

    public void setPostpone(boolean postpone) {
        this.postpone = postpone;
    }

    public long getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(long settlementTime) {
        this.settlementTime = settlementTime;
    }

    public String getSignContractName() {
        return signContractName;
    }

    public void setSignContractName(String signContractName) {
        this.signContractName = signContractName;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    /**
     * Plain int with no logic attached. It is parceled by writeInt just before signingTime.
     */
    public int getProjectManagerVersion() {
        return projectManagerVersion;
    }

    public void setProjectManagerVersion(int projectManagerVersion) {
        this.projectManagerVersion = projectManagerVersion;
    }

    /**
     * Long with default 0, written and read with writeLong/readLong as the second-to-last parcel
     * entry.
     */
    public long getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(long signingTime) {
        this.signingTime = signingTime;
    }

    /**
     * Last field in both parcel methods. New fields added at the end of both methods keep every
     * existing position unchanged.
     */
    public int getNowDistributionDesignerUserId() {
        return nowDistributionDesignerUserId;
    }

    public void setNowDistributionDesignerUserId(int nowDistributionDesignerUserId) {
        this.nowDistributionDesignerUserId = nowDistributionDesignerUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal has no dedicated parcel method, so it goes through Java serialization inside
        // the parcel. This is heavier than a string, but it preserves scale and null.
        dest.writeSerializable(this.area);
        dest.writeString(this.areaName);
        dest.writeString(this.areaRegionId);
        dest.writeString(this.areaRegionName);
        dest.writeString(this.building);
        dest.writeString(this.cityRegionId);
        dest.writeString(this.cityRegionName);
        // Booleans have no parcel type in this code, so each is packed as one byte. For example,
        // closed == true writes 1, and the reader's test readByte() != 0 turns it back into true.
        dest.writeByte(this.closed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.companyId);
        dest.writeString(this.contactPhoneNumber);
        dest.writeString(this.customerName);
        dest.writeString(this.customerNumber);
        dest.writeString(this.customerSource);
        dest.writeString(this.designManagerName);
        dest.writeInt(this.designManagerUserId);
        dest.writeString(this.designProgress);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written as the count -1, which createTypedArrayList later
        // turns back into null rather than an empty list.
        dest.writeTypedList(this.designSchemeList);
        dest.writeString(this.designerName);
        dest.writeInt(this.designerUserId);
        dest.writeString(this.detailedAddress);
        dest.writeInt(this.distributionDesignerUserId);
        dest.writeString(this.distributionRegion);
        dest.writeLong(this.entryTime);
        dest.writeInt(this.inputPersonnelDepartmentId);
        dest.writeString(this.inputPersonnelDepartmentName);
        dest.writeInt(this.inputPersonnelId);
        dest.writeString(this.inputPersonnelName);
        dest.writeString(this.inputPersonnelPosition);
        dest.writeString(this.layoutId);
        dest.writeString(this.layoutName);
        dest.writeInt(this.marketingDepartmentId);
        dest.writeInt(this.marketingDepartmentManagerId);
        dest.writeString(this.marketingDepartmentManagerName);
        dest.writeString(this.marketingDepartmentName);
        dest.writeInt(this.needToDoUserId);
        dest.writeInt(this.nowDesignSchemeId);
        dest.writeByte(this.onbuilding ? (byte) 1 : (byte) 0);
        dest.writeString(this.projectHash);
        dest.writeInt(this.projectId);
        dest.writeString(this.projectStatus);
        dest.writeString(this.provinceRegionId);
        dest.writeString(this.provinceRegionName);
        dest.writeString(this.regionalVicePresidentName);
        dest.writeInt(this.regionalVicePresidentUserId);
        dest.writeString(this.residentialQuartersName);
        dest.writeString(this.residentialQuartersId);
        dest.writeString(this.room);
        dest.writeByte(this.settlementStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.subLayoutId);
        dest.writeString(this.subLayoutName);
        dest.writeTypedList(this.tagList);
        // writeParcelable first records the object's class name and then its contents, so the
        // reader can pick the right creator. A null tagObject is recorded as null and read back as
        // null.
        dest.writeParcelable(this.tagObject, flags);
        dest.writeString(this.unit);
        dest.writeString(this.customerStatus);
        dest.writeByte(this.whetherToPayTheDeposit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flyDeal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasAcceptanceTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasApplyChangeDesigner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasApplyChangeProjectManager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasConstructionScheduleTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDesignSchemeTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasScheduleTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSelectingDesignerTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSigned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasApplyFlyDeal ? (byte) 1 : (byte) 0);
        dest.writeString(this.inputRemark);
        // deposit and designFee follow the same Serializable path as area, unlike the text amounts
        // written a few lines later with writeString.
        dest.writeSerializable(this.deposit);
        dest.writeSerializable(this.designFee);
        dest.writeString(this.signingAmount);
        dest.writeString(this.engineeringDirectCost);
        // writeValue writes a type tag before the value. This is why a null styleId survives;
        // writeInt could carry neither the tag nor null.
        dest.writeValue(this.styleId);
        dest.writeString(this.styleName);
        dest.writeString(this.changeDesignerProjectStatus);
        dest.writeTypedList(this.attachmentList);
        dest.writeString(this.updateLogs);
        dest.writeString(this.customerDemand);
        dest.writeString(this.projectName);
        dest.writeInt(this.projectManagerUserId);
        dest.writeString(this.customerServiceDeptartmentManagerUserId);
        dest.writeString(this.customerServiceDeptartmentManagerName);
        dest.writeString(this.customerServiceCommissionerUserId);
        dest.writeString(this.customerServiceCommissionerName);
        dest.writeString(this.projectManagerName);
        dest.writeString(this.engineeringManagerName);
        dest.writeString(this.engineeringManagerUserId);
        dest.writeString(this.supervisionName);
        dest.writeString(this.supervisionUserId);
        // Writes the raw field rather than getContractNumber(), so null is sent as null, not as
        // "".
        dest.writeString(this.contractNumber);
        dest.writeTypedList(this.showAvatarUsers);
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeString(this.vipReason);
        dest.writeString(this.ageRange);
        dest.writeString(this.birthMonth);
        dest.writeString(this.birthDay);
        dest.writeString(this.professionId);
        dest.writeString(this.professionName);
        dest.writeString(this.assistDesignerNameList);
        dest.writeString(this.salesmanUserId);
        dest.writeString(this.salesmanName);
        dest.writeString(this.assistSignManagerName);
        dest.writeString(this.assistSignManagerUserId);
        dest.writeString(this.squadLeaderName);
        dest.writeString(this.squadLeaderId);
        dest.writeString(this.otherCost);
        dest.writeString(this.remoteConstructionCost);
        dest.writeString(this.costRemark);
        dest.writeInt(this.customerUserId);
        dest.writeString(this.totalCost);
        dest.writeString(this.receivedCost);
        dest.writeLong(this.planSettlementTime);
        dest.writeByte(this.postpone ? (byte) 1 : (byte) 0);
        dest.writeLong(this.settlementTime);
        dest.writeString(this.signContractName);
        dest.writeString(this.contractRemark);
        dest.writeInt(this.projectManagerVersion);
        dest.writeLong(this.signingTime);
        // Final write; it must pair with the final read of the same field at the end of the Parcel
        // constructor.
        dest.writeInt(this.nowDistributionDesignerUserId);
    }

    /**
     * Creates an empty bean with Java defaults: null references, 0 numbers and false flags. Fields
     * are then filled through the setters.
     */
    public ProjectDetailsBean() {
    }

    /**
     * Rebuilds a bean by reading the parcel in exactly the order writeToParcel wrote it. If one
     * read is skipped or swapped, every later field picks up the wrong bytes. For example,
     * dropping the styleId read would put the styleId value's bytes into styleName and shift
     * everything after it.
     */
    protected ProjectDetailsBean(Parcel in) {
        // The cast assumes the serialized object at this position is a BigDecimal. If the write
        // order drifts, this line fails with ClassCastException instead of silently reading wrong
        // data.
        this.area = (BigDecimal) in.readSerializable();
        this.areaName = in.readString();
        this.areaRegionId = in.readString();
        this.areaRegionName = in.readString();
        this.building = in.readString();
        this.cityRegionId = in.readString();
        this.cityRegionName = in.readString();
        // Any nonzero byte counts as true, matching the 1/0 encoding written for each boolean.
        this.closed = in.readByte() != 0;
        this.companyId = in.readInt();
        this.contactPhoneNumber = in.readString();
        this.customerName = in.readString();
        this.customerNumber = in.readString();
        this.customerSource = in.readString();
        this.designManagerName = in.readString();
        this.designManagerUserId = in.readInt();
        this.designProgress = in.readString();
        // createTypedArrayList reads the count written by writeTypedList, returning null when it
        // was -1. Otherwise it builds each element with DesignSchemeList.CREATOR into a new
        // ArrayList.
        this.designSchemeList = in.createTypedArrayList(DesignSchemeList.CREATOR);
        this.designerName = in.readString();
        this.designerUserId = in.readInt();
        this.detailedAddress = in.readString();
        this.distributionDesignerUserId = in.readInt();
        this.distributionRegion = in.readString();
        this.entryTime = in.readLong();
        this.inputPersonnelDepartmentId = in.readInt();
        this.inputPersonnelDepartmentName = in.readString();
        this.inputPersonnelId = in.readInt();
        this.inputPersonnelName = in.readString();
        this.inputPersonnelPosition = in.readString();
        this.layoutId = in.readString();
        this.layoutName = in.readString();
        this.marketingDepartmentId = in.readInt();
        this.marketingDepartmentManagerId = in.readInt();
        this.marketingDepartmentManagerName = in.readString();
        this.marketingDepartmentName = in.readString();
        this.needToDoUserId = in.readInt();
        this.nowDesignSchemeId = in.readInt();
        this.onbuilding = in.readByte() != 0;
        this.projectHash = in.readString();
        this.projectId = in.readInt();
        this.projectStatus = in.readString();
        this.provinceRegionId = in.readString();
        this.provinceRegionName = in.readString();
        this.regionalVicePresidentName = in.readString();
        this.regionalVicePresidentUserId = in.readInt();
        this.residentialQuartersName = in.readString();
        this.residentialQuartersId = in.readString();
        this.room = in.readString();
        this.settlementStatus = in.readByte() != 0;
        this.subLayoutId = in.readString();
        this.subLayoutName = in.readString();
        this.tagList = in.createTypedArrayList(TagList.CREATOR);
        // The class loader of ProjectProgressListBean is used to resolve the class name recorded
        // by writeParcelable. The matching creator is then found on that class.
        this.tagObject = in.readParcelable(ProjectProgressListBean.class.getClassLoader());
        this.unit = in.readString();
        this.customerStatus = in.readString();
        this.whetherToPayTheDeposit = in.readByte() != 0;
        this.flyDeal = in.readByte() != 0;
        this.hasAcceptanceTag = in.readByte() != 0;
        this.hasApplyChangeDesigner = in.readByte() != 0;
        this.hasApplyChangeProjectManager = in.readByte() != 0;
        this.hasConstructionScheduleTag = in.readByte() != 0;
        this.hasDesignSchemeTag = in.readByte() != 0;
        this.hasScheduleTag = in.readByte() != 0;
        this.hasSelectingDesignerTag = in.readByte() != 0;
        this.hasSigned = in.readByte() != 0;
        this.hasApplyFlyDeal = in.readByte() != 0;
        this.inputRemark = in.readString();
        this.deposit = (BigDecimal) in.readSerializable();
        this.designFee = (BigDecimal) in.readSerializable();
        this.signingAmount = in.readString();
        this.engineeringDirectCost = in.readString();
        // readValue reads the type tag written by writeValue and returns null or a boxed Integer.
        // The cast keeps styleId nullable, unlike the int fields around it.
        this.styleId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.styleName = in.readString();
        this.changeDesignerProjectStatus = in.readString();
        this.attachmentList = in.createTypedArrayList(SiteDetailImgBean.CREATOR);
        this.updateLogs = in.readString();
        this.customerDemand = in.readString();
        this.projectName = in.readString();
        this.projectManagerUserId = in.readInt();
        this.customerServiceDeptartmentManagerUserId = in.readString();
        this.customerServiceDeptartmentManagerName = in.readString();
        this.customerServiceCommissionerUserId = in.readString();
        this.customerServiceCommissionerName = in.readString();
        this.projectManagerName = in.readString();
        this.engineeringManagerName = in.readString();
        this.engineeringManagerUserId = in.readString();
        this.supervisionName = in.readString();
        this.supervisionUserId = in.readString();
        // Restores the raw value, null included; the getter's empty-string fallback is applied
        // only on read.
        this.contractNumber = in.readString();
        this.showAvatarUsers = in.createTypedArrayList(DesignerBean.CREATOR);
        this.vip = in.readByte() != 0;
        this.vipReason = in.readString();
        this.ageRange = in.readString();
        this.birthMonth = in.readString();
        this.birthDay = in.readString();
        this.professionId = in.readString();
        this.professionName = in.readString();
        this.assistDesignerNameList = in.readString();
        this.salesmanUserId = in.readString();
        this.salesmanName = in.readString();
        this.assistSignManagerName = in.readString();
        this.assistSignManagerUserId = in.readString();
        this.squadLeaderName = in.readString();
        this.squadLeaderId = in.readString();
        this.otherCost = in.readString();
        this.remoteConstructionCost = in.readString();
        this.costRemark = in.readString();
        this.customerUserId = in.readInt();
        this.totalCost = in.readString();
        this.receivedCost = in.readString();
        this.planSettlementTime = in.readLong();
        this.postpone = in.readByte() != 0;
        this.settlementTime = in.readLong();
        this.signContractName = in.readString();
        this.contractRemark = in.readString();
        this.projectManagerVersion = in.readInt();
        this.signingTime = in.readLong();
        // Last read, matching the last write; after this the parcel position sits just past this
        // bean's data.
        this.nowDistributionDesignerUserId = in.readInt();
    }

    /**
     * Android locates this public static field named CREATOR by reflection when unparceling.
     * Renaming or removing it breaks reading this bean from any Bundle or Intent, and it also
     * breaks nested reads in other beans that refer to ProjectDetailsBean.CREATOR.
     */
    public static final Parcelable.Creator<ProjectDetailsBean> CREATOR = new Parcelable.Creator<ProjectDetailsBean>() {
        @Override
        public ProjectDetailsBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all of the field-by-field
            // reading.
            return new ProjectDetailsBean(source);
        }

        @Override
        public ProjectDetailsBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null until the framework fills it
            // with beans read from the parcel.
            return new ProjectDetailsBean[size];
        }
    };
}
