package com.dorderia.renovation_c.pojo.job;

/**
 * 通知列表
 */
public class NoticeList {
}
