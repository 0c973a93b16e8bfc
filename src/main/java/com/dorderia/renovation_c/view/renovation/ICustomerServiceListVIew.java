package com.dorderia.renovation_c.view.renovation;

import com.dorderia.renovation_c.view.IBaseView;

/**
 * ICustomerServiceListVIew.
 */
public interface ICustomerServiceListVIew extends IBaseView {
}
