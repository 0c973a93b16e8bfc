/*
 * Process-wide holder for the project list. One eager instance keeps whatever list was last set;
 * it is null until the first setBean.
 */
package com.dorderia.renovation_c.utils;

import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;

import java.util.List;

/**
 * 内存中保存"我的工地"项目列表，供各界面共用
 */
public class ProjectBeanUtils {

    private static final ProjectBeanUtils instance = new ProjectBeanUtils();
    private List<ProjectDetailsBean> bean;

    public static ProjectBeanUtils getInstance() {
        return instance;
    }

    public List<ProjectDetailsBean> getBean() {
        return bean;
    }

    public void setBean(List<ProjectDetailsBean> bean) {
        // Stores the reference itself, so later changes to the caller's list are seen by every
        // reader.
        this.bean = bean;
    }
}
