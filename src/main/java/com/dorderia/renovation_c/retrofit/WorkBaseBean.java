/*
 * Serializable base for work-item beans; WorkObjectParse reads workObjectType from the raw JSON to
 * pick the concrete subclass.
 */
package com.dorderia.renovation_c.retrofit;

import java.io.Serializable;

public class WorkBaseBean implements Serializable{

    private String workObjectType;

    public String getWorkObjectType() {
        return workObjectType;
    }

    public void setWorkObjectType(String workObjectType) {
        this.workObjectType = workObjectType;
    }
}
