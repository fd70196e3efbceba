// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a source of video frames; here plain placeholder frames of one colour each.
package com.tange.core.media.source;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.util.Consumer;

import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

/**
 * While it produces, a source makes {@link #framesPerSecond()} frames a second (10 unless a source
 * says otherwise) and reports the frame rate and the bit rate (KB/s of the frames, unless
 * {@link #bitrate()} names one) once a second.
 */
public abstract class MediaSource {
    public static final long FRAME_MS = 100;

    protected final DeviceFacade facade;
    private Consumer<Bitmap> onFrame;
    private Consumer<Number> onFrameRate;
    private Consumer<Number> onBitrate;
    private Runnable ticker;
    private long second;
    private int frames;
    private long bytes;
    private long frameNumber;

    protected MediaSource(DeviceFacade facade) {
        this.facade = facade;
    }

    /** Where the frames go; DeviceMediaRender shows them. */
    public void setOnFrame(Consumer<Bitmap> onFrame) {
        this.onFrame = onFrame;
    }

    public void setOnFrameRate(Consumer<Number> onFrameRate) {
        this.onFrameRate = onFrameRate;
    }

    public void setOnBitrate(Consumer<Number> onBitrate) {
        this.onBitrate = onBitrate;
    }

    public void enableProduce(boolean enable) {
        if (!enable) {
            ticker = null;
            return;
        }
        if (ticker != null) return;
        second = SeedCloud.now();
        frames = 0;
        bytes = 0;
        ticker = new Runnable() {
            @Override
            public void run() {
                if (ticker != this) return;
                tick();
                if (ticker == this) SeedCloud.later(1000 / Math.max(1, framesPerSecond()), this);
            }
        };
        SeedCloud.later(0, ticker);
    }

    public boolean isProducing() {
        return ticker != null;
    }

    protected int framesPerSecond() {
        return (int) (1000 / FRAME_MS);
    }

    /** The bit rate reported (KB/s), or null for that of the frames made. */
    protected Double bitrate() {
        return null;
    }

    /** The next frame, or null when there is none now. */
    protected abstract Bitmap produce();

    private void tick() {
        Bitmap frame = produce();
        if (frame != null) {
            frames++;
            bytes += frame.getByteCount();
            if (onFrame != null) onFrame.accept(frame);
        }
        long elapsed = SeedCloud.now() - second;
        if (elapsed >= 1000) {
            if (frames > 0 && onFrameRate != null) onFrameRate.accept(frames * 1000.0 / elapsed);
            Double rate = bitrate();
            if (frames > 0 && onBitrate != null) onBitrate.accept(rate != null ? rate : bytes / 1024.0 * 1000.0 / elapsed);
            second = SeedCloud.now();
            frames = 0;
            bytes = 0;
        }
    }

    /**
     * A frame of one colour: from the device id and the camera index, brightness pulsing over two
     * seconds so that frames differ.
     */
    protected Bitmap frame(int width, int height, int cameraIndex) {
        int hash = (facade.getDeviceId() + "#" + cameraIndex).hashCode();
        double pulse = 0.7 + 0.3 * Math.abs(Math.sin(Math.PI * (frameNumber++ % 20) / 20));
        int color = Color.rgb((int) ((64 + (hash & 0x7f)) * pulse), (int) ((64 + (hash >> 8 & 0x7f)) * pulse),
                (int) ((64 + (hash >> 16 & 0x7f)) * pulse));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
