// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: holds the QR code bitmap maker the app hands it.
package com.tange.module.qrcode.scan;

public final class QrCodeBitmap {
    private static QrCodeBitmapImpl impl;

    private QrCodeBitmap() {
    }

    public static void setQrCodeBitmapImpl(QrCodeBitmapImpl bitmapImpl) {
        impl = bitmapImpl;
    }
}
