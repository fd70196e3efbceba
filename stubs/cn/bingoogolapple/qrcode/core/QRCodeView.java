// Stand-in for BGAQRCode (not served): a scanner view; it opens no camera, but decodes image files for real.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text found in the bitmap, or null. */
    protected abstract String decodeBitmap(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Also stops spotting and turns the flashlight off. */
    public void stopCamera() {
        spotting = false;
        flashlightOn = false;
        cameraOn = false;
    }

    /** Opens the camera if needed and starts looking for codes. */
    public void startSpotAndShowRect() {
        cameraOn = true;
        spotting = true;
    }

    public void openFlashlight() {
        flashlightOn = cameraOn;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Decodes the image file at path on the calling thread and reports the text, or null when the
     * file is no image or holds no code, through Delegate.onScanQRCodeSuccess.
     */
    public void decodeQRCode(String path) {
        Bitmap bitmap = readBitmap(path);
        String result = bitmap == null ? null : decodeBitmap(bitmap);
        if (delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    // A plain stream rather than BitmapFactory.decodeFile, whose libcore close needs
    // --add-opens java.base/java.io under Robolectric on JDK 17.
    private static Bitmap readBitmap(String path) {
        if (path == null) return null;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
