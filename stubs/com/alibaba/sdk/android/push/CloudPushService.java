// Stand-in for Alibaba's push SDK (not served): registers this install and hands back its device id.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public final class CloudPushService {
    private String deviceId;

    public void register(Context context, CommonCallback callback) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", deviceId).apply();
        }
        callback.onSuccess("register success: " + deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }
}
