// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the QR code bitmap maker.
package com.tange.module.qrcode.scan;

public class QrCodeBitmapImpl {
}
