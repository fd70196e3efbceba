/*
 * Handles WeChat results delivered to the pay callback screen. It uses its own lazily created API
 * instance, not the application's shared one. The launching intent and any later intent are both
 * passed to handleIntent, which calls onResp or onReq. Each response shows a toast and closes the
 * screen. Requests are ignored and leave the screen open.
 */
package com.veltezo.zhsl.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果回调类
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxApi: IWXAPI by lazy {
        // This instance is created here and never registered. The false argument turns off
        // WeChat's signature check.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(this.intent, this);
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        ToastUtils.showShort("pay onResp")
        // Only mini program launch responses carry extMsg, which is logged and shown. Any other
        // response type only gets the first toast. Either way the callback screen closes.
        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The type check above ensures this is a mini program launch response. extMsg may be
            // null.
            val extMsg: String? = (resp as WXLaunchMiniProgram.Resp).extMsg
            LogUtils.e("onResp >>> $extMsg")
            ToastUtils.showShort(extMsg)
        }
        finish()
    }

    /**
     * Unlike the login callback screen, this one does not finish on a request.
     */
    override fun onReq(req: BaseReq) {
    }
}
