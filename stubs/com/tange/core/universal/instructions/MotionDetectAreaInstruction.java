// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's motion detect area instruction (only made by the app).
package com.tange.core.universal.instructions;

import com.tange.core.device.facade.DeviceFacade;

public class MotionDetectAreaInstruction extends Instruction {
    public MotionDetectAreaInstruction(DeviceFacade facade) {
        super(facade);
    }
}
