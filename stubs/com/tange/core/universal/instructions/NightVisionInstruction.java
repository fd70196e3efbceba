// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's night vision (value "night_vision").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class NightVisionInstruction extends Instruction {
    public enum NightVisionMode { AUTO, ON, OFF }

    public NightVisionInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void updateMode(NightVisionMode mode, Consumer<Ret> callback) {
        write(callback, "night_vision", mode.name());
    }
}
