// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: one recording on a camera's card or in the cloud.
package com.tange.core.media.source.impl;

import java.util.List;

public class StorageRecord {
    /** Something the camera noticed while recording. */
    public static class Event {
        public final long time;
        /** E.g. "motion", "human", "sound". */
        public final String type;

        public Event(long time, String type) {
            this.time = time;
            this.type = type;
        }

        @Override
        public String toString() {
            return type + "@" + time;
        }
    }

    /** Start and end in milliseconds since 1970. */
    public final long start;
    public final long end;
    public final List<Event> events;

    public StorageRecord(long start, long end, List<Event> events) {
        this.start = start;
        this.end = end;
        this.events = events;
    }

    @Override
    public String toString() {
        return "StorageRecord{" + start + ".." + end + " " + events + "}";
    }
}
