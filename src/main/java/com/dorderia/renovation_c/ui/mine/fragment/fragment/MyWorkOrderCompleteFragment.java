package com.dorderia.renovation_c.ui.mine.fragment.fragment;

/**
 * 维修管理 处理完成
 */

public class MyWorkOrderCompleteFragment extends BaseMyWorkOrderFragment {
}
