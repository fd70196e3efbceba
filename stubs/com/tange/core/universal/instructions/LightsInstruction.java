// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's lights (value "lights_mode").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class LightsInstruction extends Instruction {
    public enum LightMode { AUTO, ON, OFF }

    public LightsInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void updateMode(LightMode mode, Consumer<Ret> callback) {
        write(callback, "lights_mode", mode.name());
    }
}
