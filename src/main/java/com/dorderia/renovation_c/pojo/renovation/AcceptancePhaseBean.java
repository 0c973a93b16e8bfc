/*
 * Plain holder for one acceptance phase: its id, name, company id and an integer sortOrder. Unlike
 * the other beans alongside it, it does not implement Parcelable, so it cannot be written into a
 * Parcel as is. It has no logic beyond getters and setters.
 */
package com.dorderia.renovation_c.pojo.renovation;

/**
 * 验收阶段Bean
 */

public class AcceptancePhaseBean {


    /**
     * acceptancePhaseId : 阶段ID
     * acceptancePhaseName : 阶段名称
     * companyId : 公司ID
     * sortOrder : 排序 （1 2 3 4 ...）
     */

    private int acceptancePhaseId;
    private String acceptancePhaseName;
    private int companyId;
    private int sortOrder;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getAcceptancePhaseId() {
        return acceptancePhaseId;
    }

    public void setAcceptancePhaseId(int acceptancePhaseId) {
        this.acceptancePhaseId = acceptancePhaseId;
    }

    public String getAcceptancePhaseName() {
        return acceptancePhaseName;
    }

    public void setAcceptancePhaseName(String acceptancePhaseName) {
        this.acceptancePhaseName = acceptancePhaseName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
