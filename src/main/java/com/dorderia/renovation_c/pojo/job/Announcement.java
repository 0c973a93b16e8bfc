package com.dorderia.renovation_c.pojo.job;

/**
 * 公告列表
 */
public class Announcement {
}
