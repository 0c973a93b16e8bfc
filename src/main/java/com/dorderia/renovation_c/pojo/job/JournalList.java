package com.dorderia.renovation_c.pojo.job;

/**
 * 日志列表
 */
public class JournalList {
}
