package com.dorderia.renovation_c.rxbus.event;

/** 登录成功 */
public class LoginEvent {
}
