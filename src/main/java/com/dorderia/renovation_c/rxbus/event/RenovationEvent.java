/*
 * Holds one event type string, set in the constructor and returned as is by getEventType.
 */
package com.dorderia.renovation_c.rxbus.event;

/** 装修流程变化，如 "NODE_ACCEPTANCE" */
public class RenovationEvent {
    private String eventType;

    public RenovationEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
