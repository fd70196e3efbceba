// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: shows the frames of a media source in a view.
package com.tange.core.media.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tange.core.media.source.MediaSource;

public class DeviceMediaRender {
    private final ImageView view;
    private Bitmap lastFrame;
    private boolean muted;

    public DeviceMediaRender(Context context, MediaSource source) {
        view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        source.setOnFrame(frame -> {
            lastFrame = frame;
            view.setImageBitmap(frame);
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
}
