/*
 * Lists nearby device access points and sends the stored configure string to the one the user
 * picks. Searches run only after a fine-location check and are started by the tip dialog on the
 * first onStart, by later onStart calls, or by the search button. Three AtomicBooleans hold shared
 * state: startStatus stops searches from overlapping, showTip makes the tip dialog appear once,
 * and showCustomApName marks a trip to system Wi-Fi settings, so that on return the view model
 * loads the current Wi-Fi name and offers it as the target. A successful send opens the
 * binding-connect route with the configuration and finishes this screen.
 */
package com.braradex.app.device.activity.binding

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.braradex.app.device.R
import com.braradex.app.device.activity.binding.popup.ApTipDialog
import com.braradex.app.device.databinding.ActivityBindingApSearchBinding
import com.braradex.app.device.databinding.LayoutBindApFoundDeviceItemBinding
import com.braradex.app.device.vm.WifiConfigureAction
import com.braradex.app.device.vm.WifiConfigureEvent
import com.braradex.app.device.vm.WifiConfigureViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.NetworkType
import com.braradex.core.common.ktx.bindNetworkChangeReceiver
import com.braradex.core.common.ktx.getColorCompat
import com.braradex.core.common.utils.showLocationPermissionByBind
import com.braradex.core.ui.ktx.onLeftClick
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tange.feature.binding.connect.ap.DeviceBindingConnectionByAccessPoint
import com.tange.feature.binding.search.DeviceBindingSearchAccessPoint
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/device/ap_search")
class BindingDeviceApSearchActivity: BaseBindingActivity<ActivityBindingApSearchBinding>() {
    private val vm: WifiConfigureViewModel by viewModel()

    // Filled in by BindingDeviceApSearchActivity$$ARouter$$Autowired
    @JvmField
    var configure: String = ""

    /**
     * The callback clears startStatus on success and on failure, so a later startSearch can run
     * again. listContainer shows whenever the result has no entries, including a failed search
     * with no data.
     */
    private val apSearch by lazy {
        DeviceBindingSearchAccessPoint(this@BindingDeviceApSearchActivity) {
            if (it.success) {
                // On failure the list is not resubmitted, so earlier results stay on screen.
                apAdapter.submitList(it.data)
            }
            startStatus.set(false)
            binding.listContainer.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each row shows one access point name string in its title view.
     */
    class ApDeviceAdapter : BaseQuickAdapter<String, ApDeviceAdapter.VH>() {

        class VH(val binding: LayoutBindApFoundDeviceItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ApDeviceAdapter.VH {
            val binding = LayoutBindApFoundDeviceItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            // Null items are skipped, so the row keeps whatever text it was last bound with.
            if (item == null) return
            holder.binding.title.text = item
        }

    }

    private val apAdapter = ApDeviceAdapter()
    /**
     * True from the moment a search is started until the search callback runs or openWifiSettings
     * clears it.
     */
    private val startStatus = AtomicBoolean(false)
    /**
     * Flips to true on the first showTipDialog call and never resets.
     */
    private val showTip = AtomicBoolean(false)
    /**
     * Set before opening Wi-Fi settings. It is cleared only when an ApNameEvent is handled.
     */
    private val showCustomApName = AtomicBoolean(false)

    init {
        // Registered during construction. Switching to Wi-Fi while returning from settings
        // triggers the same Wi-Fi info load as onResume.
        bindNetworkChangeReceiver {
            if (it == NetworkType.WIFI && showCustomApName.get()) {
                vm.handle(WifiConfigureAction.LoadApWifiInfo)
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityBindingApSearchBinding {
        return ActivityBindingApSearchBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = apAdapter

        binding.titleBar.onLeftClick().observeOnEach { finish() }
    }

    override fun initClicks() {
        super.initClicks()
        apAdapter.debouncedItemClicks { p ->
            val item = apAdapter.getItem(p) ?: return@debouncedItemClicks
            sendConfigure(item)
        }
        binding.btnSearch.debouncedClicks {
            startSearch()
        }
        binding.bottomTip.debouncedClicks {
            // Explains connecting to a custom access point by hand. Confirm leaves for system
            // Wi-Fi settings, and cancel does nothing.
            xPopup
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        (popupView as? ConfirmPopupView)?.confirmTextView?.setTextColor(getColorCompat(com.braradex.core.ui.R.color.global_customize_main_color))
                    }
                })
                .asConfirm(
                    getString(R.string.ap_custom_title),
                    getString(R.string.ap_custom_message),
                    getString(R.string.ap_custom_cancel),
                    getString(R.string.ap_custom_confirm),
                    {
                        openWifiSettings()
                    },
                    {},
                false
                ).show()
        }
    }

    override fun initObserve() {
        super.initObserve()
        vm.observeViewEvents {
            when (it) {
                is WifiConfigureEvent.ApNameEvent -> {
                    // Both onResume and the network receiver can request the Wi-Fi info, so
                    // several ApNameEvents may arrive. The compare-and-set lets only the first one
                    // after a settings trip show the dialog.
                    if (showCustomApName.compareAndSet(true, false)) {
                        // Any dismissal, confirm or cancel, restarts the search. If a search is
                        // already running, startStatus turns the restart into a no-op.
                        xPopup
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    super.onDismiss(popupView)
                                    // 回来再开始搜索
                                    startSearch()
                                }
                            })
                            .asConfirm(
                                "",
                                getString(R.string.ap_custom_connect_message, it.name),
                                "",
                                "",
                                {
                                    // Sends the configuration to the Wi-Fi name currently
                                    // connected, as reported by the view model.
                                    sendConfigure(it.name)
                                },
                                {},
                                false
                            ).show()
                    }

                }
            }
        }
    }

