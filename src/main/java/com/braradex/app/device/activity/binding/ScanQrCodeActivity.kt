/*
 * Scans QR codes with the camera or from a gallery image, and also offers manual device entry in a
 * popup. The camera starts in onStart only after the camera permission check passes. It stops in
 * onStop and while the add popup is open, and restarts when that popup is dismissed. Decoded text
 * goes to scanResultToTypePage together with bindType parsed as a ChooseType. An entered uuid
 * opens the binding-connect route, and an AddBackHomePageEvent from the event bus closes the
 * screen.
 */
package com.braradex.app.device.activity.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.braradex.app.device.R
import com.braradex.app.device.activity.binding.utils.scanResultToTypePage
import com.braradex.app.device.databinding.ActivityScanQrcodeBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.popup.CustomDeviceAddPopup
import com.braradex.app.device.utils.ChooseType
import com.braradex.app.device.utils.SoundPlayerController
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import com.braradex.core.common.ktx.vibrate
import com.braradex.core.common.utils.showCameraPermissionByBind
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe

@Route(path = "/device/qr_scan")
class ScanQrCodeActivity : BaseBindingActivity<ActivityScanQrcodeBinding>(), QRCodeView.Delegate {

    init {
        bindEventBus()
    }

    private var playerController: SoundPlayerController? = null

    /**
     * Must be null or the exact name of a ChooseType constant, because ChooseType.valueOf throws
     * IllegalArgumentException for any other string, both in initView and on every scan.
     */
    @JvmField
    var bindType: String? = null

    /**
     * When true, initView hides the other-way button.
     */
    @JvmField
    var scanDeviceId: Boolean = false

    override fun isFitWindow(): Boolean {
        return false
    }

    override fun getBinding(inflater: LayoutInflater): ActivityScanQrcodeBinding {
        return ActivityScanQrcodeBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        binding.zxingView.setDelegate(this)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        LogUtils.e(">>>>> type == ${bindType?.let { ChooseType.valueOf(it) }}")

        binding.llNext.btnNext.setText(R.string.add_by_user)

        //扫描设备ID时隐藏 “其他方式添加”
        binding.btnOtherWay.visibility = if (scanDeviceId) View.GONE else View.VISIBLE

        // The selected state tracks the flashlight: an unselected button opens it and then becomes
        // selected, and the next click closes it and clears the state.
        binding.btnLightSwitch.debouncedClicks {
            if (binding.btnLightSwitch.isSelected) {
                binding.zxingView.closeFlashlight()
            } else {
                binding.zxingView.openFlashlight()
            }
            binding.btnLightSwitch.isSelected = !binding.btnLightSwitch.isSelected
        }

        binding.btnPhoto.debouncedClicks {
            ImagePicker.with(this)
                .galleryOnly()
                .createIntent { intent ->
                    pickImageResult.launch(intent)
                }
        }

        binding.btnOtherWay.debouncedClicks { }
        binding.llNext.btnNext.debouncedClicks {
            showDeviceAddPopup()
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED; registering later throws.
     */
    private val pickImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // Spotting restarts whatever the picker returns, so live scanning resumes even on
            // cancel or error.
            binding.zxingView.startSpotAndShowRect()

            if (resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data
                val realPath = FileUriUtils.getRealPath(applicationContext, fileUri!!)
                if (realPath != null) {
                    // The decode result of the file arrives through onScanQRCodeSuccess, the same
                    // path as a camera scan.
                    binding.zxingView.decodeQRCode(realPath)
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                ToastUtils.showShort(ImagePicker.getError(data))
            }
        }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so the permission check and camera
        // start repeat after returning from the picker or from another screen.
        checkCameraPermission {
            startCamera()
        }
    }

    fun startCamera() {
        playerController = SoundPlayerController.with(this) {
            playerController?.playAssetsSound("05")
        }
        binding.zxingView.startCamera()
        binding.zxingView.startSpotAndShowRect()
    }

    override fun onStop() {
        binding.zxingView.stopCamera()
        super.onStop()
    }

    /**
     * Built once on first use; its dismiss callback restarts the camera and spotting that
     * showDeviceAddPopup stopped.
     */
    private val deviceAddPopup by lazy {
        xPopup.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                binding.zxingView.startCamera()
                binding.zxingView.startSpotAndShowRect()
            }
        }).asCustom(CustomDeviceAddPopup(this)) as CustomDeviceAddPopup
    }

    private fun showDeviceAddPopup() {
        binding.zxingView.stopCamera()
        deviceAddPopup.setOnClickListener { uuid -> toBind(uuid) }.show()
    }

    override fun onDestroy() {
        // Releases the scanner view before the activity tears down.
        binding.zxingView.onDestroy()
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: AddBackHomePageEvent) {
        finish()
    }

    /**
     * Runs the action at once if the camera permission is already granted. Otherwise it shows an
     * explanation popup first: declining it finishes the screen, and if the system request does
     * not grant every permission, the action is skipped and the screen stays open without a
     * camera.
     */
    private fun checkCameraPermission(action: () -> Unit) {
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            action()
        } else {
            showCameraPermissionByBind(xPopup, this) { success ->
                if (success) {
                    XXPermissions.with(this).permission(Permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    action()
                                }
                            }
                        })
                } else finish()
            }
        }
    }

    override fun onScanQRCodeSuccess(result: String?) {
        LogUtils.e("result :: ${result ?: "[empty]"}")

        // Vibrates on every decoded code, including ones that later prove not to match.
        vibrate()

        // A null result means the scanned text matched no page: an error toast, and spotting goes
        // on, since a reported scan ends it.
        if (scanResultToTypePage(result, bindType?.let { ChooseType.valueOf(it) }) == null) {
            ToastUtils.showShort(R.string.scan_result_error)
            binding.zxingView.startSpotAndShowRect()
        }
    }

    /**
     * Opens the binding-connect screen with the uuid from the manual-entry popup passed as
     * "deviceId".
     */
    private fun toBind(uuid: String) {
        ARouter.getInstance()
            .build("/device/binding_connect")
            .withString("deviceId", uuid)
            .navigation()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Only a toast is shown; the screen stays open with no camera preview.
     */
    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.showShort(R.string.open_camera_error)
    }
}
