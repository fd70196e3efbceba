/*
 * Hosts MainFragment as the screen content and links this install to the message push service.
 * While AccountPreference.isAgreeSign is false, initView sets it, initializes the application's
 * platform services and binds only after the cloud channel reports back. Otherwise it binds at
 * once. Either way it then routes to "/speech/service". The status bar overrides keep the bar
 * transparent, with dark text and content drawn beneath it.
 */
package com.braradex.app.device.activity

import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.braradex.app.device.R
import com.braradex.app.device.databinding.ActivityDeviceBoundListBinding
import com.braradex.app.device.fragment.MainFragment
import com.braradex.app.device.vm.DeviceBoundViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.platform.PushServiceProxy
import com.braradex.core.common.platform.TgServiceProxy
import com.braradex.core.common.utils.AccountPreference
import com.tange.core.message.distribution.MessagePush
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater

@AndroidEntryPoint(BaseBindingActivity::class)
class DeviceBoundListActivity :
    Hilt_DeviceBoundListActivity<ActivityDeviceBoundListBinding>() {

    override fun getBinding(inflater: LayoutInflater): ActivityDeviceBoundListBinding {
        return ActivityDeviceBoundListBinding.inflate(inflater)
    }

    private val viewModel: DeviceBoundViewModel by viewModel()

    override fun initView() {
        super.initView()
        // commitNow runs the transaction synchronously, so MainFragment is attached before the
        // push setup below starts.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MainFragment())
            .commitNow()
        // If the application does not implement PushServiceProxy, this branch sets the flag but
        // binds nothing on this run.
        if (!AccountPreference.isAgreeSign) {
            AccountPreference.isAgreeSign = true
            (application as? TgServiceProxy)?.initialize()
            // 初始化推送通道后再进行绑定
            (application as? PushServiceProxy)?.initCloudChannel {
                messagePushBinding()
            }
        } else {
            messagePushBinding()
        }
        LogUtils.e("---- will initializeMsc ----")
        ARouter.getInstance().build("/speech/service").navigation()
    }

    /**
     * 通过Message Push SDK 注册绑定
     */
    private fun messagePushBinding() {
        // The id comes from the cloud push service, so the binding waits until that channel is
        // initialized. The result is only logged, and a failed binding is not retried here.
        val deviceId = PushServiceFactory.getCloudPushService().deviceId
        LogUtils.e("messagePushBinding >>>> deviceId >>>> $deviceId")
        MessagePush.requireBinding(
            deviceId,
            MessagePush.PushChannel.ALI
        ) { ret ->
            LogUtils.e("messagePushBinding >>>> $ret")
        }
    }

    @JvmField
    var isAutoLogin = false


    /**
     * isFitWindow returns false, so content draws under the transparent bar, and the dark font
     * keeps the status text readable over it.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(getStatusColor())
            .fitsSystemWindows(isFitWindow())
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .fullScreen(false)
            .init()
    }

    override fun getStatusColor(): Int {
        return android.R.color.transparent
    }

    override fun isFitWindow(): Boolean {
        return false
    }
}
