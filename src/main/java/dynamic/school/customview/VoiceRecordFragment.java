/*
 * Records from the microphone into a new 3GP file in the cache directory while the dialog is
 * shown. Recording starts in onStart; Send stops it and, only if the stop succeeded, posts the
 * file's absolute path as a StringHolder on the default EventBus, Cancel stops it and deletes the
 * file, and onDestroy stops whatever is still running.
 */
package dynamic.school.customview;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import dynamic.school.eisJanNep.R;
import dynamic.school.holders.StringHolder;
import timber.log.Timber;

// Records a voice note while open; "send" stops it and posts the file's path as a StringHolder on the EventBus.
public class VoiceRecordFragment extends DialogFragment {

    private MediaRecorder recorder;
    private File file;

    public static VoiceRecordFragment newInstance() {
        return new VoiceRecordFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.voice_note)
                .setMessage(R.string.recording)
                .setPositiveButton(R.string.action_send, (d, w) -> {
                    if (stopRecording())
                        EventBus.getDefault().post(new StringHolder(file.getAbsolutePath()));
                })
                .setNegativeButton(R.string.action_cancel, (d, w) -> {
                    stopRecording();
                    file.delete();
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A recorder still running from an earlier onStart is kept, so coming back to the dialog
        // does not start a second file; after a failed start it is null and the next onStart tries
        // again with a new file.
        if (recorder != null)
            return;
        file = new File(requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".3gp");
        recorder = new MediaRecorder();
        // MediaRecorder needs source, output format, encoder and output file set in this order
        // before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "could not start recording");
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }

    /**
     * Returns whether a stop succeeded; the recorder is released and nulled either way, so later
     * calls, such as onDestroy after Send, return false and do nothing.
     */
    private boolean stopRecording() {
        if (recorder == null)
            return false;
        try {
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            Timber.e(e, "could not stop recording");
            return false;
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
