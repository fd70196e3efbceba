// Stand-in for Alibaba's push SDK (not served): one push service per process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        if (service == null) service = new CloudPushService();
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
