/*
 * Reads its four route fields, then picks one of three ways to start the connect view model in
 * initData. From then on it only reacts: the countdown is shown in seconds, and view events either
 * move on to naming the camera or show why binding stopped.
 */
package com.braradex.app.device.activity.binding

import android.content.Intent
import android.view.LayoutInflater
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.braradex.app.device.R
import com.braradex.app.device.databinding.ActivityConnectBinding
import com.braradex.app.device.utils.ChooseType
import com.braradex.app.device.utils.SoundPlayerController
import com.braradex.app.device.vm.ConnectAction
import com.braradex.app.device.vm.ConnectEvents
import com.braradex.app.device.vm.ConnectState
import com.braradex.app.device.vm.ConnectViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Waits, for at most the countdown, until the new camera has joined the account: the camera that
 * reads [bindingConfiguration] (sent first over Bluetooth to [address] if one is given), or else
 * the camera [deviceId]. Success goes on to naming it.
 */
@Route(path = "/device/binding_connect")
class BindingConnectActivity : BaseBindingActivity<ActivityConnectBinding>() {

    @JvmField
    var bindingConfiguration = ""

    @JvmField
    var deviceId = ""

    @JvmField
    var address = ""

    /** The way the camera is added (a ChooseType name), if known. */
    @JvmField
    var type = ""

    private val vm: ConnectViewModel by viewModel()
    private var playerController: SoundPlayerController? = null

    override fun getBinding(inflater: LayoutInflater) = ActivityConnectBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        // The callback reads the field with ?., so it does nothing if it runs before this
        // assignment completes.
        playerController = SoundPlayerController.with(this) {
            playerController?.playAssetsSound("04")
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        // A count of 30 is shown as "30s".
        vm.onEach(ConnectState::count) { binding.count.text = "${it}s" }
        vm.observeViewEvents {
            when (it) {
                is ConnectEvents.BindSuccessEvent -> {
                    // Finishing keeps back navigation from returning to the waiting page.
                    startActivity(Intent(this, BindingNameConfigureActivity::class.java).putExtra("deviceId", it.deviceId))
                    finish()
                }
                is ConnectEvents.BindFailedEvent -> binding.connectTip.text = getString(R.string.device_bind_fail_t, it.message)
                ConnectEvents.TimeOutEvent -> binding.connectTip.setText(R.string.please_add_device_faild_tip)
                is ConnectEvents.ToastMessage -> toast(it.message)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Order matters: the device id is used only when there is no configuration, and Bluetooth
        // only when an address came as well. A type of "BLE" maps to ChooseType.BLE, and an empty
        // or unknown type gives null.
        when {
            bindingConfiguration.isEmpty() ->
                vm.deviceBindingDirectly(deviceId, ChooseType.values().firstOrNull { it.name == type })
            address.isEmpty() -> vm.handle(ConnectAction.QueryBindStateAction(bindingConfiguration))
            else -> vm.handle(ConnectAction.QueryBtBindStateAction(bindingConfiguration, address))
        }
    }
}
