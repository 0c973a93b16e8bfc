/*
 * Describes one department of a company, with its parent, manager, name, type, top-level id and a
 * read flag. Extending LitePal's DataSupport lets instances be stored in the local database, and
 * Parcelable lets Android pass them between components; the parcel constructor reads fields back
 * in exactly the order writeToParcel writes them.
 */
package com.dorderia.renovation_c.pojo.login;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class DepartmentBean extends DataSupport implements Parcelable {
    /**市场类型*/
    public static final String DEPARTMENT_TYPE_MARKET   = "MARKET";

    /**工程类型*/
    public static final String DEPARTMENT_TYPE_ENGINEERING   = "ENGINEERING";

    /**设计类型*/
    public static final String DEPARTMENT_TYPE_DESIGN   = "DESIGN";

    /**监理类型*/
    public static final String DEPARTMENT_TYPE_SUPERVISION   = "SUPERVISION";

    /**客服类型*/
    public static final String DEPARTMENT_TYPE_CUSTOMER_SERVICE   = "CUSTOMER_SERVICE";



    /**渠道类型*/
    public static final String DEPARTMENT_TYPE_CHANNEL   = "CHANNEL";

    /**区域副总类型*/
    public static final String DEPARTMENT_TYPE_REGIONAL_VICE_PRESIDENT   = "REGIONAL_VICE_PRESIDENT";

    /**其他*/
    public static final String DEPARTMENT_TYPE_OTHER   = "OTHER";


    /**
     * 所属公司
     */
    private int companyId;
    /**
     * 父部门ID
     */
    private int parentId;

    /**
     * 部门ID
     */
    private int departmentId;
    /**
     * 部门主管
     */
    private int departmentManagerId;
    /**
     * 部门名称
     */
    private String departmentName;
    /**
     * 部门类型
     */
    private String departmentType;
    /**
     * 一级部门
     */
    private int level1;
    /**
     * 是否可读(表示是否是公司->部门->人员的权限树,false是所有人都可读,true是没有权限人不可读)
     */
    private boolean onlyRead;

    /**
     * Holds the parent department's id; it is an int, so an unset parent reads as 0.
     */
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setCompanyId(int companyId){
        this.companyId = companyId;
    }

    public int getCompanyId(){
        return companyId;
    }

    public void setDepartmentId(int departmentId){
        this.departmentId = departmentId;
    }

    public int getDepartmentId(){
        return departmentId;
    }

    public void setDepartmentManagerId(int departmentManagerId){
        this.departmentManagerId = departmentManagerId;
    }

    public int getDepartmentManagerId(){
        return departmentManagerId;
    }

    public void setDepartmentName(String departmentName){
        this.departmentName = departmentName;
    }

    public String getDepartmentName(){
        return departmentName;
    }

    public void setDepartmentType(String departmentType){
        this.departmentType = departmentType;
    }

    public String getDepartmentType(){
        return departmentType;
    }

    public void setLevel1(int level1){
        this.level1 = level1;
    }

    public int getLevel1(){
        return level1;
    }

    public void setOnlyRead(boolean onlyRead){
        this.onlyRead = onlyRead;
    }

    public boolean getOnlyRead(){
        return onlyRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.companyId);
        dest.writeInt(this.departmentId);
        dest.writeInt(this.departmentManagerId);
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentType);
        dest.writeInt(this.level1);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.onlyRead ? (byte) 1 : (byte) 0);
        // parentId is written last even though it is declared before companyId; the constructor
        // likewise reads it last.
        dest.writeInt(this.parentId);
    }

    public DepartmentBean() {
    }

    /**
     * Protected, so code outside the package and its subclasses gets parcelled instances through
     * CREATOR.
     */
    protected DepartmentBean(Parcel in) {
        this.companyId = in.readInt();
        this.departmentId = in.readInt();
        this.departmentManagerId = in.readInt();
        this.departmentName = in.readString();
        this.departmentType = in.readString();
        this.level1 = in.readInt();
        this.onlyRead = in.readByte() != 0;
        this.parentId = in.readInt();
    }

    /**
     * Android rebuilds DepartmentBean objects and arrays from a Parcel through this static
     * CREATOR.
     */
    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel source) {
            return new DepartmentBean(source);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };
}
