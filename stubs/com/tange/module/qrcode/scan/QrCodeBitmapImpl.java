// Stand-in for the camera SDK (com.tange.*): the QR code bitmap maker.
package com.tange.module.qrcode.scan;

public class QrCodeBitmapImpl {
}
