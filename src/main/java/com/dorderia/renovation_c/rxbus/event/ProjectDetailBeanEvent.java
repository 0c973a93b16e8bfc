/*
 * Wraps loaded project details so they can travel as one event; the getter returns the very
 * instance passed in, not a copy.
 */
package com.dorderia.renovation_c.rxbus.event;

import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;

/** 项目详情已加载 */
public class ProjectDetailBeanEvent {
    private ProjectDetailsBean projectDetailsBean;

    public ProjectDetailBeanEvent(ProjectDetailsBean projectDetailsBean) {
        this.projectDetailsBean = projectDetailsBean;
    }

    public ProjectDetailsBean getProjectDetailsBean() {
        return projectDetailsBean;
    }
}
