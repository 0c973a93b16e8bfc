package com.dorderia.renovation_c.pojo.job;

/**
 * 任务列表
 */
public class MissionList {
}
