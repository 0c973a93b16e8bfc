/*
 * Department record that is stored through LitePal's DataSupport and is also Serializable. It
 * holds a name, a count, its StaffDB list and a selection value. Every member is a plain
 * getter/setter pair with no checks.
 */
package com.dorderia.renovation_c.pojo.contacts;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DepartmentDB extends DataSupport implements Serializable {

    private int id;
    private String depart_name;
    /**
     * The count is kept as a String, not a number.
     */
    private String count;
    /**
     * The setter and getter pass the same list reference; nothing is copied.
     */
    private List<StaffDB> depart_info;
    private String rid;
    private String PY;
    private String firstSpell;
    /**
     * Defaults to 0 until setSelectType is called.
     */
    private int selectType; //选中状态


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<StaffDB> getDepart_info() {
        return depart_info;
    }

    public void setDepart_info(List<StaffDB> depart_info) {
        this.depart_info = depart_info;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getPY() {
        return PY;
    }

    public void setPY(String PY) {
        this.PY = PY;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
