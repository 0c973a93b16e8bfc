/*
 * Generic holder that pairs a live count and project id with a project payload of caller-chosen
 * type T; unlike its sibling beans it is not Parcelable and only stores values.
 */
package com.dorderia.renovation_c.pojo.renovation;

public class SiteLiveBean<T> {
    private int liveNum;
    private int projectId;
    private T project;

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public T getProject() {
        return project;
    }

    public void setProject(T project) {
        this.project = project;
    }
}
