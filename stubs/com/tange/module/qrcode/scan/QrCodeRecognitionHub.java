// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the registered QR code recognisers.
package com.tange.module.qrcode.scan;

import java.util.ArrayList;
import java.util.List;

public final class QrCodeRecognitionHub {
    private static final List<QrCodeRecognitionFactoryImpl> factories = new ArrayList<>();

    private QrCodeRecognitionHub() {
    }

    public static void register(QrCodeRecognitionFactoryImpl factory) {
        factories.add(factory);
    }
}
