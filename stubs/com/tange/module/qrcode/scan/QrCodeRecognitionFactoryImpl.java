// Stand-in for the camera SDK (com.tange.*): the QR code recogniser factory.
package com.tange.module.qrcode.scan;

public class QrCodeRecognitionFactoryImpl {
}
