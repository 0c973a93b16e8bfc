/*
 * Shows a swipeable set of full-screen guide images on first launch and sends every later launch
 * straight to LoginActivity. onCreate reads "IsAppFirstIn" from the private "config" preferences.
 * When it is true, initViews fills GuideLayout with one image per drawable and makes the last
 * image a tap target that clears the flag and opens the login screen. GuideLayout writes the same
 * key in the same file.
 */
package com.dorderia.renovation_c.ui.guidepage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private ImageView lastGuideView;
    GuideLayout switchLayout;
    List<ImageView> guideViews;
    int guideCount;
    private Boolean isFirstIn = false;

    private SharedPreferences prefs;

    /**
     * Page order follows this array; the last entry becomes the clickable final page.
     */
    int[] guideImages = {R.drawable.guide_one,R.drawable.guide_two,R.drawable.guide_three};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("config", MODE_PRIVATE);

        // When the flag is false no layout is set; the activity opens LoginActivity and finishes
        // at once.
        if (checkAppFirstIn()) {
            setContentView(R.layout.activity_guide);
            initViews();
        }else {
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initViews(){
        switchLayout = (GuideLayout) findViewById(R.id.switchLayoutID);
        guideViews = new ArrayList<>();
        guideCount = guideImages.length;
        for(int id:guideImages){
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(id);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            guideViews.add(imageView);
            switchLayout.addView(imageView);
        }

        // Precondition: guideImages must hold at least one drawable, since the last view is
        // fetched at index guideCount-1.
        lastGuideView = guideViews.get(guideCount-1);


        lastGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFirstInFlag();
                Intent intent = new Intent(GuideActivity.this,LoginActivity.class);
                startActivity(intent);
                GuideActivity.this.finish();

                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    public Boolean checkAppFirstIn() {
        // A missing key defaults to true, so a fresh install shows the guide.
        isFirstIn = prefs.getBoolean("IsAppFirstIn", true);
        return isFirstIn;
    }

    public void saveFirstInFlag() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsAppFirstIn", false);
        editor.commit();
    }
}
