package com.dorderia.renovation_c.pojo.login.hobby;

import java.io.Serializable;

/**
 * One hobby: a system hobby has an id, a user's own one only a name.
 */
public class HobbyDetailBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer hobbyId;
    private String hobbyName;

    public Integer getHobbyId() {
        return hobbyId;
    }

    public String getHobbyName() {
        return hobbyName;
    }
}
