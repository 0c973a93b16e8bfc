/*
 * Names the tag whose red dot changes; showRedPoint stays false unless setShowRedPoint is called.
 */
package com.dorderia.renovation_c.rxbus.event;

/** 首页"我的装修"红点 */
public class HomeRenovationEvent {
    private String tag;
    private boolean showRedPoint;

    public HomeRenovationEvent(String tag) {
        this.tag = tag;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
