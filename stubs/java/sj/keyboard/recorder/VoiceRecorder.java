// Stand-in for the keyboard library's VoiceRecorder: records a voice message to a file with MediaRecorder.
package sj.keyboard.recorder;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.util.UUID;

/**
 * Records AMR-NB from the microphone into a new random file. getVoiceVolume maps the amplitude to
 * a level from 1 to maxLevel; for example, 7 and 16384 give 4.
 */
public class VoiceRecorder {
    public interface AudioStateListener {
        void onPrepared();
    }

    private static final VoiceRecorder INSTANCE = new VoiceRecorder();
    private MediaRecorder recorder;
    private String filePath;
    private AudioStateListener listener;

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    public void prepareAudio() {
        release();
        String dir = MediaManager.getInstance().getStoragePath(MediaManager.MediaType.AUDIO);
        filePath = new File(dir, UUID.randomUUID() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            if (listener != null) listener.onPrepared();
        } catch (Exception e) {
            Log.w("VoiceRecorder", "cannot record", e);
            release();
        }
    }

    public int getVoiceVolume(int maxLevel) {
        if (recorder == null) return 1;
        try {
            return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public void release() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.w("VoiceRecorder", "stopped before any audio", e);
        }
        recorder.release();
        recorder = null;
    }

    public void cancel() {
        release();
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
