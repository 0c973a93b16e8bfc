package com.dorderia.renovation_c.pojo.renovation;

/**
 * A tile of a function grid: title, icon and whether it shows a red dot.
 */
public class RenovationItem {

    private String title;
    private int resId;
    private boolean showShot;

    public RenovationItem(String title, int resId, boolean showShot) {
        this.title = title;
        this.resId = resId;
        this.showShot = showShot;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowShot() {
        return showShot;
    }

    public void setShowShot(boolean showShot) {
        this.showShot = showShot;
    }
}
