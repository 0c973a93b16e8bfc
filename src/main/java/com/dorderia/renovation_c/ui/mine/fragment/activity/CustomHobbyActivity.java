/*
 * Screen where the user enters custom hobbies in a vertical list and returns them to the caller.
 * onCreate inflates the layout and configures the title, the save button and the spaced list. It
 * then reads the caller's "globalList" of existing hobbies and attaches the adapter. On save, the
 * adapter's entries are split into those already in globalList and new ones. Only the new ones go
 * back under "addHobby" with result code 1, and the duplicates are reported in a toast before the
 * screen finishes.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.mine.fragment.adapter.CustomHobbyAdapter;
import com.dorderia.renovation_c.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

public class CustomHobbyActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.rv_custom_hobby)
    RecyclerView mRvCustomHobby;

    CustomHobbyAdapter adapter;
    /**
     * Holds the hobbies the caller already has, taken from the "globalList" extra. saveHobbies
     * checks each entered hobby against this list.
     */
    List<String> existingHobbies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_hobby);
        initViews();
        setupList();
    }

    private void setupList() {
        Intent intent = getIntent();
        existingHobbies = intent.getStringArrayListExtra("globalList");

        adapter = new CustomHobbyAdapter(mActivity);
        adapter.setAddViewListener(new CustomHobbyAdapter.OnAddViewListener() {
            @Override
            public void onViewAdded() {
                // Scrolls to the last row so a newly added row is visible. For example, with 4
                // items the list scrolls to position 3.
                mRvCustomHobby.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        mRvCustomHobby.setAdapter(adapter);
    }

    private void initViews() {
        mTitleTv.setText(R.string.str_add_hobby);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(R.string.save);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCustomHobby.setLayoutManager(linearLayoutManager);
        mRvCustomHobby.addItemDecoration(new SpaceItemDecoration());
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    public void onViewClicked(View view) {
        // The binder sends both the back view and the save view here, and the view id decides
        // which action runs.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                saveHobbies();
                break;
        }
    }

    /**
     * description:保存
     */
    private void saveHobbies() {
        List<String> customHobbies = adapter.getData();
        // An empty list only shows a toast, and the screen stays open.
        if (customHobbies.isEmpty()) {
            Toaster.showShort(this, "请填写爱好");
        } else {
            List<String> existingHobby = new ArrayList<>();
            List<String> newHobby = new ArrayList<>();
            for (String customHobby : customHobbies) {
                // The match is exact String equality. For example, with existing [reading,
                // swimming] and entered [reading, chess], existingHobby becomes [reading] and
                // newHobby becomes [chess].
                if (existingHobbies.contains(customHobby)) {
                    existingHobby.add(customHobby);
                } else {
                    newHobby.add(customHobby);
                }
            }
            Intent intent = new Intent();
            // The cast holds because newHobby was created as an ArrayList.
            intent.putStringArrayListExtra("addHobby", (ArrayList<String>) newHobby);
            // The caller has to match result code 1, not RESULT_OK.
            setResult(1, intent);
            if (!existingHobby.isEmpty()) {
                // Continuing the example, the toast reads "[reading]已存在", and [chess] is still
                // returned.
                Toaster.showShort(this, existingHobby.toString() + "已存在");
            }
            finish();
        }
    }


    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds the _15sdp dimension below every row, including the last one.
            outRect.bottom = (int) getResources().getDimension(R.dimen._15sdp);
        }
    }
}
