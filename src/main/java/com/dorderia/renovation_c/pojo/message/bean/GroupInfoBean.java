package com.dorderia.renovation_c.pojo.message.bean;

/**
 * 群组信息
 */
public class GroupInfoBean {
}
