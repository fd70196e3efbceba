/*
 * Runs the Wi-Fi step of adding a camera with two view models. WifiConfigureViewModel reports the
 * phone's network name, which fills the name field only while it is empty. BindingDeviceViewModel
 * turns the typed name and password into a binding configuration. Next either opens the QR page at
 * once or waits for that configuration, whose arrival routes to the hotspot search or to binding
 * connect and closes this page.
 */
package com.braradex.app.device.activity.binding

import android.content.Intent
import android.view.LayoutInflater
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.databinding.ActivityBindingDeviceWifiConfigureBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.utils.ChooseType
import com.braradex.app.device.utils.SoundPlayerController
import com.braradex.app.device.vm.WifiConfigureAction
import com.braradex.app.device.vm.WifiConfigureEvent
import com.braradex.app.device.vm.WifiConfigureViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe

/**
 * The Wi-Fi the new camera is to join: its name (the phone's own network to begin with) and
 * password. A camera found over Bluetooth ([address]) is sent them at once through binding
 * connect; one that opens its own hotspot (type AP) gets them through it; any other is shown them
 * as a QR code.
 */
@Route(path = "/device/wifi_configure")
class WifiConfigureActivity : BaseBindingActivity<ActivityBindingDeviceWifiConfigureBinding>() {

    @JvmField
    var type = ""

    @JvmField
    var address = ""

    private val vm: WifiConfigureViewModel by viewModel()
    private val bindingVm: BindingDeviceViewModel by viewModel()
    private var playerController: SoundPlayerController? = null

    init {
        bindEventBus()
    }

    override fun getBinding(inflater: LayoutInflater) = ActivityBindingDeviceWifiConfigureBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        playerController = SoundPlayerController.with(this) {
            playerController?.playAssetsSound("02")
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.btnNext.btnNext.debouncedClicks {
            val ssid = binding.wifiSsid.text.toString()
            val password = binding.wifiPassword.text.toString()
            // Only a camera with no Bluetooth address and a type other than AP gets the QR page.
            // Address "" with type "AP" asks for a configuration, and so does any non-empty
            // address.
            if (address.isEmpty() && type != ChooseType.AP.name) {
                startActivity(Intent(this, BindingDeviceQrDisplayActivity::class.java)
                    .putExtra("ssid", ssid)
                    .putExtra("password", password))
            } else {
                bindingVm.handle(BindingDeviceAction.CreateConfigurationAction(ssid, password))
            }
        }
        // The state starts empty, so the first emission is skipped and routing waits for a real
        // configuration.
        bindingVm.onEach(BindingDeviceState::bindingConfiguration) { configuration ->
            if (configuration.isEmpty()) return@onEach
            // A non-AP configuration is requested only when an address is set, so binding connect
            // always gets one here and queries over Bluetooth.
            if (type == ChooseType.AP.name) {
                ARouter.getInstance().build("/device/ap_search").withString("configure", configuration).navigation()
            } else ARouter.getInstance().build("/device/binding_connect")
                .withString("bindingConfiguration", configuration)
                .withString("address", address)
                .navigation()
            // Closing the form after routing keeps back navigation from returning to it.
            finish()
        }
        vm.observeViewEvents {
            when (it) {
                // The phone's network is offered, never typed over.
                is WifiConfigureEvent.ApNameEvent -> if (binding.wifiSsid.text.isNullOrEmpty()) binding.wifiSsid.setText(it.name)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Asks for the phone's network name; the answer comes back as ApNameEvent.
        vm.handle(WifiConfigureAction.LoadApWifiInfo)
    }

    /**
     * Closes the form when the add flow posts that it is going back to the home page.
     */
    @Subscribe
    fun onEvent(event: AddBackHomePageEvent) {
        finish()
    }
}
