/*
 * Keeps the target screen's class name exactly as passed and returns it unchanged; no normalising
 * is done.
 */
package com.dorderia.renovation_c.rxbus.event;

/** 刷新界面，eventName 为要刷新的界面的类名 */
public class RefreshUiEvent {
    private String eventName;

    public RefreshUiEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
