// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a paid service of a camera: cloud recording or 4G traffic.
package com.tange.core.value.added.service;

public class Service {
    /** 4G traffic of a service, in megabytes. */
    public static class Traffic {
        public final Long totalMb;
        public final Long usedMb;

        public Traffic(Long totalMb, Long usedMb) {
            this.totalMb = totalMb;
            this.usedMb = usedMb;
        }

        @Override
        public String toString() {
            return usedMb + "/" + totalMb + " MB";
        }
    }

    public static class Abilities {
        /** Null for a service without 4G traffic. */
        public final Traffic traffic;

        public Abilities(Traffic traffic) {
            this.traffic = traffic;
        }
    }

    public final String deviceId;
    /** "cloud" or "traffic". */
    public final String type;
    public final String name;
    public final Boolean active;
    /** When it ends, in milliseconds. */
    public final Long expiresAt;
    public final Abilities abilities;

    public Service(String deviceId, String type, String name, Boolean active, Long expiresAt, Abilities abilities) {
        this.deviceId = deviceId;
        this.type = type;
        this.name = name;
        this.active = active;
        this.expiresAt = expiresAt;
        this.abilities = abilities;
    }

    @Override
    public String toString() {
        return "Service{" + deviceId + " " + type + " " + name + " active=" + active + "}";
    }
}
