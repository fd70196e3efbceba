/*
 * Receives WeChat responses for this package, using the API instance shared by the application
 * through IWxPlatForm. The launching intent and any later intent go through handleIntent, which
 * calls back into onReq or onResp. Both callbacks close the screen. A successful response is
 * passed on as a ThirdLogin event on the default EventBus.
 */
package com.veltezo.zhsl.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.braradex.core.common.event.ThirdLogin
import com.braradex.core.common.platform.third.IWxPlatForm
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * This is null when the application does not implement IWxPlatForm, and then incoming intents
     * are not handled.
     */
    private fun getApi(): IWXAPI? = (application as? IWxPlatForm)?.getWxApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getApi()?.handleIntent(intent, this);
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent, not the one that first started the
        // activity.
        setIntent(intent)
        getApi()?.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are not processed; the screen just closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        val code = resp?.errCode
        val canceled = code == BaseResp.ErrCode.ERR_USER_CANCEL || code == BaseResp.ErrCode.ERR_AUTH_DENIED
        // Only ERR_OK posts an event. For example, errCode 0 leads to a cast to SendAuth.Resp and
        // posts ThirdLogin("wx", code), so this path expects an auth response.
        if (!canceled && code == BaseResp.ErrCode.ERR_OK) {
            val tmpCode = (resp as SendAuth.Resp).code
            EventBus.getDefault().post(ThirdLogin("wx", tmpCode))
        }
        // Runs for every outcome, so a cancelled or failed login also closes the screen.
        finish()
    }
}
