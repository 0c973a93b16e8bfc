// Stand-in for the keyboard library's MediaManager: the voice folder and playback of a voice file with MediaPlayer.
package sj.keyboard.recorder;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * Reuses one MediaPlayer for playback, so each new sound stops the previous one. Files are kept
 * under voice/audio on external storage.
 */
public class MediaManager {
    public enum MediaType { AUDIO }

    private static final MediaManager INSTANCE = new MediaManager();
    private MediaPlayer player;

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public String getStoragePath(MediaType type) {
        File dir = new File(Environment.getExternalStorageDirectory(), "voice/" + type.name().toLowerCase(Locale.ROOT));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        try {
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.reset();
            }
            player.setOnCompletionListener(listener);
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w("MediaManager", "cannot play " + path, e);
            player.release();
            player = null;
        }
    }
}
