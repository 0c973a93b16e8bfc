package com.dorderia.renovation_c.pojo.job;

/**
 * A department of the address book, kept in the local database.
 */
public class DepartmentBean extends com.dorderia.renovation_c.pojo.login.DepartmentBean {
}
