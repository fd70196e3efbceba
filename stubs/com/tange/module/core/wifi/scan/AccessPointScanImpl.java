// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: scans nearby access points through the WifiManager.
package com.tange.module.core.wifi.scan;

public class AccessPointScanImpl {
}
