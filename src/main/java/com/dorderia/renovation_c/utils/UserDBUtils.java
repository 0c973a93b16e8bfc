/*
 * Reads and writes locally stored users and departments through LitePal's DataSupport. Each save
 * deletes every stored row of that type and then saves the given list, so the list replaces the
 * whole table. Users can be looked up by their departmentId and userId columns.
 */
package com.dorderia.renovation_c.utils;

import com.dorderia.renovation_c.pojo.job.DepartmentBean;
import com.dorderia.renovation_c.pojo.job.User;

import java.util.List;

import org.litepal.crud.DataSupport;

public class UserDBUtils {
    public static List<User> getUsers(){
        List<User> users = DataSupport.findAll(User.class);
        return users;
    }


    public static void saveUsers(List<User>users){
        // The delete runs before the save, so stored users are gone even if saveAll then writes
        // nothing.
        DataSupport.deleteAll(User.class);
        DataSupport.saveAll(users);
    }

    public static List<DepartmentBean> getDepartments(){
        List<DepartmentBean> listDepartments = DataSupport.findAll(DepartmentBean.class);
        return listDepartments;
    }


    public static void saveDepartments(List<DepartmentBean> listDepartments){
        DataSupport.deleteAll(DepartmentBean.class);
        DataSupport.saveAll(listDepartments);
    }
    public static List<User> getUsersbyDpId(String departmentId){
        List<User> users = DataSupport.where("departmentId = ?",departmentId).find(User.class);
        return users;
    }

    public static User getUserbyUid(String uid){
        // findFirst returns null when no user has this id.
        User user = DataSupport.where("userId = ?",uid).findFirst(User.class);
        return user;
    }
}
