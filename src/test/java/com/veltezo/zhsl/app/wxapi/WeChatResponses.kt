package com.veltezo.zhsl.app.wxapi

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Shadows.shadowOf

/**
 * The intent WeChat sends back to the app's entry activity, built with the SDK's own sender.
 */
fun weChatResponse(app: Application, resp: BaseResp, entry: String): Intent {
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = "${app.packageName}.wxapi.$entry"
        content = "weixin://sendresp?appid=" + app.packageName
        bundle = Bundle().also { resp.toBundle(it) }
    })
    return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
}
