/*
 * Pairs an action string with the ProjectBean it applies to; both are set only by the constructor.
 */
package com.dorderia.renovation_c.rxbus.event;

import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;

/** 项目变化（如未读消息数） */
public class ProjectEvent {
    private String action;
    private ProjectBean project;

    public ProjectEvent(String action, ProjectBean project) {
        this.action = action;
        this.project = project;
    }
}
