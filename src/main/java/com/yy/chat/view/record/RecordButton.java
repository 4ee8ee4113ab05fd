/*
 * Turns press-and-hold into a MediaRecorder session. ACTION_DOWN starts recording to a new AMR
 * file named by timestamp, and MOVE switches the cancel state by finger height. UP or CANCEL stops
 * the recording, then either hands the path and whole seconds to the listener or deletes the file.
 * A non-null recorder marks an active session; file, startTime and cancelling belong to that
 * session. Detaching from the window ends any session without sending.
 */
package com.yy.chat.view.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miriria.base_self_innovate.base_.Constant;
import com.yy.chat.R;

import java.io.File;

/** Hold to record AMR into Constant.USER_VOICE_LOCAL; slide up to cancel; under a second is dropped. */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    /**
     * Optional; without a listener a finished recording is deleted instead of delivered.
     */
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    /**
     * True while the finger is high enough that releasing would drop the recording.
     */
    private boolean cancelling;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is measured from the button's top, so the finger must be more than one button
                // height above it; e.g. height 120 px: y -130 cancels, y -100 does not.
                boolean cancel = event.getY() < -getHeight();
                // Only changes of state relabel the button, and moves are ignored when nothing is
                // recording.
                if (recorder != null && cancel != cancelling) {
                    cancelling = cancel;
                    setText(cancel ? R.string.chat_release_to_cancel : R.string.chat_release_to_send);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL always discards; UP sends unless the finger is in the cancel zone.
                finishRecording(event.getActionMasked() == MotionEvent.ACTION_UP && !cancelling);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        String permission = Manifest.permission.RECORD_AUDIO;
        // Without permission it asks for it (only from an Activity context, request code 1) and
        // records nothing on this press, so the user presses again after granting.
        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{permission}, 1);
            }
            return;
        }
        File dir = new File(Constant.USER_VOICE_LOCAL);
        dir.mkdirs();
        // The millisecond name keeps each recording in its own file.
        file = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Releasing and nulling on failure means the later UP finds no session and only resets
            // the label.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), R.string.chat_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken after start() so setup time is not counted in the length.
        startTime = SystemClock.uptimeMillis();
        cancelling = false;
        setText(R.string.chat_release_to_send);
    }

    private void finishRecording(boolean send) {
        setText(R.string.chat_hold_to_talk);
        // No session exists when permission was missing or start failed.
        if (recorder == null) {
            return;
        }
        // e.g. 2600 ms passes the one-second check and is reported as 2, because integer division
        // truncates.
        long millis = SystemClock.uptimeMillis() - startTime;
        try {
            // stop() throws when too little audio was captured, e.g. a release right after the
            // press.
            recorder.stop();
        } catch (RuntimeException e) {
            send = false; // nothing recorded yet
        }
        recorder.release();
        recorder = null;
        if (send && millis < 1000) {
            Toast.makeText(getContext(), R.string.chat_record_too_short, Toast.LENGTH_SHORT).show();
        } else if (send && listener != null) {
            listener.onFinishedRecord(file.getPath(), (int) (millis / 1000));
            return;
        }
        // Reached on cancel, on a too-short recording, on a failed stop and when there is no
        // listener; only a delivered recording returns early and keeps its file.
        file.delete();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any active session when the view leaves the window mid-press, so the recorder is
        // released and its file deleted.
        finishRecording(false);
        super.onDetachedFromWindow();
    }
}
