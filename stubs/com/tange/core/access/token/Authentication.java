// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: observers of a rejected access token.
package com.tange.core.access.token;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class Authentication {
    private static final List<Consumer<String>> observers = new ArrayList<>();

    private Authentication() {
    }

    public static void observeOnVerificationFailed(Consumer<String> observer) {
        observers.add(observer);
    }

    /** Called by the stand-in cloud when a request carries a token it does not accept. */
    public static void verificationFailed(String reason) {
        for (Consumer<String> observer : new ArrayList<>(observers)) observer.accept(reason);
    }
}
