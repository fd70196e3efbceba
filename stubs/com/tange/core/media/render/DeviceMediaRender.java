// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: shows the frames of a media source in a view.
package com.tange.core.media.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.tange.core.media.source.MediaSource;

public class DeviceMediaRender {
    private final ImageView view;
    private Bitmap lastFrame;
    private boolean muted;
    private File recordFile;
    private OutputStream record;

    public DeviceMediaRender(Context context, MediaSource source) {
        view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        source.setOnFrame(frame -> {
            lastFrame = frame;
            view.setImageBitmap(frame);
            if (record != null) {
                try {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, record);
                } catch (RuntimeException e) {
                    stopRecord();
                }
            }
        });
    }

    /** Shows the frames in {@code parent}, filling it. */
    public void attach(ViewGroup parent) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The sources carry no sound; the state is kept. */
    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    /** The frame shown last, or null. */
    public Bitmap screenshot() {
        return lastFrame;
    }

    /** Records the frames shown from now on into {@code file}, one JPEG after another. */
    public boolean startRecord(File file) {
        try {
            record = new FileOutputStream(file);
            recordFile = file;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Ends the recording; the file written, or null when none was. */
    public File stopRecord() {
        if (record == null) return null;
        try {
            record.close();
        } catch (IOException ignored) {
        }
        record = null;
        File file = recordFile;
        recordFile = null;
        return file;
    }

    public boolean isRecording() {
        return record != null;
    }
}
