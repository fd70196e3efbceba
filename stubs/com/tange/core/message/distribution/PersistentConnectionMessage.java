// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: messages of the cloud's long-lived connection.
package com.tange.core.message.distribution;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class PersistentConnectionMessage {
    private static final List<Consumer<String>> observers = new ArrayList<>();

    private PersistentConnectionMessage() {
    }

    public static void observe(Consumer<String> observer) {
        observers.add(observer);
    }
}
