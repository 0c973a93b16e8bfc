/*
 * Lets the user search projects by keyword and open a chat for a chosen result. Each text change
 * toggles the clear button. A non-empty text sends a search request with the stored token, runs it
 * on the io scheduler and delivers the reply on the main thread. Empty text hides both the list
 * and the hint. A reply is dropped if the field has changed since it was sent, so only the current
 * query fills the adapter. An empty result shows a hint with the keyword highlighted, and tapping
 * a row hides the keyboard and opens ChatActivity for that project.
 */
package com.dorderia.renovation_c.ui.message;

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

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.message.adapter.ProjectSearchAdapter;
import com.dorderia.renovation_c.utils.FixFocusedViewLeak;
import com.dorderia.renovation_c.utils.Utils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchProjectActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText mEditText;
    @BindView(R.id.clear_message_search)
    ImageView mClear;
    @BindView(R.id.message_list)
    ListView mListView;
    @BindView(R.id.hint_text)
    TextView mHintText;
    private ProjectSearchAdapter adapter;
    /**
     * Read once in setupViews and sent with every search request from this screen.
     */
    private String token;

    /**
     * Back hides the keyboard before finishing. Clear empties the field, which makes
     * afterTextChanged hide the list and the clear button.
     */
    @OnClick({R.id.back_iv, R.id.clear_message_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                Utils.hideSoftInput(this);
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
        setContentView(R.layout.activity_search_project);
        // setupViews dereferences the bound views, so it must run after the layout is set.
        setupViews();
    }

    private void setupViews() {
        token = AuthManager.getToken(this);
        adapter = new ProjectSearchAdapter(SearchProjectActivity.this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideSoftInput(SearchProjectActivity.this);
                ProjectBean project = adapter.getItem(position);
                ChatActivity.toActivity(SearchProjectActivity.this, project);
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
            public void afterTextChanged(final Editable s) {
                // The clear button is visible only while the field holds text.
                if (s.length() > 0) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.GONE);
                }
                // With empty text, both the list and the no-result hint are hidden, so neither
                // stale rows nor an old hint remain.
                if (!"".equals(s.toString())) {
                    mListView.setVisibility(View.VISIBLE);
                    mHintText.setVisibility(View.GONE);
                    // No delay or merging is applied, so typing "abc" sends three requests: "a",
                    // "ab" and "abc".
                    searchProjects(s);
                } else {
                    mListView.setVisibility(View.GONE);
                    mHintText.setVisibility(View.GONE);
                }
            }
        });
        // Consume editor actions; searching happens as the text changes
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
    }

    /**
     * Runs once per text change. The text is copied when the request is sent, and a response is
     * shown only if the field still holds that text when it arrives.
     */
    private void searchProjects(Editable keyWords) {
        final String keyword = keyWords.toString();
        addSubscription(AppClient.getInstance().getApiStores().getMessageList(token, 1, 100, keyword.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                // Example: the "ab" reply arrives after the field reads "abc", so it is ignored
                // and only the "abc" reply updates the list.
                if (!keyword.equals(mEditText.getText().toString())) {
                    return;
                }
                // The callback hands over an Object, which is cast here. A model of another type
                // would throw ClassCastException.
                showResults((ResponseListData<ProjectBean>) model);
            }

            public void showResults(ResponseListData<ProjectBean> projectDataList) {
                List<ProjectBean> projects = projectDataList.getList();
                // The adapter is given the new list before the empty check, so an empty reply
                // replaces the earlier rows.
                adapter.setData(projects);
                adapter.setKeyWords(keyword.toString());
                adapter.notifyDataSetChanged();
                if (projects == null || projects.size() <= 0) {
                    mListView.setVisibility(View.GONE);
                    mHintText.setVisibility(View.VISIBLE);
                    // The fixed prefix before the keyword is four characters long, which is why
                    // the span below starts at 4.
                    String message = "没有找到" + keyword.toString() + "相关的结果";
                    SpannableStringBuilder builder = new SpannableStringBuilder(message);
                    ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#f5d247"));
                    // Example: for keyword "abc" the span covers indices 4 to 7, exactly the
                    // keyword inside the message.
                    builder.setSpan(orangeSpan, 4, 4 + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mHintText.setText(builder);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FixFocusedViewLeak.fixFocusedViewLeak(getApplication());
    }
}
