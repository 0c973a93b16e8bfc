package com.dorderia.renovation_c.rxbus.event;

/** 清空聊天记录 */
public class ClearEvent {
}
