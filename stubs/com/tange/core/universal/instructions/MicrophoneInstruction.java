// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's microphone (values "mic_switch", ON or OFF, and "mic_sensitivity").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

public class MicrophoneInstruction extends Instruction {
    public enum SwitchStatus { ON, OFF }

    public MicrophoneInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void currentSwitch(Consumer<Resp<SwitchStatus>> callback) {
        read(callback, camera -> enumValue(camera, "mic_switch", SwitchStatus.class, SwitchStatus.ON));
    }

    public void updateSwitch(SwitchStatus status, Consumer<Ret> callback) {
        write(callback, "mic_switch", status.name());
    }

    public void updateSensitivity(int value, Consumer<Ret> callback) {
        write(callback, "mic_sensitivity", value);
    }

    public void currentSensitivity(Consumer<Resp<Integer>> callback) {
        read(callback, camera -> values(camera).optInt("mic_sensitivity", 50));
    }
}
