/*
 * Plays a video from a network address. toActivity packs the url and title into the intent.
 * onCreate sets the title, attaches a MediaController, installs an error handler and starts
 * streaming. Playback pauses in onPause and is released in onDestroy, and the back area finishes
 * the screen.
 */
package com.dorderia.renovation_c.ui.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Toaster;

/**
 * 视频播放：播放存档资料中视频的网络地址
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Set by VideoPlayerActivity$$ViewBinder.bind and nulled by its unbind, so it is usable only
     * between those calls.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_view)
    VideoView mVideoView;

    public static void toActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to "视频".
        mTitleTv.setText(TextUtils.isEmpty(title) ? "视频" : title);
        MediaController controller = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toaster.showShort(mActivity, "视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called; the user sees only the toast.
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        mVideoView.start();
    }

    @OnClick(R.id.back_rl)
    void onBackClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps audio from running while the screen is hidden; playback does not
        // resume on its own later.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Releases the media player before super.onDestroy, while the view is still attached.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
