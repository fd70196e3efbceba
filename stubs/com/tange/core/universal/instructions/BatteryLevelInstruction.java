// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's battery level instruction (only made by the app).
package com.tange.core.universal.instructions;

import com.tange.core.device.facade.DeviceFacade;

public class BatteryLevelInstruction extends Instruction {
    public BatteryLevelInstruction(DeviceFacade facade) {
        super(facade);
    }
}
