package com.dorderia.renovation_c.view.renovation;

import com.dorderia.renovation_c.view.IBaseView;

/**
 * SupervisorListView.
 */
public interface ISupervisorListView extends IBaseView {
}
