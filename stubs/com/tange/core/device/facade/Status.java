// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the state of the connection to a camera.
package com.tange.core.device.facade;

public enum Status {
    CONNECTING,
    SUCCESS,
    OFFLINE,
    DISCONNECTED
}
