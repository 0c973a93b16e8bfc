package com.dorderia.renovation_c.pojo;

import java.util.List;

/**
 * The data of a list request: one page of items and the total count.
 */
public class ResponseListData<T> {

    private List<T> list;
    private int count;

    public List<T> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
