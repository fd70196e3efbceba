// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: binding the phone's push id to the account, so the cloud pushes camera messages to it.
package com.tange.core.message.distribution;

import androidx.core.util.Consumer;

import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;

public final class MessagePush {
    public enum PushChannel { ALI }

    private MessagePush() {
    }

    /** Kept in the cloud's state (SeedCloud.pushBindings()); an empty push id is refused. */
    public static void requireBinding(String pushDeviceId, PushChannel channel, Consumer<Ret> callback) {
        SeedCloud.answer(callback, () -> {
            if (pushDeviceId == null || pushDeviceId.isEmpty()) return Ret.fail(SeedCloud.ERR_INVALID, "no push id");
            SeedCloud.get().bindPush(pushDeviceId, channel.name());
            return Ret.ok();
        });
    }
}
