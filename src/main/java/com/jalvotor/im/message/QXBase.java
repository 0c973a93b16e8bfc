package com.jalvotor.im.message;

import com.alibaba.fastjson.JSON;

/**
 * Every IM frame: a JSON object whose "id" is the business id (see QXBusinessID).
 */
public class QXBase {
    protected int id;

    public QXBase() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String toTransactString() {
        return JSON.toJSONString(this);
    }
}
