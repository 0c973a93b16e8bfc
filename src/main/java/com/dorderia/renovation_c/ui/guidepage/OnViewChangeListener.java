/*
 * Callback from GuideLayout.snapToScreen, given the index of the target page.
 */
package com.dorderia.renovation_c.ui.guidepage;

public interface OnViewChangeListener {
    public void onViewChange(int position);
}
