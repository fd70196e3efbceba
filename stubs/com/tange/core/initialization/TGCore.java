// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: its start.
package com.tange.core.initialization;

import android.util.Log;

public final class TGCore {
    private static Configurations configurations;
    private static int initializations;

    private TGCore() {
    }

    public static void initialize(Configurations configurations) {
        TGCore.configurations = configurations;
        initializations++;
        SeedCloud.get();
        Log.i("TGCore", "initialize app " + configurations.appId + " (" + configurations.language + "_"
                + configurations.country + "), time " + initializations);
    }

    public static Configurations getConfigurations() {
        return configurations;
    }

    public static int getInitializations() {
        return initializations;
    }
}
