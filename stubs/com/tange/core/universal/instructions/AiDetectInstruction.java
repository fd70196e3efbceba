// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's ai detect instruction (only made by the app).
package com.tange.core.universal.instructions;

import com.tange.core.device.facade.DeviceFacade;

public class AiDetectInstruction extends Instruction {
    public AiDetectInstruction(DeviceFacade facade) {
        super(facade);
    }
}
