package com.dorderia.renovation_c.pojo.job;

/**
 * 新建的通知
 */
public class CreateNotice {
}
