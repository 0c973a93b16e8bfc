/*
 * Displays, read-only, one ProjectDraftEntity passed in the launching Intent: customer name,
 * formatted creation time, comment, address, the author's avatar and the attached images. A
 * missing comment or image list hides its view. Tapping the avatar opens InfoActivity for the
 * draft's user, and tapping the address opens ChatMapActivity at the draft's coordinates. Tapping
 * an image opens a browser over the images still on disk.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.entity.ProjectDraftEntity;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.ChatMapActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.GridViewImagesAdapter;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewDraftActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.head_iv)
    ImageView head_iv;

    @BindView(R.id.image_content)
    ItemsGridView image_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_draft);
        //获取Intent
        final Intent intent = getIntent();
        // The caller supplies the screen title under "TITLE_KEY".
        String title = intent.getStringExtra("TITLE_KEY");
        textViewTitle.setText(title);
        //获取存放的数据
        final ProjectDraftEntity draft = intent.getParcelableExtra("PARCELABLE_BEAN_KEY");
        name_tv.setText(draft.getCustomerName());
        date_tv.setText(TimeUtils.timeFormatData(draft.getCreateTime(), TimeUtils.FORMAT_YMD_HM));
        String comment = draft.getComment();
        // A null or zero-length comment hides the view rather than leaving a blank gap.
        if(TextUtils.isEmpty(comment)){
            content_tv.setVisibility(View.GONE);
        }else {
            content_tv.setText(comment);
        }
        tv_location.setText(draft.getAddress());
        // The avatar is fetched by the draft's user id and drawn as a circle.
        ImageLoader.getInstance().displayCricleImage(mActivity,"http://api.host.example/api/account/avatar?userId="+draft.getUserId(),head_iv);
        List<String> imagePathList = draft.getImagePathList();
        if (imagePathList != null && imagePathList.size() > 0) {
            final ArrayList<String> existingPaths = new ArrayList<>();
            // Keeps only paths whose file still exists. For example, three paths with the second
            // file deleted give a two-item grid. The browser gets this filtered list, so a grid
            // position and a browser position refer to the same image.
            for(int i=0;i<imagePathList.size();i++){
                File file = new File(imagePathList.get(i));
                if (file.exists()) {
                    existingPaths.add(imagePathList.get(i));
                }
            }
            GridViewImagesAdapter adapter = new GridViewImagesAdapter(mActivity);
            image_content.setAdapter(adapter);
            adapter.setData(existingPaths);
            image_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Utils.imageBrowser(mActivity,position,existingPaths);
                }
            });
        }else {
            // This branch runs for a null or empty path list. A list whose files are all missing
            // still takes the branch above and shows an empty grid.
            image_content.setVisibility(View.GONE);
        }

        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoActivity takes the user id as a string.
                InfoActivity.toActivity(mActivity,String.valueOf(draft.getUserId()));
            }
        });
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Longitude is passed before latitude in this call.
                ChatMapActivity.toChatMapActivity(mActivity,draft.getLongitude(),draft.getLatitude(),draft.getAddress());
            }
        });
    }

    @OnClick(R.id.back_rl)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;

            default:
                break;
        }
    }

}
