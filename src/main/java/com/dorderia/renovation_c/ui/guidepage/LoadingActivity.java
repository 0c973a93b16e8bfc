/*
 * Holds a Handler whose handleMessage opens GuideActivity and finishes this screen, reaching the
 * activity only through a weak reference. onDestroy clears every pending callback and message, so
 * nothing queued runs after the activity is gone.
 */
package com.dorderia.renovation_c.ui.guidepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class LoadingActivity extends Activity {
    private final Handler handler = new WeakActivityHandler(this);

    /** 加载时长 **/
    private static final int LOADING_TIME = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler.postDelayed(null, LOADING_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it holds no implicit reference to the enclosing activity.
     */
    static class WeakActivityHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public WeakActivityHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The referent may already be collected; a null result skips the navigation.
            if (activityRef.get() != null) {
                Intent intent = new Intent(activityRef.get(), GuideActivity.class);
                activityRef.get().startActivity(intent);
                activityRef.get().finish();
            }
        }
    }
}
