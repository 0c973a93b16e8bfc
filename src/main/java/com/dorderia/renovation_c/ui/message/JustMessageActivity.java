/*
 * Shows the message list: a work-reminder row built from preferences, then project group chats,
 * re-sorted by ProjectBean's natural order after every change. onResume asks the presenter for the
 * first page. displayGroupListView rebuilds the list, addNewGroupListView merges server projects
 * without repeating project ids, and addNextGroupListView appends stored pages as the list is
 * scrolled to its end. Taps open WorkRemindActivity for the reminder row and ChatActivity for a
 * project.
 */
package com.dorderia.renovation_c.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.presenter.message.MessagePresenter;
import com.dorderia.renovation_c.ui.MvpActivity;
import com.dorderia.renovation_c.ui.message.adapter.ProjectSearchAdapter;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.view.message.IMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息列表: 工作提醒在最前, 其后是各项目的群聊(本地数据库分页, 并从服务器取新项目).
 */
public class JustMessageActivity extends MvpActivity<MessagePresenter> implements IMessageView {

    private ProjectSearchAdapter adapter;
    private final List<ProjectBean> projects = new ArrayList<>();
    /** The server's new projects of this refresh: they may come before the stored page, which keeps them. */
    private final List<ProjectBean> newProjects = new ArrayList<>();
    /**
     * Index of the last stored page shown; reset to 0 on each first page and advanced only when a
     * next page arrives.
     */
    private int page;
    /**
     * Set when a next-page request goes out and cleared when its answer arrives, so scrolling at
     * the end sends one request at a time.
     */
    private boolean loadingNext;
    /**
     * Becomes false once the presenter answers with a null list, which stops further page
     * requests.
     */
    private boolean hasNext;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_message);
        ListView listView = (ListView) findViewById(R.id.message_list);
        adapter = new ProjectSearchAdapter(this);
        adapter.setData(projects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectBean project = adapter.getItem(position);
                if (ProjectBean.TYPE_WORK.equals(project.getType())) {
                    WorkRemindActivity.toWorkRemindActivity(JustMessageActivity.this, project);
                } else {
                    ChatActivity.toActivity(JustMessageActivity.this, project);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible. For example, with 12 rows and 4 visible from
                // index 8, 8 + 4 = 12. The totalItemCount check skips the call an empty list makes
                // before the first page.
                if (hasNext && !loadingNext && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadingNext = true;
                    // Only page + 1 is requested; page itself advances when that page arrives in
                    // addNextGroupListView.
                    mvpPresenter.pageQueryNextListBy(page + 1);
                }
            }
        });
        findViewById(R.id.search_project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JustMessageActivity.this, SearchProjectActivity.class));
            }
        });
        findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the refresh so server projects kept from an earlier visit are not added
        // again; only projects arriving during this refresh survive the rebuild.
        newProjects.clear();
        mvpPresenter.refreshFirstPageList(null);
    }

    @Override
    public void displayGroupListView(List<ProjectBean> list) {
        projects.clear();
        // Rebuilt on every first page, so the reminder's last text and unread count follow what
        // the preferences hold now.
        ProjectBean workRemind = new ProjectBean();
        workRemind.setType(ProjectBean.TYPE_WORK);
        workRemind.setProjectName("工作提醒");
        workRemind.setLastMessage(SharePreferencesUtils.getWorkRemindNewMessageText(this));
        workRemind.setUnreadCustomerNum(SharePreferencesUtils.getWorkRemindMessageNumbers(this));
        projects.add(workRemind);
        page = 0;
        // A null list means there is no stored page, so hasNext stays false and the scroll
        // listener sends no requests.
        hasNext = list != null;
        show(list);
        // Server projects that arrived before this first page were wiped by projects.clear(), so
        // they are copied out and merged again, and contains drops any the stored page already
        // holds. The copy is needed because addNewGroupListView adds to newProjects while it
        // iterates its argument.
        List<ProjectBean> arrived = new ArrayList<>(newProjects);
        newProjects.clear();
        addNewGroupListView(arrived);
    }

    @Override
    public void addNewGroupListView(List<ProjectBean> list) {
        // Duplicates are checked by project id against every row shown. For example, ids 5 and 9
        // arriving while 5 is listed add only 9. Added projects also go into newProjects so a
        // later first page can restore them.
        List<ProjectBean> added = new ArrayList<>();
        for (ProjectBean project : list) {
            if (!contains(project.getProjectId())) {
                added.add(project);
            }
        }
        newProjects.addAll(added);
        show(added);
    }

    @Override
    public void addNextGroupListView(List<ProjectBean> item) {
        loadingNext = false;
        // A null page ends paging; a non-null page, even an empty one, advances page and keeps
        // paging on.
        hasNext = item != null;
        if (item != null) {
            page++;
            show(item);
        }
    }

    /**
     * The work-reminder row is skipped, so only real project rows count.
     */
    private boolean contains(long projectId) {
        for (ProjectBean project : projects) {
            if (!ProjectBean.TYPE_WORK.equals(project.getType()) && project.getProjectId() == projectId) {
                return true;
            }
        }
        return false;
    }

    private void show(List<ProjectBean> list) {
        if (list != null) {
            projects.addAll(list);
        }
        // The whole list is re-sorted after every add, so order comes from ProjectBean's
        // compareTo, not arrival order; the position of the work-reminder row also depends on that
        // order.
        Collections.sort(projects);
        adapter.notifyDataSetChanged();
    }

    /**
     * These view callbacks do nothing here; the list changes only through the three list callbacks
     * above.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showEmpty(String msg) {
    }
}
