/*
 * Pairs a member's id with their embedded UserBean profile, as a group member list returns it.
 */
package com.dorderia.renovation_c.pojo.message.bean;

import com.dorderia.renovation_c.pojo.login.UserBean;

/**
 * 群成员
 */
public class GroupUserBean {

    private int userId;
    private UserBean user;

    public int getUserId() {
        return userId;
    }

    public UserBean getUser() {
        return user;
    }
}
