/*
 * Feeds a project list view from two sources: the local ProjectEntity table, read one page at a
 * time, and a network message list whose entries are inserted into that table. pageQueryNextListBy
 * appends a database page. refreshFirstPageList shows page 0 from the database and, at the same
 * time, requests the first network page with the search text, then adds only the projects that the
 * database accepted. Database and network work runs on Schedulers.io, and calls to the view run on
 * the Android main thread.
 */
package com.dorderia.renovation_c.presenter.message;

import com.jalvotor.im.dao.entity.ProjectEntity;
import com.jalvotor.im.utils.Log;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.view.message.IMessageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<IMessageView> implements IMessagePresenter {
    /**
     * Rows per database page, so page n starts at offset n * 100. The network request uses its own
     * page 1 and size 20.
     */
    private final int pageSize = 100;

    public MessagePresenter(IMessageView view) {
        this.attachView(view);
    }

    /**
     * 根据页数查询聊天对象列表
     *
     * @param pageid
     */
    public void pageQueryNextListBy(int pageid) {
        // Wrapping the page index in just and map moves the database read onto the IO thread that
        // subscribeOn selects below.
        Observable.just(pageid)
                .map(new Func1<Integer, List<ProjectBean>>() {
                    @Override
                    public List<ProjectBean> call(Integer integer) {
                        return loadProjectBeans(integer);
                    }

                    /**
                     * 查找列表
                     * pageid
                     * @return
                     */
                    public List<ProjectBean> loadProjectBeans(Integer pageid) {
                        // Stays null when the query returns null or no rows, so past the last page
                        // the view receives null rather than an empty list.
                        List<ProjectBean> projectBeanList = null;
                        // Called with pageid * pageSize and pageSize; for pageid 2 that is (200,
                        // 100).
                        List<ProjectEntity> entityList = ProjectEntity.findList(pageid * pageSize, pageSize);
                        Log.v("MessagePresenter", "pageQueryNextListBy list : " + entityList);
                        if(entityList != null && entityList.size() != 0) {
                            projectBeanList = new ArrayList<>();
                            for (ProjectEntity entity : entityList) {
                                // Each entity is wrapped in a ProjectBean, keeping the order of
                                // the query result.
                                projectBeanList.add(new ProjectBean(entity));
                            }
                        }

                        return projectBeanList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ProjectBean>>() {
                    @Override
                    public void call(List<ProjectBean> projectBeanList) {
                        displayNextPage(projectBeanList);
                    }

                    public void displayNextPage(List<ProjectBean> projectBeanList) {
                        // The page, which may be null, is passed to the view to be appended after
                        // what it already shows.
                        mvpView.addNextGroupListView(projectBeanList);
                    }
                });

    }

    /**
     * 刷新第一页列表
     *
     * @param searchText
     */
    @Override
    public void refreshFirstPageList(String searchText) {
        //获取本地数据库项目列表
        Observable.just(0)
                .map(new Func1<Integer, List<ProjectBean>>() {
                    @Override
                    public List<ProjectBean> call(Integer integer) {
                        // Always page 0 here, so the read is called with (0, 100).
                        return loadProjectBeans(integer);
                    }

                    /**
                     * 第一次加载本地数据库的项目列表数据
                     *
                     * pageid
                     * @return
                     */
                    public List<ProjectBean> loadProjectBeans(Integer pageid) {
                        List<ProjectBean> projectBeanList = null;
                        List<ProjectEntity> entityList = ProjectEntity.findList(pageid * pageSize, pageSize);
                        Log.v("MessagePresenter", "pageQueryNextListBy list : " + entityList);
                        if(entityList != null && entityList.size() != 0) {
                            projectBeanList = new ArrayList<>();
                            for (ProjectEntity entity : entityList) {
                                Log.v("MessagePresenter", "entity : " + entity.getProjectName() + ", " + entity.getDeleted());
                                projectBeanList.add(new ProjectBean(entity));
                            }
                        }

                        return projectBeanList;
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ProjectBean>>() {
                    @Override
                    public void call(List<ProjectBean> projectBeanList) {
                        displayFirstPage(projectBeanList);
                    }

                    /**
                     * 显示从数据库项目列表中获取到的第一页数据
                     *
                     * @param projectBeanList
                     */
                    public void displayFirstPage(List<ProjectBean> projectBeanList) {
                        // detachView sets mvpView to null, and the view may have been detached by
                        // the time the IO work finishes; this check avoids a NullPointerException.
                        if(null != mvpView) {
                            mvpView.displayGroupListView(projectBeanList);
                        }
                    }
                });

        //网络请求获取新群组列表
        final Observable<HttpResponse<ResponseListData<ProjectBean>>> observable = AppClient.getInstance().getApiStores().getMessageList(AuthManager.getToken(MyApplication.getContext()), 1, 20, searchText);
        // observeOn comes after map, so the map and its database inserts run off the main thread.
        observable.subscribeOn(Schedulers.io())
                .map(new Func1<HttpResponse<ResponseListData<ProjectBean>>, List<ProjectBean>>() {
                    @Override
                    public List<ProjectBean> call(HttpResponse<ResponseListData<ProjectBean>> listData) {
                        List<ProjectBean> projectBeanList = null;
                        // When isStatus is false the map yields null, and onNext below then leaves
                        // the view untouched.
                        if (listData.isStatus()) {
                            // A true status is taken to mean that the data and its list are
                            // present, since neither is null-checked.
                            List<ProjectBean> responseProjectList = listData.getData().getList();
                            Log.v("MessagePresenter", "responseProjectList : " + responseProjectList);
                            /* 把获取到的项目列表插入到数据库中*/
                            projectBeanList = insertProjects(responseProjectList);
                        }
                        return projectBeanList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProjectBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request and mapping errors are only logged; the view keeps whatever the
                        // database read showed.
                        Log.w("MessagePresenter", "---------------onError----------------" + e);
                    }

                    @Override
                    public void onNext(List<ProjectBean> projectBeanList) {
                        Log.v("MessagePresenter", "---------------onNext---------------- projectBeanList = " + projectBeanList);
                        // Only a non-empty list of newly inserted projects reaches the view, and
                        // only while a view is attached.
                        if(null != projectBeanList && projectBeanList.size() > 0 && null != mvpView) {
                            mvpView.addNewGroupListView(projectBeanList);
                        }
                    }
                });
    }

    /**
     * 往数据库中插入项目
     *
     * @param requestProjectList
     * @return
     */
    private List<ProjectBean> insertProjects(List<ProjectBean> requestProjectList) {
        // Returns null for null or empty input; otherwise returns a list, possibly empty, of the
        // beans whose insert returned true.
        List<ProjectBean> insertedProjectBeanList = null;
        if(requestProjectList != null && requestProjectList.size() != 0) {
            insertedProjectBeanList = new ArrayList<>();
            for (ProjectBean projectBean : requestProjectList) {
                // Beans whose insert returns false are dropped; for example, 20 fetched beans with
                // 3 failed inserts give 17 for addNewGroupListView.
                boolean result = projectBean.toProjectEntity().insert();
                if(result) {
                    insertedProjectBeanList.add(projectBean);
                }
            }
        }
        return insertedProjectBeanList;
    }
}
