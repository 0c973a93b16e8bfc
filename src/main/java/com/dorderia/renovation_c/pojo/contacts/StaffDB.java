package com.dorderia.renovation_c.pojo.contacts;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A staff member of a DepartmentDB, stored through LitePal like it.
 */
public class StaffDB extends DataSupport implements Serializable {
}