    private fun openWifiSettings() {
        // 停止搜索
        apSearch.stop()
        startStatus.set(false)
        showCustomApName.set(true)
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from settings, so after the first visit the
        // search restarts directly.
        showTipDialog()
    }

    override fun onResume() {
        super.onResume()
        if (showCustomApName.get()) {
            vm.handle(WifiConfigureAction.LoadApWifiInfo)
        }
    }

    private fun showTipDialog() {
        // The first call shows the tip, and the search waits for its click. Every later call
        // searches at once.
        if (showTip.compareAndSet(false, true)) {
            xPopup
                .asCustom(ApTipDialog(this)
                    .apply { setOnClickListener { startSearch() } })
                .show()
        } else {
            startSearch()
        }
    }

    internal fun startSearch() {
        checkPermission {
            // The permission block can run more than once. Only the call that flips false to true
            // starts the search.
            if (startStatus.compareAndSet(false, true)) {
                apSearch.start()
            }
        }
    }

    private fun checkPermission(block: () -> Unit) {
        // Only ACCESS_FINE_LOCATION is checked.
        val isLocationOK = XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)
        if (isLocationOK) {
            block.invoke()
            return
        }
        xPopup.showLocationPermissionByBind(this) {
            // If the user declines the explanation popup, the screen closes instead of asking the
            // system.
            if (it) requestPermission(block) else finish()
        }
    }

    private fun requestPermission(block: () -> Unit) {
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant neither searches nor closes, so the screen stays idle.
                    if (allGranted) block.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    finish()
                }
            })
    }

    /**
     * Holds the latest connection. Each sendConfigure call replaces it.
     */
    private var apConnection: DeviceBindingConnectionByAccessPoint? = null
    private fun sendConfigure(apName: String) {
        // With no configuration passed in, taps do nothing and no loading indicator appears.
        if (configure.isEmpty()) return
        showLoading()
        val connection = DeviceBindingConnectionByAccessPoint(this@BindingDeviceApSearchActivity, apName)
            .also {
                apConnection = it
            }
        // The loading indicator is hidden on both outcomes before the result is checked.
        connection.sendAfterConnected(configure) {
            hideLoading()
            if (it.success) {
                ARouter.getInstance()
                    .build("/device/binding_connect")
                    .withString("bindingConfiguration", configure)
                    .navigation()
                finish()
            } else {
                // On failure the screen stays open, so the user can pick another access point.
                ToastUtils.showShort(it.message)
            }
        }
    }
}
