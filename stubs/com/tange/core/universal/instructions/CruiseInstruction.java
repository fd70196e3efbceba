// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the camera's cruise tracks (seed "cruise" {tracks, active}).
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

public class CruiseInstruction extends Instruction {
    /** Index -1 is the track through all presets, which needs two of them; 0 means no cruise. */
    public static class Track {
        public final short index;
        public final String name;

        public Track(short index, String name) {
            this.index = index;
            this.name = name;
        }

        @Override
        public String toString() {
            return "Track{" + index + " " + name + "}";
        }
    }

    public CruiseInstruction(DeviceFacade facade) {
        super(facade);
    }

    public void tracks(Consumer<Resp<List<Track>>> callback) {
        read(callback, camera -> {
            List<Track> tracks = new ArrayList<>();
            JSONArray array = SeedCloud.array(SeedCloud.object(camera, "cruise"), "tracks");
            for (int i = 0; i < array.length(); i++) {
                JSONObject t = array.optJSONObject(i);
                tracks.add(new Track((short) t.optInt("index"), t.optString("name", "")));
            }
            return tracks;
        });
    }

    /** The index of the track the camera cruises now, 0 for none. */
    public void current(Consumer<Resp<Short>> callback) {
        read(callback, camera -> (short) SeedCloud.object(camera, "cruise").optInt("active", 0));
    }

    public void select(Track track, Consumer<Ret> callback) {
        change(callback, camera -> {
            JSONObject cruise = SeedCloud.object(camera, "cruise");
            if (track.index == -1) {
                if (PresetInstruction.count(camera) < 2) return Ret.fail(SeedCloud.ERR_INVALID, "needs two presets");
            } else if (!hasTrack(cruise, track.index)) {
                return Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such track");
            }
            SeedCloud.put(cruise, "active", (int) track.index);
            return null;
        });
    }

    public void stop(Consumer<Ret> callback) {
        change(callback, camera -> {
            SeedCloud.put(SeedCloud.object(camera, "cruise"), "active", 0);
            return null;
        });
    }

    private static boolean hasTrack(JSONObject cruise, short index) {
        JSONArray array = SeedCloud.array(cruise, "tracks");
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optInt("index") == index) return true;
        }
        return false;
    }
}
