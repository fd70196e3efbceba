// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a change of the connection to a camera.
package com.tange.core.device.facade;

public class ConnectStatus {
    public final String deviceId;
    public final Status status;

    public ConnectStatus(String deviceId, Status status) {
        this.deviceId = deviceId;
        this.status = status;
    }

    @Override
    public String toString() {
        return "ConnectStatus{" + deviceId + " " + status + "}";
    }
}
