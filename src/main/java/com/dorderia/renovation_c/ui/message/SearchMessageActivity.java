/*
 * Lets the user search one group's stored text messages by keyword and open a chosen result in the
 * chat screen. onCreate reads the group id and name passed by ChatInfoActivity. Only when an id is
 * present does initSearch create the DAO and adapter and attach the listeners. Each edit of the
 * search field queries the DAO with a like match and either fills the list or shows a hint naming
 * the keyword that found nothing. Tapping a result reloads matching messages by primary key and
 * posts them on RxBus before starting ChatActivity.
 */
package com.dorderia.renovation_c.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.message.adapter.SearchMessageAdapter;
import com.dorderia.renovation_c.utils.FixFocusedViewLeak;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索聊天记录界面
 */

public class SearchMessageActivity extends BaseActivity {


    public static final String SEARCH_DATA = "search_data";
    @BindView(R.id.edit_search)
    EditText mEditText;
    @BindView(R.id.clear_message_search)
    ImageView mClear;
    @BindView(R.id.message_list)
    ListView mListView;
    @BindView(R.id.hint_text)
    TextView mHintText;
    private GroupMessageDaoImpl groupMessageDao;
    private SearchMessageAdapter searchAdapter;
    /**
     * Holds the last result list from findListByLike; list positions index into it, so it must
     * stay the same list that was handed to the adapter.
     */
    private List<QXGroupTextMessage> searchResults;
    private ArrayList<QXGroupMessage> matchedMessages;
    private long groupId;
    private String groupName;
    public final static String ACTION_NAME = "com.dorderia.renovation.ui.message.SearchMessageActivity";


    @OnClick({R.id.back_iv, R.id.clear_message_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_message_search:
                mEditText.setText("");
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_message);
        RxBus.get().register(this);
        groupId = getIntent().getLongExtra(ChatInfoActivity.GROUP_ID, -1L);
        groupName = getIntent().getStringExtra(ChatInfoActivity.GROUP_NAME);
        // Without a group id the list has no adapter and the field has no watcher, so typing does
        // nothing.
        if (groupId != -1) {
            initSearch();
        }

    }

    private void initSearch() {

        groupMessageDao = new GroupMessageDaoImpl();
        searchAdapter = new SearchMessageAdapter(this);
        mListView.setAdapter(searchAdapter);
        // The group name is given to the adapter before any results exist.
        searchAdapter.setData(groupName);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到聊天界面
                QXGroupTextMessage qxGroupTextMessage = searchResults.get(position);
                // The clicked row is looked up again by primary key in this group, so a message
                // deleted since the search yields a null or empty list and the toast instead of
                // navigation.
                matchedMessages = groupMessageDao.findListByPrimaryKey(groupId, qxGroupTextMessage.getPrimaryKey());
                if (matchedMessages != null && matchedMessages.size() > 0) {
                    // The matched list is sent over RxBus rather than as an intent extra, and it
                    // is posted before ChatActivity is started.
                    RxBus.get().post(matchedMessages);
                    Utils.hideSoftInput(SearchMessageActivity.this);
                    Intent intent = new Intent(SearchMessageActivity.this, ChatActivity.class);
                    startActivity(intent);
                } else {
                    Toaster.showLong(SearchMessageActivity.this, "该条数据不存在或已被删除");
                }


            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.GONE);
                }
                // An empty field hides both the list and the hint, so nothing shows until the user
                // types.
                if (!"".equals(s.toString())) {
                    mListView.setVisibility(View.VISIBLE);
                    mHintText.setVisibility(View.GONE);
                    // The query runs again on every edit, directly inside the watcher callback.
                    searchResults = groupMessageDao.findListByLike(groupId, s.toString());
                    searchAdapter.setData(searchResults);
                    searchAdapter.setKeyWords(s.toString());
                    searchAdapter.notifyDataSetChanged();
                    // The adapter is still updated when nothing matches; the list is then hidden
                    // and the hint shown instead.
                    if (searchResults == null || searchResults.size() <= 0) {
                        mListView.setVisibility(View.GONE);
                        mHintText.setVisibility(View.VISIBLE);
                        String hintText = "没有找到" + s.toString() + "相关的结果";
                        SpannableStringBuilder style = new SpannableStringBuilder(hintText);
                        int color = Color.parseColor("#f5d247");
                        ForegroundColorSpan span = new ForegroundColorSpan(color);
                        // The span starts at 4 because the hint's fixed prefix is four characters;
                        // for the keyword "ab" it colors characters 4 to 6, exactly the keyword.
                        style.setSpan(span, 4, 4 + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mHintText.setText(style);
                    }


                } else {
                    mListView.setVisibility(View.GONE);
                    mHintText.setVisibility(View.GONE);
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning true marks every editor action as handled, so the keyboard's action
                // key does nothing more; searching happens only through the text watcher.
                return true;
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus to match the register in onCreate, then calls FixFocusedViewLeak
        // with the application.
        RxBus.get().unregister(this);
        FixFocusedViewLeak.fixFocusedViewLeak(this.getApplication());


    }
}
