/*
 * Lists the current user's locally stored acceptance drafts. The user can select a draft and send
 * it, swipe a row to delete it, or tap a row to preview it. Drafts are read from storage on an io
 * thread and handed to the adapter on the main thread, both in onCreate and in every onStart. The
 * adapter's selected position is shared state. The send button uploads the entity at that
 * position, swipe-delete sets the position before deleting, and deleteDraft's completion removes
 * the selected entity and resets the position to -1. A successful upload deletes the draft
 * locally.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.entity.ProjectDraftEntity;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.mine.fragment.adapter.DraftListAdapter;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.ScreenUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description：草稿箱
 */
public class DraftActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.listview)
    SwipeMenuListView listView;
    @BindView(R.id.il_list_no_data_layout)
    View noDataLayout;
    private DraftListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        initViews();
        loadDrafts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the list each time the screen becomes visible, for example on return from
        // PreviewDraftActivity. On first launch this follows the onCreate load, so the query runs
        // twice.
        loadDrafts();
    }

    @OnClick(R.id.back_rl)
    void onBackViewClick() {
        finish();
    }

    @OnClick(R.id.right_tv)
    void onSaveClick() {
        // The adapter is created in initViews during onCreate. Before that, a click simply
        // returns.
        if (adapter == null) {
            return;
        }
        // This is the draft the adapter reports as selected. A null result counts as "nothing
        // selected" and only shows a toast.
        ProjectDraftEntity entity = adapter.getProjectDraftEntity();
        if (entity == null) {
            Toaster.showShort(mActivity, "还未选择");
            return;
        }
        // A coordinate of exactly 0.0 on either axis, or an empty address, counts as a failed
        // location fix, so the draft is not sent. For example, latitude 0.0 with a valid longitude
        // is rejected.
        if (entity.getLongitude() == 0.0 || entity.getLatitude() == 0.0 || TextUtils.isEmpty(entity.getAddress())) {
            Toaster.showShort(mActivity, "定位失败!");
            return;
        }
        uploadDraft(entity);
    }

    private void initViews() {
        right_tv.setText("发送");
        right_tv.setVisibility(View.VISIBLE);
        tvTitle.setText("草稿箱");
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                addDeleteItem(menu);
            }

            private void addDeleteItem(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(mActivity);
                item.setBackground(new ColorDrawable(ContextCompat.getColor(mActivity, R.color.red)));
                // The 80dp width is converted to pixels for the screen's density.
                item.setWidth(ScreenUtils.dip2px(mActivity, 80.0F));
                item.setTitle("删除");
                item.setTitleSize(18);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        };

        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Points the adapter's selection at the swiped row. This makes
                // getProjectDraftEntity here, and removeProjectDraftEntity inside deleteDraft, act
                // on that row.
                adapter.mSelectPosition = position;
                ProjectDraftEntity entity = adapter.getProjectDraftEntity();
                if (entity != null) {
                    deleteDraft(entity.getId());
                    // The toast appears right away, before the background delete has run.
                    Toaster.showShort(mActivity, "删除成功");
                }
                return false;
            }
        });
        adapter = new DraftListAdapter(mActivity);
        listView.setEmptyView(noDataLayout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectDraftEntity entity = (ProjectDraftEntity) adapter.getItem(position);
                Intent intent = new Intent(mActivity, PreviewDraftActivity.class);
                // The preview screen receives the whole draft entity under this key and a fixed
                // title under TITLE_KEY.
                intent.putExtra("PARCELABLE_BEAN_KEY", entity);
                intent.putExtra("TITLE_KEY", "验收详情");
                startActivity(intent);
            }
        });
    }

    private void loadDrafts() {
        addSubscription(Observable.create(new Observable.OnSubscribe<List<ProjectDraftEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProjectDraftEntity>> subscriber) {
                // The query runs on the io scheduler and is limited to the logged-in user's uid.
                // Its result is delivered on the main thread, where the adapter is updated.
                subscriber.onNext(ProjectDraftEntity.getAllProjectDraftEntity(AuthManager.getUid(mActivity)));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ProjectDraftEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<ProjectDraftEntity> projectDraftEntities) {
                showDrafts(projectDraftEntities);
            }

            private void showDrafts(List<ProjectDraftEntity> drafts) {
                adapter.setDatas(drafts);
            }
        }));
    }

    private void uploadDraft(final ProjectDraftEntity draft) {
        showProgressDialog();
        // Posts to the URL stored in the draft itself. The text fields come from the draft, the
        // token comes from AuthManager, and acceptanceLogImageList is sent empty because images
        // travel as files.
        PostRequest request = OkGo.post(draft.getUrl())
                .tag(this)
                .params("acceptanceId", draft.getAcceptanceId(), new boolean[0])
                .params("acceptanceLogRemark", draft.getComment(), new boolean[0])
                .params("longitude", draft.getLongitude(), new boolean[0])
                .params("latitude", draft.getLatitude(), new boolean[0])
                .params("acceptanceLogImageList", "", new boolean[0])
                .params("location", draft.getAddress(), new boolean[0])
                .params("token", AuthManager.getToken(mActivity), new boolean[0]);
        List<String> imagePaths = draft.getImagePathList();
        // Only paths whose files still exist are attached. For example, 3 paths with one file gone
        // send 2 files. If none exist, an empty file list is still added.
        if (imagePaths != null && imagePaths.size() > 0) {
            List<File> files = new ArrayList<>();
            for (String path : imagePaths) {
                File file = new File(path);
                if (file.exists()) {
                    files.add(file);
                }
            }
            request.addFileParams("imageFiles[]", files);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // The progress dialog is dismissed first in both callbacks, so it closes whatever
                // the outcome.
                dismissProgressDialog();
                // Parses the body as JSON into HttpResponse. A null parse result is handled as a
                // failed commit.
                HttpResponse<AcceptInvitationBean> httpResponse = (HttpResponse<AcceptInvitationBean>) Convert.fromJson(result, new TypeToken<HttpResponse<AcceptInvitationBean>>() {
                }.getType());
                if (httpResponse != null) {
                    if (httpResponse.isStatus()) {
                        // Only a response with status true deletes the local draft. Otherwise the
                        // server's message is shown, and the draft stays available for another
                        // try.
                        deleteDraft(draft.getId());
                        Toaster.showShortCommitSuccess(getApplicationContext());
                    } else {
                        Toaster.showShort(mActivity, httpResponse.getMessage());
                    }
                } else {
                    Toaster.showShortCommitFail(mActivity);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dismissProgressDialog();
                Toaster.showShortCommitFail(mActivity);
            }
        });
    }

    /**
     * Deletes the draft by id on an io thread, then removes the adapter's currently selected
     * entity on the main thread. Callers must therefore have the selection on this draft's row
     * when they call this method.
     */
    private void deleteDraft(final int id) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ProjectDraftEntity.deleteDraft(id);
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                onDeleted();
            }

            void onDeleted() {
                adapter.removeProjectDraftEntity();
                // Resetting to -1 leaves no row selected after the removal.
                adapter.mSelectPosition = -1;
            }
        });
    }
}
