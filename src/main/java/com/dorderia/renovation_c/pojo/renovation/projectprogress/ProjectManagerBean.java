package com.dorderia.renovation_c.pojo.renovation.projectprogress;

/**
 * A project manager offered for a project; projectId is non-zero when he is the recommended one.
 */
public class ProjectManagerBean {

    private int projectId;
    private int userId;
    private ProjectAllotBean projectManager;
    private boolean check;

    public int getProjectId() {
        return projectId;
    }

    public int getUserId() {
        return userId;
    }

    public ProjectAllotBean getProjectManager() {
        return projectManager;
    }

    public boolean isCheck() {
        return check;
    }
}
