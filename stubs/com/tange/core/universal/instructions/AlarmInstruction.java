// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's alarm (values "alarm_buzzer", "sound_alarm" and "audio_format").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;

import org.json.JSONObject;

public class AlarmInstruction extends Instruction {
    /** The audio the camera plays as an alarm sound. */
    public static class SupportedAudioFormat {
        public final Integer samplePerSecs;
        public final Integer channelsSize;
        public final Integer bitsPerSample;

        public SupportedAudioFormat(Integer samplePerSecs, Integer channelsSize, Integer bitsPerSample) {
            this.samplePerSecs = samplePerSecs;
            this.channelsSize = channelsSize;
            this.bitsPerSample = bitsPerSample;
        }

        @Override
        public String toString() {
            return samplePerSecs + " Hz, " + channelsSize + " ch, " + bitsPerSample + " bit";
        }
    }

    public AlarmInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void updateBuzzerStatus(boolean open, Consumer<Ret> callback) {
        write(callback, "alarm_buzzer", open);
    }

    public void buzzerStatus(Consumer<Resp<Boolean>> callback) {
        read(callback, camera -> values(camera).optBoolean("alarm_buzzer", false));
    }

    public void updateSoundAlarmStatus(boolean open, Consumer<Ret> callback) {
        write(callback, "sound_alarm", open);
    }

    public void soundAlarmStatus(Consumer<Resp<Boolean>> callback) {
        read(callback, camera -> values(camera).optBoolean("sound_alarm", false));
    }

    /** The seed's "audio_format" {samplePerSecs, channelsSize, bitsPerSample}; 8000 Hz mono 16 bit without it. */
    public void supportedAudioFormat(Consumer<Resp<SupportedAudioFormat>> callback) {
        read(callback, camera -> {
            JSONObject format = values(camera).optJSONObject("audio_format");
            if (format == null) return new SupportedAudioFormat(8000, 1, 16);
            return new SupportedAudioFormat(format.optInt("samplePerSecs", 8000),
                    format.optInt("channelsSize", 1), format.optInt("bitsPerSample", 16));
        });
    }
}
