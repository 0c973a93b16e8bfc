/*
 * View contract for the chat info screen: supplies the group id and receives group information.
 */
package com.dorderia.renovation_c.ui.message;

import com.dorderia.renovation_c.pojo.message.bean.GroupInfoBean;
import com.dorderia.renovation_c.view.IBaseView;

public interface IChatInfoView extends IBaseView {
    long getGroupId();
    void getResult(GroupInfoBean groupInfo);
}
