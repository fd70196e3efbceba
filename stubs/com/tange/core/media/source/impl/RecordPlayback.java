// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: playing recordings back, as placeholder frames.
package com.tange.core.media.source.impl;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.device.facade.DeviceFacade;
import com.tange.core.device.manage.DeviceTimezone;
import com.tange.core.initialization.SeedCloud;
import com.tange.core.media.source.MediaSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Recordings by day: {"yyyy-MM-dd": [{"start", "end", "events": [{"time", "type"}]}]}, where a
 * time is milliseconds since 1970 or "HH:mm:ss" of that day in the camera's time zone. A day may
 * also be named "today" or "today-N" (N days before), the camera's today. Playing
 * goes from the sought time through the recordings in order, the play time moving 100 ms a frame
 * times the speed, and ends after the last one.
 */
public abstract class RecordPlayback extends MediaSource {
    private long position = -1;
    private Speed speed = Speed.x1;
    private Consumer<Long> onPlayTime;
    private Runnable onEnd;

    protected RecordPlayback(DeviceFacade facade) {
        super(facade);
    }

    /** The days of recordings, or null. */
    protected abstract JSONObject days(JSONObject camera);

    /** Why the recordings cannot be had now, or null. */
    protected abstract Ret refuse(JSONObject camera);

    /** The recordings of a day ("yyyy-MM-dd"), in order. */
    public void queryRecords(String day, Consumer<Resp<List<StorageRecord>>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
            Ret refused = camera == null ? Ret.fail(SeedCloud.ERR_NOT_FOUND, "no such device") : refuse(camera);
            if (refused != null) return Resp.fail(refused.code, refused.message);
            JSONObject days = dated(days(camera), zone(camera));
            return Resp.ok(records(days.optJSONArray(day), day, zone(camera)));
        });
    }

    /** Plays from this time on (while producing). */
    public void seek(long timeMs) {
        position = timeMs;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

    public Speed getSpeed() {
        return speed;
    }

    public void setOnPlayTime(Consumer<Long> onPlayTime) {
        this.onPlayTime = onPlayTime;
    }

    public void setOnEnd(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    protected Bitmap produce() {
        JSONObject camera = SeedCloud.get().camera(facade.getDeviceId());
        if (camera == null || refuse(camera) != null) return null;
        StorageRecord playing = null;
        for (StorageRecord r : all(camera)) {
            if (position < r.end && (position >= r.start || playing == null)) {
                playing = r;
                if (position >= r.start) break;
            }
        }
        if (playing == null) {
            enableProduce(false);
            if (onEnd != null) onEnd.run();
            return null;
        }
        if (position < playing.start) position = playing.start;
        Bitmap frame = frame(320, 180, 0);
        position += FRAME_MS * speed.value;
        if (onPlayTime != null) onPlayTime.accept(position);
        return frame;
    }

    private List<StorageRecord> all(JSONObject camera) {
        List<StorageRecord> all = new ArrayList<>();
        TimeZone zone = zone(camera);
        JSONObject days = dated(days(camera), zone);
        for (Iterator<String> it = days.keys(); it.hasNext(); ) {
            String day = it.next();
            all.addAll(records(days.optJSONArray(day), day, zone));
        }
        all.sort((a, b) -> Long.compare(a.start, b.start));
        return all;
    }

    /** The days with "today" and "today-N" named by their dates in the zone. */
    private static JSONObject dated(JSONObject days, TimeZone zone) {
        JSONObject dated = new JSONObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(zone);
        for (Iterator<String> it = days == null ? null : days.keys(); it != null && it.hasNext(); ) {
            String day = it.next();
            String name = day;
            if (day.startsWith("today")) {
                long back = day.length() > 6 ? Long.parseLong(day.substring(6)) : 0;
                name = format.format(new java.util.Date(System.currentTimeMillis() - back * 86_400_000L));
            }
            SeedCloud.put(dated, name, days.opt(day));
        }
        return dated;
    }

    private static List<StorageRecord> records(JSONArray array, String day, TimeZone zone) {
        List<StorageRecord> records = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject r = array.optJSONObject(i);
            List<StorageRecord.Event> events = new ArrayList<>();
            JSONArray e = r.optJSONArray("events");
            for (int j = 0; e != null && j < e.length(); j++) {
                JSONObject event = e.optJSONObject(j);
                events.add(new StorageRecord.Event(time(event.opt("time"), day, zone), event.optString("type", "motion")));
            }
            records.add(new StorageRecord(time(r.opt("start"), day, zone), time(r.opt("end"), day, zone), events));
        }
        records.sort((a, b) -> Long.compare(a.start, b.start));
        return records;
    }

    private static long time(Object value, String day, TimeZone zone) {
        if (value instanceof Number) return ((Number) value).longValue();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(zone);
        try {
            return format.parse(day + " " + value).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("bad time " + value + " on " + day, e);
        }
    }

    private static TimeZone zone(JSONObject camera) {
        String id = new DeviceTimezone(camera.optString("timezone", null)).format();
        return id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }
}
