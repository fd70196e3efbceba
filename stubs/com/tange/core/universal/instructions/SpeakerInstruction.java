// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's speaker volume (value "speaker_volume", 0 to 100).
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

public class SpeakerInstruction extends Instruction {
    public SpeakerInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void updateVolume(int volume, Consumer<Ret> callback) {
        if (volume < 0 || volume > 100) {
            change(callback, camera -> Ret.fail(SeedCloud.ERR_INVALID, "volume out of 0..100"));
            return;
        }
        write(callback, "speaker_volume", volume);
    }

    public void currentVolume(Consumer<Resp<Integer>> callback) {
        read(callback, camera -> values(camera).optInt("speaker_volume", 50));
    }
}
