/*
 * Shows the pre-binding guide for one connection type and sends the user on to the matching setup
 * screen. Next stays disabled until the sound check box is ticked. A guide sound plays once the
 * player is ready. Leaving by Next, by the back arrow or on an AddBackHomePageEvent closes this
 * screen.
 */
package com.braradex.app.device.activity.binding

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.databinding.ActivityAddGuideBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.popup.CustomGuidePopup
import com.braradex.app.device.utils.SoundPlayerController
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe

@Route(path = "/device/add_guide")
class AddGuideActivity : BaseBindingActivity<ActivityAddGuideBinding>() {

    @JvmField
    var type = ""

    override fun getBinding(inflater: LayoutInflater) = ActivityAddGuideBinding.inflate(inflater)

    private var playerController: SoundPlayerController? = null

    init {
        bindEventBus()
    }

    override fun initView() {
        super.initView()
        // The callback reads playerController, so it plays only if it runs after with() returns
        // and the field is assigned. A call made during with() finds null and stays silent.
        playerController = SoundPlayerController.with(this) {
            playerController?.playAssetsSound("01")
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        binding.btnNext.debouncedClicks {
            toConfigure()
        }
        binding.btnTip.debouncedClicks {
            xPopup
                .asCustom(CustomGuidePopup(this))
                .show()
        }
        binding.soundCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.isEnabled = isChecked
        }
        // The button starts disabled. Ticking soundCheck enables it, and unticking disables it
        // again.
        binding.btnNext.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
    }

    @Subscribe
    fun onEvent(event: AddBackHomePageEvent) {
        finish()
    }

    /**
     * Type "G4" or "LAN" opens the QR scanner, asking it to scan a device id. "AP" or any other
     * value opens Wi-Fi configuration and passes the type on. finish() afterwards drops the guide
     * from the back stack, so Back from the next screen does not return here.
     */
    private fun toConfigure() {
        when (type) {
            "G4", "LAN" -> {
                ARouter.getInstance().build("/device/qr_scan")
                    .withBoolean("scanDeviceId", true)
                    .navigation()
            }

            else -> {
                ARouter.getInstance().build("/device/wifi_configure")
                    .withString("type", type)
                    .navigation()
            }
        }
        finish()
    }

    override fun getStatusColor(): Int {
        return android.R.color.transparent
    }
}
