// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: holds the access-point scanner the app hands it.
package com.tange.module.core.wifi.scan;

public final class WiFiScanManager {
    private static AccessPointScanImpl wiFiScan;

    private WiFiScanManager() {
    }

    public static void setWiFiScan(AccessPointScanImpl scan) {
        wiFiScan = scan;
    }
}
