// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: how the camera records to its card (values "recording_mode" and "recording_quality"); without a card it refuses.
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public class RecordingInstruction extends Instruction {
    public enum Mode { ALWAYS, EVENT, OFF }

    public enum Quality { HIGH, LOW }

    public static class RecordingConfigure {
        public final Mode mode;
        public final Quality quality;

        public RecordingConfigure(Mode mode, Quality quality) {
            this.mode = mode;
            this.quality = quality;
        }

        @Override
        public String toString() {
            return "RecordingConfigure{" + mode + ", " + quality + "}";
        }
    }

    public RecordingInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void update(Mode mode, Quality quality, Consumer<Ret> callback) {
        change(callback, camera -> {
            if (!StorageInstruction.hasCard(camera)) return StorageInstruction.NO_CARD;
            write(values(camera), mode, quality);
            return null;
        });
    }

    public void current(Consumer<Resp<RecordingConfigure>> callback) {
        read(callback, camera -> {
            if (!StorageInstruction.hasCard(camera)) throw new IllegalStateException(StorageInstruction.NO_CARD.message);
            return new RecordingConfigure(
                    enumValue(camera, "recording_mode", Mode.class, Mode.ALWAYS),
                    enumValue(camera, "recording_quality", Quality.class, Quality.HIGH));
        });
    }

    private static void write(JSONObject values, Mode mode, Quality quality) {
        SeedCloud.put(values, "recording_mode", mode.name());
        SeedCloud.put(values, "recording_quality", quality.name());
    }
}
