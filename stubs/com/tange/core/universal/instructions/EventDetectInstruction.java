// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's event detect instruction (only made by the app).
package com.tange.core.universal.instructions;

import com.tange.core.device.facade.DeviceFacade;

public class EventDetectInstruction extends Instruction {
    public EventDetectInstruction(DeviceFacade facade) {
        super(facade);
    }
}
