package com.dorderia.renovation_c.ui.mine.fragment.fragment;

/**
 * 维修管理 处理中
 */

public class MyWorkOrderDealFragment extends BaseMyWorkOrderFragment {
}
