// Stand-in for Alibaba's push SDK (not served): the GCM channel; no such service is reached here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public final class GcmRegister {
    private GcmRegister() {
    }

    public static void register(Context context, String sendId, String applicationId, String projectId, String apiKey) {
        Log.i("GcmRegister", "register sender " + sendId + " for " + applicationId);
    }
}
