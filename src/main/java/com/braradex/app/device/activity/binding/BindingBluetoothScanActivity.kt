/*
 * Runs the device-binding screen that looks for a device over Bluetooth. It first checks that
 * location is on with fine-location permission, and that Bluetooth is on with scan and connect
 * permission. For anything missing it shows prompt rows, and once nothing is missing it starts the
 * search and shows the found device. Checks start from onResume, from the two broadcast receivers
 * and from the settings-screen result launchers, and each kind is guarded by an AtomicBoolean so
 * only one runs at a time. The visibility of the two permission rows is the shared state: the
 * check methods set it and startSearchDevice reads it to decide whether to search.
 */
package com.braradex.app.device.activity.binding

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.braradex.app.device.databinding.ActivityBindingBtSearchBinding
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.isBluetoothEnabled
import com.braradex.core.common.ktx.isLocationEnabled
import com.braradex.core.ui.ktx.onLeftClick
import com.tange.feature.binding.connect.bt.DeviceBindingConnectionByBluetooth
import com.tange.feature.binding.search.DeviceBindingSearchBluetooth
import com.tange.feature.binding.search.SearchedDevice
import com.tg.appcommon.android.TGLog
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/device_bind/bt")
class BindingBluetoothScanActivity :
    BaseBindingActivity<ActivityBindingBtSearchBinding>() {
    override fun getBinding(inflater: LayoutInflater) = ActivityBindingBtSearchBinding.inflate(inflater)

    companion object {
        // Log tag used by every LogUtils and TGLog call here.
        const val bindBTTag = "BindingBluetoothScan"
    }

    /**
     * Assigned only in initView, so initView must run before onResume or onDestroy touch it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var searchBluetooth: DeviceBindingSearchBluetooth
    private var bluetoothConnect: DeviceBindingConnectionByBluetooth? = null


    lateinit var deviceId: String

    /**
     * These flags keep each receiver registered at most once and make onDestroy unregister only
     * what was registered, because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private var gpsReceiverRegister = false
    private var btReceiverRegister = false

    /**
     * Set while a check of that kind is pending; compareAndSet in the defaultCheck methods lets
     * only one start. The flag is cleared only on success, by the receivers, or before opening
     * settings. If a check stops because the service is off or permission is not yet given, it
     * stays set and blocks later onResume checks until one of those clears it.
     */
    private val isRequestGPS: AtomicBoolean = AtomicBoolean(false)
    private val isRequestBluetooth: AtomicBoolean = AtomicBoolean(false)

    private val gpsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null){
                return
            }
            // A provider change clears the pending flag first, so the recheck is not blocked by an
            // earlier check that stopped early.
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                isRequestGPS.set(false)
                defaultCheckGPS()
            }

        }
    }


    private val btReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null){
                return
            }
            val action = intent.action
            // ACTION_STATE_CHANGED also fires for transitional states such as turning on, and each
            // of these triggers a recheck; a check made while Bluetooth is not yet on just shows
            // the Bluetooth prompt again.
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                isRequestBluetooth.set(false)
                defaultCheckBt()
            }
        }
    }


    override fun initView() {
        super.initView()

        binding.titleBar.onLeftClick().observeOnEach {
            finish()
        }

        // Both permission rows open a system settings screen, and the result launchers recheck
        // when the user returns.
        binding.permissionsItemBt.debouncedClicks {
            openBluetooth()
        }

        binding.permissionsItemLocation.debouncedClicks {
            requestGPSPermission()
        }

        if (!gpsReceiverRegister) {
            gpsReceiverRegister = true
            registerReceiver(gpsReceiver, IntentFilter().apply {
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            })
        }

        if (!btReceiverRegister) {
            btReceiverRegister = true
            registerReceiver(btReceiver, IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            })
        }


        LogUtils.dTag(bindBTTag, "BindingBluetoothScan initView")



        // The result callback runs for each search outcome; on success it swaps the ripple and tip
        // for the device card.
        searchBluetooth = DeviceBindingSearchBluetooth(this) { response ->
            TGLog.i(bindBTTag, "onSearched $response")
            if (response.success) {
                    LogUtils.dTag(bindBTTag, "onSearched success ${response.data}")

                    binding.let {


                        it.addPermissionsTip.isVisible = false
                        it.rippleViewBox.isVisible = false
                        it.btDevicesContainer.isVisible = true


                        var mac = ""
                        // Each device overwrites the name and address set by the one before, so
                        // with several results only the last is shown and used. With an empty
                        // list, mac keeps its initial value and the name text is left unchanged. A
                        // null data on success throws here because of the non-null assertion.
                        response.data!!.forEach { searchedDevice: SearchedDevice ->
                            binding.btDevicesName.setText(searchedDevice.name)
                            mac = searchedDevice.address
                        }

                        // The add button is rebound on every successful result, so it always uses
                        // the latest address.
                        binding.startAdd.debouncedClicks(StartAddClick(mac,this))

                    }
                } else {
                LogUtils.dTag(bindBTTag, "onSearched 扫描失败：${response.code}, ${response.message}")
                Toast.makeText(this,"扫描失败：${response.code}, ${response.message}", Toast.LENGTH_LONG).show()
                // On failure the device card is hidden, but the ripple keeps whatever state the
                // permission flow left it in.
                binding.btDevicesContainer.isVisible = false

            }
        }

        // The rule is set right after construction, before startSearchDevice can call start.
        searchBluetooth.setMatchingRule(SearchMatchingRule())


    }






    /**
     * Both checks run on every resume, for example after returning from a permission dialog. Each
     * check can call startSearchDevice, which reads the combined state.
     */
    override fun onResume() {
        super.onResume()
        defaultCheckGPS()
        defaultCheckBt()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (gpsReceiverRegister) {
            gpsReceiverRegister = false
            unregisterReceiver(gpsReceiver)
        }

        if (btReceiverRegister) {
            btReceiverRegister = false
            unregisterReceiver(btReceiver)
        }

        searchBluetooth.stop()

    }


    /**
     * 默认检查权限
     */
    private fun defaultCheckGPS() {
        // Only the caller that flips false to true proceeds; the flag is reset only when the check
        // reaches the granted branch.
        if (isRequestGPS.compareAndSet(false, true)) {
            checkGPSPermission {
                isRequestGPS.set(false)
                startSearchDevice()
            }
        }
    }

    private fun defaultCheckBt() {
        if (isRequestBluetooth.compareAndSet(false, true)) {
            checkBtPermission {
                isRequestBluetooth.set(false)
                startSearchDevice()
            }
        }
    }


    /**
     * There are three outcomes: location off shows the location prompt and returns; permission
     * already held hides the row and runs block; otherwise the prompt is shown and a request is
     * made, and block runs only from onGranted.
     */
    private fun checkGPSPermission(block: () -> Unit) {
        if (!this@BindingBluetoothScanActivity.isLocationEnabled()) {
            // GPS 未打开
            binding.addPermissionsTip.isVisible = true
            binding.permissionsContainer.isVisible = true
            binding.permissionsItemLocation.isVisible = true
            binding.rippleViewBox.isVisible = false
            return
        }
        if (XXPermissions.isGranted(
                this@BindingBluetoothScanActivity,
                Permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Unlike the Bluetooth check, this branch leaves addPermissionsTip as it is, and
            // startSearchDevice hides it later if nothing is missing.
            binding.permissionsItemLocation.isVisible = false
            block.invoke()
            return
        }
        binding.addPermissionsTip.isVisible = true
        binding.permissionsContainer.isVisible = true
        binding.permissionsItemLocation.isVisible = true
        binding.rippleViewBox.isVisible = false
        XXPermissions.with(this@BindingBluetoothScanActivity)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    LogUtils.dTag(bindBTTag, "位置权限已授予，可以进行相关操作")
                    binding.permissionsItemLocation.isVisible = false
                    block.invoke()
                }

                // Denial only logs, so block never runs and isRequestGPS stays set.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    LogUtils.dTag(bindBTTag, "用户拒绝了位置权限")
                }


            })

    }

    private fun checkBtPermission(block: () -> Unit) {
        if (!this@BindingBluetoothScanActivity.isBluetoothEnabled()) {
            // 蓝牙未打开
            binding.addPermissionsTip.isVisible = true
            binding.permissionsContainer.isVisible = true
            binding.permissionsItemBt.isVisible = true
            binding.rippleViewBox.isVisible = false

            return
        }
        // Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted for this branch.
        if (XXPermissions.isGranted(
                this@BindingBluetoothScanActivity, Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT
            )
        ) {
            binding.permissionsItemBt.isVisible = false
            binding.addPermissionsTip.isVisible = false
            block.invoke()
            return
        }
        binding.addPermissionsTip.isVisible = true
        binding.permissionsContainer.isVisible = true
        binding.rippleViewBox.isVisible = false
        binding.permissionsItemBt.isVisible = true
        XXPermissions.with(this@BindingBluetoothScanActivity)
            .permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    LogUtils.dTag(bindBTTag, "蓝牙权限已授予，可以进行相关操作")
                    binding.permissionsItemBt.isVisible = false
                    block.invoke()

                }

                // Denial runs no block, so isRequestBluetooth stays set until the receiver or
                // openBluetooth clears it.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                }


            })

    }

    private fun openBluetooth() {
        // The flag is cleared before leaving, so the check started by startBtResult on return can
        // proceed.
        isRequestBluetooth.set(false)
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
        startBtResult.launch(intent)
    }

    private fun requestGPSPermission() {
        isRequestGPS.set(false)
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startGPSResult.launch(intent)
    }

    /**
     * Both launchers are created as field initializers, during construction, which the Activity
     * Result API requires before the activity reaches STARTED.
     */
    private val startGPSResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            defaultCheckGPS()
        }


    private val startBtResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            defaultCheckBt()
        }

    /**
     * 开始搜索设备
     */
    private fun startSearchDevice() {
        // Permission state is read back from the visibility of the two rows. Example: Bluetooth is
        // granted, but location is off, so the location row is visible; hasFullPermission is then
        // false, and the ripple is hidden and the search stopped.
        val hasFullPermission = !(binding.permissionsItemBt.isVisible ||
                binding.permissionsItemLocation.isVisible)
        LogUtils.dTag(bindBTTag, "全部权限已授予:$hasFullPermission")
        LogUtils.dTag(bindBTTag, "searchBluetooth isBluetoothEnabled:${searchBluetooth.isBluetoothEnabled()}")

        if (hasFullPermission) {
            binding.permissionsContainer.isVisible = false
            binding.addPermissionsTip.isVisible = false
            binding.rippleViewBox.isVisible = true

            // Even with all permissions, the search starts only if the library reports the adapter
            // as enabled.
            if (searchBluetooth.isBluetoothEnabled()) {
                searchBluetooth.start()
            }
        } else {
            binding.rippleViewBox.isVisible = false
            searchBluetooth.stop()
        }
    }
}
