/*
 * Shows a QR code for a device to scan, built from the ssid and password fields. initData sends
 * those values to the view model, and its state stream passes each bindingConfiguration to
 * createQrCode, which encodes the bitmap on the IO dispatcher and displays it. The Next button
 * stays disabled until the sound check box is ticked; it then forwards the same configuration to
 * the connect screen and closes this one. Screen brightness is forced up while the activity is
 * resumed and restored to the startup level when it pauses.
 */
package com.braradex.app.device.activity.binding

import android.view.LayoutInflater
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.zxing.BarcodeFormat
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.braradex.app.device.R
import com.braradex.app.device.databinding.ActivityBindingDeviceQrcodeDisplayBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.utils.SoundPlayerController
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.ktx.bindEventBus
import com.braradex.core.common.ktx.getLight
import com.braradex.core.common.ktx.setLight
import com.braradex.core.common.ktx.updateEnabled
import com.journeyapps.barcodescanner.BarcodeEncoder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(BaseBindingActivity::class)
class BindingDeviceQrDisplayActivity : Hilt_BindingDeviceQrDisplayActivity<ActivityBindingDeviceQrcodeDisplayBinding>() {

    @Dispatcher(latteDispatchers = LatteDispatchers.IO)
    @Inject
    lateinit var IO: CoroutineDispatcher

    /**
     * Registers this activity with the event bus so onEvent can receive AddBackHomePageEvent.
     */
    init {
        bindEventBus(this)
    }

    private val vm: BindingDeviceViewModel by viewModel()

    private var playerController: SoundPlayerController? = null
    /**
     * Holds the brightness read in initView before any change, so onPause can restore it.
     */
    private var brightness = 0f

    /**
     * Both fields default to empty and are passed unchanged into CreateConfigurationAction.
     */
    @JvmField
    var ssid = ""

    @JvmField
    var password = ""

    override fun getBinding(inflater: LayoutInflater): ActivityBindingDeviceQrcodeDisplayBinding {
        return ActivityBindingDeviceQrcodeDisplayBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        playerController = SoundPlayerController.with(this) {
            playerController?.playAssetsSound("03")
        }
        brightness = getLight()
        // Runs on every state emission; createQrCode ignores emissions whose configuration is
        // still empty.
        vm.onEach {
            createQrCode(it.bindingConfiguration)
        }
        val imageView: ImageView = binding.imgAnimation
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(R.mipmap.device_binding_qrcode_display_sample)
                .target(imageView)
                .build()
        )

        // awaitState reads the latest configuration at click time; finish then removes this
        // screen, so going back does not return to it.
        binding.btnNext.btnNext.debouncedClicks {
            lifecycleScope.launch {
                ARouter.getInstance().build("/device/binding_connect")
                    .withString("bindingConfiguration", vm.awaitState().bindingConfiguration)
                    .navigation()
                finish()
            }

        }
        // Only the sound check listener below re-enables the button, so Next requires the box to
        // be ticked.
        binding.btnNext.btnNext.updateEnabled(false)

        binding.soundCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.btnNext.updateEnabled(isChecked)
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
    }


    override fun initData() {
        super.initData()
        vm.handle(BindingDeviceAction.CreateConfigurationAction(ssid, password))
    }

    private fun createQrCode(bindingConfiguration: String) {
        if (bindingConfiguration.isEmpty()) return
        // Before layout, measuredWidth is 0, so the floor decides the size: at density 3, 800dp
        // gives a 2400px square.
        val size = binding.qrCode.measuredWidth.coerceAtLeast(SizeUtils.dp2px(800f))
        lifecycleScope.launch {
            // Encode the QR bitmap off the main thread, then show it
            flow {
                emit(BarcodeEncoder().encodeBitmap(bindingConfiguration, BarcodeFormat.QR_CODE, size, size))
            }
                .catch { it.printStackTrace() }
                .flowOn(IO)
                .collect { binding.qrCode.setImageBitmap(it) }

        }
    }


    override fun onResume() {
        super.onResume()
        // 255 is passed for full brightness while the code is shown; onPause undoes it.
        setLight(255f)
    }

    override fun onPause() {
        super.onPause()
        setLight(brightness)
    }

    override fun getStatusColor(): Int {
        return android.R.color.transparent
    }

    @Subscribe
    fun onEvent(event: AddBackHomePageEvent) {
        finish()
    }
}
