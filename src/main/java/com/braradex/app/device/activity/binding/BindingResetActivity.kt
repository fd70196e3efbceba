/*
 * Shows the device reset instructions and plays an asset sound each time the screen starts. The
 * next button is enabled only while the confirmation checkbox is checked. The title-bar back
 * button closes the screen, and so does an AddBackHomePageEvent delivered to onEvent, such as the
 * one BindingNameConfigureActivity posts on every exit.
 */
package com.braradex.app.device.activity.binding

import android.view.LayoutInflater
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.braradex.app.device.databinding.ActivityResetDeviceBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.utils.SoundPlayerController
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import com.braradex.core.common.ktx.updateEnabled
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(BaseBindingActivity::class)
class BindingResetActivity : Hilt_BindingResetActivity<ActivityResetDeviceBinding>() {

    private var playerController: SoundPlayerController? = null

    init {
        bindEventBus()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityResetDeviceBinding =
        ActivityResetDeviceBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        binding.includeLayout.btnNext.debouncedClicks {
        }
        // The button stays disabled until the checkbox listener sees it checked, and it is
        // disabled again when the box is unchecked.
        binding.includeLayout.btnNext.updateEnabled(false)
        binding.cbMessageFilterDeviceAll.setOnCheckedChangeListener { _, b ->
            binding.includeLayout.btnNext.updateEnabled(b)
        }
        binding.btnResetGuide.debouncedClicks {
        }
    }

    override fun onStart() {
        super.onStart()
        // A new controller is created on every start. Its callback plays the sound through the
        // controller kept in this field.
        playerController = SoundPlayerController.with(this) {
            playerController?.playAssetsSound("06")
        }
    }

    @Subscribe
    fun onEvent(event: AddBackHomePageEvent) {
        finish()
    }

    override fun getStatusColor(): Int {
        return android.R.color.transparent
    }
}
