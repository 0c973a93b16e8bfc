package com.dorderia.renovation_c.rxbus.event;

/** 刷新列表 */
public class RefreshEvent {
}
