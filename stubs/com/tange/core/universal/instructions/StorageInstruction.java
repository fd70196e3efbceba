// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's SD card (seed "sdcard").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public class StorageInstruction extends Instruction {
    public StorageInstruction(DeviceFacade facade) {
        super(facade);
    }

    /** Empties the card: every recording of every day is gone. */
    public void format(Consumer<Ret> callback) {
        change(callback, camera -> {
            if (!hasCard(camera)) return NO_CARD;
            SeedCloud.put(camera.optJSONObject("sdcard"), "days", new JSONObject());
            return null;
        });
    }

    static final Ret NO_CARD = Ret.fail(SeedCloud.ERR_NOT_FOUND, "no SD card");

    /** Whether a card is in the camera (seed "sdcard", "present" unless false). */
    static boolean hasCard(JSONObject camera) {
        JSONObject card = camera.optJSONObject("sdcard");
        return card != null && card.optBoolean("present", true);
    }
}
