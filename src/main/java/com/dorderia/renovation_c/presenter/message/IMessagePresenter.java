/*
 * Contract for loading a list by page index and refreshing its first page with search text.
 */
package com.dorderia.renovation_c.presenter.message;

public interface IMessagePresenter {
    //根据页数加载数据
    void pageQueryNextListBy(int pageid);
    void refreshFirstPageList(String searchText);
}
