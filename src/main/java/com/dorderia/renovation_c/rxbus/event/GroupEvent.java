/*
 * Pairs a group id with its new do-not-disturb flag; both are set only by the constructor.
 */
package com.dorderia.renovation_c.rxbus.event;

/** 群组免打扰状态变化 */
public class GroupEvent {
    private long groupId;
    private boolean disturb;

    public GroupEvent(long groupId, boolean disturb) {
        this.groupId = groupId;
        this.disturb = disturb;
    }
}
