/*
 * Holds one model site as the server sends it: the company, the layout and style, the location
 * split into province, city, district and residential quarter, the size and budget, and the
 * images. It is read-only and filled by JSON parsing.
 */
package com.dorderia.renovation_c.pojo.renovation;

import java.util.List;

/**
 * 样板间 (model site)
 */
public class ModelSiteBean {

    private String companyLogo;
    private String companyName;
    private String layoutName;
    private String subLayoutName;
    private String styleName;
    private String provinceRegionName;
    private String cityRegionName;
    private String areaRegionName;
    private String residentialQuartersName;
    /**
     * 面积(㎡)
     */
    private String area;
    /**
     * 预算(万)
     */
    private String budget;
    /**
     * HALF(半包) or FULL(全包)
     */
    private String budgetType;
    private String backgroundUrl;
    /**
     * May be null when the server sends no images, so check it before iterating.
     */
    private List<ContentImageBean> contentImages;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getSubLayoutName() {
        return subLayoutName;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getProvinceRegionName() {
        return provinceRegionName;
    }

    public String getCityRegionName() {
        return cityRegionName;
    }

    public String getAreaRegionName() {
        return areaRegionName;
    }

    public String getResidentialQuartersName() {
        return residentialQuartersName;
    }

    public String getArea() {
        return area;
    }

    public String getBudget() {
        return budget;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public List<ContentImageBean> getContentImages() {
        return contentImages;
    }
}
