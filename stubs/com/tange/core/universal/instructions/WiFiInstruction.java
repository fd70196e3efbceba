// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's Wi-Fi instruction (only made by the app).
package com.tange.core.universal.instructions;

import com.tange.core.device.facade.DeviceFacade;

public class WiFiInstruction extends Instruction {
    public WiFiInstruction(DeviceFacade facade) {
        super(facade);
    }
}
