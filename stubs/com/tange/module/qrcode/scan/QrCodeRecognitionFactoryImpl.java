// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the QR code recogniser factory.
package com.tange.module.qrcode.scan;

public class QrCodeRecognitionFactoryImpl {
}
