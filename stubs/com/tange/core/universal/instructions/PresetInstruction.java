// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's preset positions (seed "presets").
package com.tange.core.universal.instructions;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PresetInstruction extends Instruction {
    /** How the camera addresses presets (its value "ability_type"). */
    public enum PresetType { BY_INDEX, BY_INDEX_NO_NAME, BY_POSITION, BY_POSITION_NO_NAME }

    public static class Preset {
        public final int index;
        public final String name;
        public final Coordinate coordinate;

        public Preset(int index, String name, Coordinate coordinate) {
            this.index = index;
            this.name = name;
            this.coordinate = coordinate;
        }

        @Override
        public String toString() {
            return "Preset{" + index + " " + name + " " + coordinate + "}";
        }
    }

    public PresetInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void all(Consumer<Resp<List<Preset>>> callback) {
        read(callback, camera -> {
            List<Preset> presets = new ArrayList<>();
            JSONArray array = SeedCloud.array(camera, "presets");
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.optJSONObject(i);
                presets.add(new Preset(p.optInt("index"), p.optString("name", String.valueOf(p.optInt("index"))),
                        new Coordinate((float) p.optDouble("x", 0), (float) p.optDouble("y", 0),
                                (float) p.optDouble("z", 1))));
            }
            return presets;
        });
    }

    /**
     * Sets preset {@code index} (1 to the value "ability_max", 256 without it) to the coordinate,
     * or without one to where the camera looks now; an existing preset of that index is replaced.
     */
    public void set(int index, String name, Coordinate coordinate, Consumer<Ret> callback) {
        change(callback, camera -> {
            if (index < 1 || index > values(camera).optInt("ability_max", 256)) {
                return Ret.fail(SeedCloud.ERR_INVALID, "preset index out of range");
            }
            JSONObject ptz = SeedCloud.object(camera, "ptz");
            JSONObject preset = find(camera, index);
            if (preset == null) {
                preset = new JSONObject();
                SeedCloud.array(camera, "presets").put(preset);
            }
            SeedCloud.put(preset, "index", index);
            SeedCloud.put(preset, "name", name == null ? String.valueOf(index) : name);
            SeedCloud.put(preset, "x", coordinate != null ? coordinate.x : ptz.optDouble("x", 0));
            SeedCloud.put(preset, "y", coordinate != null ? coordinate.y : ptz.optDouble("y", 0));
            SeedCloud.put(preset, "z", coordinate != null && coordinate.z > 0 ? coordinate.z : ptz.optDouble("z", 1));
            return null;
        });
    }

    public void delete(int index, Consumer<Ret> callback) {
        change(callback, camera -> {
            JSONArray array = SeedCloud.array(camera, "presets");
            for (int i = 0; i < array.length(); i++) {
                if (array.optJSONObject(i).optInt("index") == index) {
                    array.remove(i);
                    return null;
                }
            }
            return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such preset");
        });
    }

    static JSONObject find(JSONObject camera, int index) {
        JSONArray array = SeedCloud.array(camera, "presets");
        for (int i = 0; i < array.length(); i++) {
            JSONObject preset = array.optJSONObject(i);
            if (preset != null && preset.optInt("index") == index) return preset;
        }
        return null;
    }

    static int count(JSONObject camera) {
        return SeedCloud.array(camera, "presets").length();
    }
}
