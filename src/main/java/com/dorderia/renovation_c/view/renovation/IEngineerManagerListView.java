/*
 * View contract extending IBaseView that receives a list of EngineerManagerBean items and is told
 * separately when a refresh or a load finishes.
 */
package com.dorderia.renovation_c.view.renovation;

import com.dorderia.renovation_c.pojo.renovation.projectprogress.EngineerManagerBean;
import com.dorderia.renovation_c.view.IBaseView;

import java.util.List;

/**
 * EngineerManagerListView.
 */
public interface IEngineerManagerListView extends IBaseView {

    void setListViewData(List<EngineerManagerBean> manager);

    void refreshFinish();

    void loadFinish();
}
