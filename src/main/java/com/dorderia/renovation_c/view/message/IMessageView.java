/*
 * View contract extending IBaseView whose three callbacks each hand it a list of ProjectBean items
 * to show, add or append.
 */
package com.dorderia.renovation_c.view.message;

import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.view.IBaseView;

import java.util.List;

public interface IMessageView extends IBaseView {

    void displayGroupListView(List<ProjectBean> list);

    void addNewGroupListView(List<ProjectBean> list);

    void addNextGroupListView(List<ProjectBean> item);
}
