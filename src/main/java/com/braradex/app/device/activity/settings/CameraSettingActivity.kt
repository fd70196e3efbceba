/*
 * Shows and edits the settings of one camera, picked by `deviceId`. `initView` builds a
 * `DeviceFacadeDelegate` and stores it on the view model; every property update later goes through
 * it. `initObserve` collects the device and its attributes and hides or shows rows by ownership
 * and capability flags. It fills the switches from the property map, then checks whether the
 * device is online. Click handlers either open another screen by router path or send an update
 * flow that shows loading and puts the switch back on failure. `isOnline` gates most actions
 * through `clickCheck`, and event-bus events trigger reloads.
 */
package com.braradex.app.device.activity.settings

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braradex.app.device.R
import com.braradex.app.device.activity.play.popup.MicSensPopup
import com.braradex.app.device.databinding.ActivityCameraSettingBinding
import com.braradex.app.device.event.PropertyModifyEvent
import com.braradex.app.device.event.UnbindDeviceEvent
import com.braradex.app.device.event.UpdateDeviceName
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.popup.CommonSinglePopup
import com.braradex.app.device.vm.DeviceSettingsActions
import com.braradex.app.device.vm.DeviceSettingsEvents
import com.braradex.app.device.vm.DeviceSettingsViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import com.braradex.core.common.ktx.getColorCompat
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.common.ktx.showFailedToast
import com.braradex.core.data.utils.RequestCommon.tgRequest
import com.braradex.core.data.database.model.DeviceEntity
import com.braradex.core.data.database.model.isSupportCustomAlarm
import com.braradex.core.data.database.model.isSupportMicSens
import com.braradex.core.data.database.model.isSupportPIR
import com.braradex.core.data.database.model.isSupportSoundAlarm
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.result.isSuccess
import com.braradex.core.ui.ktx.onLeftClick
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tange.core.universal.instructions.PIRInstruction
import com.tange.core.universal.instructions.PtzInstruction
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/device/settings")
@AndroidEntryPoint(BaseBindingActivity::class)
class CameraSettingActivity: Hilt_CameraSettingActivity<ActivityCameraSettingBinding>() {

    /**
     * Night-mode capability codes. `initObserve` derives one from the attribute flags and stores
     * it as the night-mode row's tag, and the click handler passes that tag on as "nightSupport".
     */
    companion object {
        private const val NIGHT_SUPPORT_LIGHT = "1"
        private const val NIGHT_SUPPORT_NIGHT = "2"
        private const val NIGHT_SUPPORT_BOTH = "3"
        private const val NIGHT_SUPPORT_NONE = "0"
    }

    /**
     * An empty value makes `initView` close the screen at once, and every route and request below
     * is keyed by it.
     */
    @JvmField
    var deviceId: String = ""

    /**
     * Replaced on each successful load in `initObserve`, which then reads it with `!!` because a
     * success result always carries a device there.
     */
    private var device: DeviceEntity? = null

    /**
     * Taken from the loaded device. It decides which setting rows are visible and whether the
     * delete button unbinds the device or leaves the share.
     */
    private var isOwner: Boolean = false

    /**
     * 是否在线
     */
    private var isOnline = false

    private var ptzInstruction: PtzInstruction? = null

    private val queryProperties = AtomicBoolean(false)

    private val vm: DeviceSettingsViewModel by viewModel()

    /**
     * Inflates the screen's view binding.
     */
    override fun getBinding(inflater: LayoutInflater): ActivityCameraSettingBinding {
        return ActivityCameraSettingBinding.inflate(inflater)
    }

    /**
     * Order matters here: the delegate must be on `vm` before any update runs, because every
     * update calls `vm.deviceFacadeDelegate?.…` and silently does nothing while it is null.
     */
    override fun initView() {
        super.initView()
        if (deviceId.isEmpty()) {
            finish()
            return
        }

        // The title bar's left button just closes the screen.
        binding.titleBar.onLeftClick().observeOnEach {
            finish()
        }
        val deviceFacadeDelegate = DeviceFacadeDelegate(deviceId, vm.daoWrapper)
        ptzInstruction = PtzInstruction(deviceFacadeDelegate.deviceFacade)
        vm.deviceFacadeDelegate = deviceFacadeDelegate

        // Fills the PIR adapter once. The PIR click handler only changes which item is selected
        // and reuses this list.
        pirSensAdapter.submitList(pirSensList)

        // Each option pairs a label resource with seconds; for example `sleep_10` maps to 10 * 60
        // = 600. The dialog preselects the item whose second value equals the current sleep time.
        sleepAdapter.addAll(
            mutableListOf(
                R.string.sleep_5 to (5 * 60), R.string.sleep_10 to (10 * 60),
                R.string.sleep_15 to (15 * 60),
            )
        )
    }

    override fun initClicks() {

        binding.apply {
            // Device info opens without the online check, so it works while the device is offline.
            deviceName.debouncedClicks {
                ARouter.getInstance().build("/device/info")
                    .withString("deviceId", deviceId).navigation()
            }

            // The service row is always shown. `initObserve` only changes its label.
            deviceService.isVisible = true
            deviceService.debouncedClicks {
                lifecycleScope.launch {
                    ARouter.getInstance().build("/device/service")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            // Sharing also opens without the online check.
            itemShare.debouncedClicks {
                ARouter.getInstance().build("/device/share")
                    .withString("deviceId", deviceId).navigation()
            }

            itemVideo.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/video_settings")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            itemPicture.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/picture_settings")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            // The tag holds the night-support code set in `initObserve`; `as? String` passes null
            // if no load has happened yet.
            itemNightMode.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/night_mode")
                        .withString("deviceId", deviceId)
                        .withString("nightSupport", it.tag as? String)
                        .navigation()
                }
            }

            // One confirm dialog serves both roles. An owner sees the delete title, text and
            // button; a shared user gets an empty title, the exit-share text and a plain confirm
            // button.
            btnDelete.debouncedClicks {
                xPopup.setPopupCallback(object : SimpleCallback() {
                }).asConfirm(
                    getString(R.string.delete_device_title).takeIf { isOwner } ?: "",
                    getString(
                        R.string.dialog_delete_device_desc.takeIf { isOwner }
                            ?: R.string.settings_exit_share_confirm
                    ), getString(com.just.agentweb.R.string.agentweb_cancel),
                    getString(R.string.delete_device_confirm.takeIf { isOwner } ?: R.string.confirm),
                    {
                        // Unbinding ends in an `UnbindSuccessEvent` on `vm.viewEvents`, which is
                        // handled in `initObserve`.
                        vm.handle(
                            if (isOwner) DeviceSettingsActions.UnbindAction(deviceId)
                            else DeviceSettingsActions.QuitSharedAction(deviceId)
                        )
                    }, null, false
                ).apply {
                    // The confirm button is recolored after `asConfirm` builds the popup and
                    // before `show`.
                    confirmTextView.setTextColor(
                        ContextCompat.getColor(
                            this@CameraSettingActivity.applicationContext,
                            com.braradex.core.common.R.color.global_customize_fixed_color_error
                        )
                    )
                }.show()
            }

            itemSdcardRecord.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/sdcard_record")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            itemNewNotification.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/notification")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            itemDeviceReboot.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/reboot")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            itemSpeaker.debouncedClicks {
                clickCheck {
                    // The tag is the speaker volume stored by `initObserve`, and it falls back to
                    // 0 when no load has set it.
                    volumePopup.updateMicSensValue(it.tag as? Int ?: 0)
                    volumePopup.show()
                }
            }

            deviceSleep.debouncedClicks {
                clickCheck {
                    showSleepTimeDialog()
                }
            }

            // This switch sends its update directly, with no online check, and
            // `updateAutoTracking` undoes it on error.
            swMotionTrack.setOnCheckedChangeListener { _, isChecked ->
                updateAutoTracking(isChecked)
            }

            // Also sent without the online check; `updateAlarmSoundState` puts the switch back
            // when the result is not a success.
            switchAlarm.setOnCheckedChangeListener { _, isActive ->
                updateAlarmSoundState(isActive)
            }

            itemMoreSetting.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/more_settings")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            itemDeviceCruise.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/cruise")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            itemMd.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/motion_detection")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            // These switches go through clickCheck, so no request is sent while the device is
            // offline, and the switch goes back.
            swItemHuman.setOnCheckedChangeListener { _, isChecked ->
                clickCheck {
                    updateHumanState(isChecked)
                }
                // The no-event setter matters here: a plain set would call this listener again and
                // flip the switch a second time.
                if (!isOnline) swItemHuman.setCheckedImmediatelyNoEvent(!isChecked)
            }

            swItemMic.setOnCheckedChangeListener { _, isChecked ->
                clickCheck {
                    updateMicState(isChecked)
                }
                if (!isOnline) swItemMic.setCheckedImmediatelyNoEvent(!isChecked)
            }

            itemYunReset.debouncedClicks {
                clickCheck {
                    showResetTips()
                }
            }

            itemMicSens.debouncedClicks {
                clickCheck {
                    // The tag is the `mic_sens` value from the last load, or 0 when that property
                    // was missing.
                    micSensPopup.updateMicSensValue(it.tag as? Int ?: 0)
                    micSensPopup.show()
                }
            }

            itemSquirrelRepelling.debouncedClicks {
                clickCheck {
                    ARouter.getInstance().build("/device/squirrel_repelling")
                        .withString("deviceId", deviceId).navigation()
                }
            }

            swItemSoundAlarm.setOnCheckedChangeListener { _, isChecked ->
                clickCheck {
                    updateSoundAlarmState(isChecked)
                }
                if (!isOnline) swItemSoundAlarm.setCheckedImmediatelyNoEvent(!isChecked)
            }

            itemPir.debouncedClicks {
                clickCheck {
                    // The view is kept in a local because the nested lambdas shadow `it`.
                    val view = it
                    // The tag holds the enum name read from the "pir" property, so the first list
                    // entry with that name is preselected. When the tag is "", nothing matches.
                    pirSensAdapter.setSelectedOfFirst { item ->
                        item.first.name == view.tag
                    }
                    pirPopup.setAdapter(pirSensAdapter)
                        .setOnConfirmListener { item ->
                            @Suppress("UNCHECKED_CAST")
                            val pair = item as Pair<PIRInstruction.Sensitive, Int>
                            // The tag is updated only on success, so the next opening preselects
                            // the level the device accepted.
                            updatePir(pair.first) {
                                view.tag = pair.first.name
                            }
                        }.show()
                }
            }
        }
    }

    /**
     * Runs the action only when `isOnline` is true; otherwise it shows the offline toast and does
     * nothing else.
     */
    private fun clickCheck(action: () -> Unit) {
        if (isOnline) {
            action()
        } else {
            showFailedToast(R.string.camera_offline)
        }
    }

    /**
     * 麦克风灵敏度
     */
    private val micSensPopup by lazy {
        // Built on first use and then reused. Each value change sends a new mic-sensitivity update
        // right away.
        xPopup.moveUpToKeyboard(false).asCustom(
            MicSensPopup.with(this)
                .setSummary(getString(R.string.settings_mic_sens_tips))
                .setOnValueChange { value ->
                    updateMicSens(value)
                }
        ) as MicSensPopup
    }

    /**
     * 音量控制
     */
    internal val volumePopup by lazy {
        // The same popup type as the mic sensitivity one, here titled for the speaker and sending
        // volume updates.
        xPopup.moveUpToKeyboard(false).asCustom(
            MicSensPopup.with(this)
                .setTitle(getString(R.string.settings_speaker))
                .setOnValueChange { value ->
                    updateVolume(value)
                }
        ) as MicSensPopup
    }

    /**
     * 是否删除设备
     */
    private val isDelete = AtomicBoolean(false)

    /**
     * `onStart` shows loading before the request flow runs, and each emitted result hides it. The
     * `success` callback runs only for a successful result, and no failure toast is shown.
     */
    internal fun updatePir(pir: PIRInstruction.Sensitive, success: () -> Unit) {
        vm.deviceFacadeDelegate?.updatePirFlow(pir)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
            if (it.isSuccess) {
                success.invoke()
            }
        }
    }

    /**
     * Each entry pairs a sensitivity level with a label resource; the adapter shows
     * `getString(second)`.
     */
    internal val pirSensList: List<Pair<PIRInstruction.Sensitive, Int>> by lazy(PirSensListProvider)

    /**
     * On failure the switch is set back to its old state without firing the listener, so no second
     * request is sent.
     */
    private fun updateHumanState(isChecked: Boolean) {
        vm.deviceFacadeDelegate?.updateHumanBodyStatus(isChecked)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
            if (!it.isSuccess) {
                binding.swItemHuman.setCheckedImmediatelyNoEvent(!isChecked)
            }
        }
    }

    /**
     * The same pattern as `updateHumanState`, for the microphone switch.
     */
    private fun updateMicState(isChecked: Boolean) {
        vm.deviceFacadeDelegate?.updateMicState(isChecked)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
            if (!it.isSuccess) {
                binding.swItemMic.setCheckedImmediatelyNoEvent(!isChecked)
            }
        }
    }

    /**
     * The same pattern, for the sound alarm switch.
     */
    internal fun updateSoundAlarmState(isChecked: Boolean) {
        vm.deviceFacadeDelegate?.updateSoundAlarmStateFlow(isChecked)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
            if (!it.isSuccess) {
                binding.swItemSoundAlarm.setCheckedImmediatelyNoEvent(!isChecked)
            }
        }
    }

    /**
     * The same pattern, for the alarm switch that `initObserve` shows only when custom alarms are
     * unsupported.
     */
    private fun updateAlarmSoundState(isChecked: Boolean) {
        vm.deviceFacadeDelegate?.updateAlarmBuzzerStatus(isChecked)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
            if (!it.isSuccess) {
                binding.switchAlarm.setCheckedImmediatelyNoEvent(!isChecked)
            }
        }
    }

    /**
     * Unlike the other switches, only a `LatteResult.Error` reverts the switch, and it also shows
     * a failure toast. Other non-success results leave the switch as the user set it.
     */
    private fun updateAutoTracking(active: Boolean) {
        vm.deviceFacadeDelegate?.updateAutoTracking(active)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
            if (it is LatteResult.Error) {
                binding.swMotionTrack.setCheckedImmediatelyNoEvent(!active)
                ToastUtils.showShort(R.string.control_failed)
            }
        }
    }

    /**
     * Only loading is handled. The row's text and tag change only when `initObserve` gets new
     * data.
     */
    private fun updateMicSens(value: Int) {
        vm.deviceFacadeDelegate?.updateMicSens(value)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
        }
    }

    /**
     * Sends the volume through `updateTurnVol`; the speaker row text is likewise not touched here.
     */
    private fun updateVolume(value: Int) {
        vm.deviceFacadeDelegate?.updateTurnVol(value)?.onStart {
            showLoading()
        }?.observeOnEach {
            hideLoading()
        }
    }

    /**
     * One popup instance is shared by all PIR selections; the click handler sets the adapter and
     * listener each time.
     */
    internal val pirPopup: CommonSinglePopup by lazy {
        xPopup.moveUpToKeyboard(false).asCustom(CommonSinglePopup(this)) as CommonSinglePopup
    }

    /**
     * Shows each level by its label resource.
     */
    internal val pirSensAdapter = object : CommonSinglePopup.SingleBaseAdapter<Pair<PIRInstruction.Sensitive, Int>>() {
        override fun getItemText(item: Pair<PIRInstruction.Sensitive, Int>): String = getString(item.second)
    }

    /**
     * Runs at construction, so the event-bus subscribers below are registered before any view
     * setup. It also resets `AlarmInsActivity.lastLoadTimes` to 0.
     */
    init {
        bindEventBus()
        AlarmInsActivity.lastLoadTimes = 0L
    }

    /**
     * The label comes from the string resource in `first`; `second` is the sleep time in seconds.
     */
    private val sleepAdapter = object : CommonSinglePopup.SingleBaseAdapter<Pair<Int, Int>>() {
        override fun getItemText(item: Pair<Int, Int>): String = getString(item.first)
    }

    /**
     * The current state is awaited first so the preselection uses the latest `sleepAwakeTime`. For
     * example, 900 selects the `sleep_15` entry. A new popup is built on each call, but all of
     * them share `sleepAdapter`.
     */
    private fun showSleepTimeDialog() {
        LogUtils.e("showSleepTimeDialog")
        lifecycleScope.launch {
            val state = vm.awaitState()
            val deviceSleepTime = state.sleepAwakeTime
            xPopup.asCustom(
                sleepAdapter.run {
                    CommonSinglePopup(this@CameraSettingActivity)
                        .setTitle(getString(R.string.item_device_sleep))
                        .setAdapter(this)
                        .setOnConfirmListener {
                            @Suppress("UNCHECKED_CAST")
                            val pair = it as Pair<Int, Int>
                            // Sends the chosen seconds. The result only hides loading and is not
                            // checked.
                            vm.deviceFacadeDelegate?.updateSleepTime(pair.second)?.onStart {
                                showLoading()
                            }?.observeOnEach {
                                hideLoading()
                            }
                        }.also {
                            setSelectedOfFirst {
                                it.second == deviceSleepTime
                            }
                        }
                }
            ).show()
        }
    }

    /**
     * Reacts to every emission of the device-and-attribute flow. Non-success results are ignored,
     * so the screen keeps its last state.
     */
    override fun initObserve() {
        vm.getDeviceAndAttr(deviceId).observeOnEach {
            if (it is LatteResult.Success) {
                device = it.data.device
                val deviceAttr = it.data.attr
                val deviceAttrValue = it.data.attrValue
                val properties = deviceAttrValue?.data
                // `isOnline` starts from the stored device flag, and `queryOnLineState` overwrites
                // it later for owners only.
                isOwner = device!!.isOwner
                isOnline = device!!.online
                binding.apply {
                    deviceName.setRightText(device!!.name)
                    basicOwner.isVisible = isOwner
                    otherTitle.isVisible = isOwner
                    otherSettings.isVisible = isOwner
                    // Wi-Fi devices label the service row as cloud service; all others get the
                    // recharge label.
                    deviceService.setLeftText(R.string.service_cloud.takeIf { device!!.isWifi() }
                        ?: R.string.service_recharge)
                    itemSpeaker.isVisible = isOwner && deviceAttr?.isSupportTurnVol == true
                    itemMotionTrack.isVisible = isOwner && deviceAttr?.isSupportAutoTracking == true
                    itemSquirrelRepelling.isVisible =
                        isOwner && deviceAttr?.isSupportAlarm == true
                    // `isSupportCustomAlarm` is an extension that takes the nullable attributes.
                    // Without custom alarms, the alarm switch appears and the repelling row loses
                    // its arrow and stops responding.
                    if (isOwner && !deviceAttr.isSupportCustomAlarm) {
                        switchAlarm.isVisible = true
                        itemSquirrelRepelling.setRightDrawable(null)
                        itemSquirrelRepelling.isEnabled = false
                    }
                    var nightSupport: String? = null
                    val supportDoubleLight =
                        deviceAttr?.isSupportDoubleLight ?: false
                    val supportDayNight = deviceAttr?.isSupportDayNight ?: false
                    val supportAutoDayNight = deviceAttr?.isSupportAutoDayNight ?: false
                    // The first matching branch wins. Day/night plus double light gives BOTH,
                    // double light alone gives LIGHT, and day/night or auto day/night gives NIGHT.
                    // For example, double light with auto day/night gives LIGHT, because the
                    // second branch matches first.
                    nightSupport = if (supportDayNight && supportDoubleLight) {
                        NIGHT_SUPPORT_BOTH
                    } else if (supportDoubleLight) {
                        NIGHT_SUPPORT_LIGHT
                    } else if (supportDayNight || supportAutoDayNight) {
                        NIGHT_SUPPORT_NIGHT
                    } else {
                        NIGHT_SUPPORT_NONE
                    }

                    // Only BOTH and NIGHT show the row, so a LIGHT-only device hides it even
                    // though the tag is still set.
                    itemNightMode.isVisible =
                        isOwner && nightSupport.orEmpty() in arrayOf(
                            NIGHT_SUPPORT_BOTH, NIGHT_SUPPORT_NIGHT
                        )
                    itemNightMode.tag = nightSupport
                    // BOTH uses the combined night-light label; every other code uses the plain
                    // night-mode label.
                    itemNightMode.setLeftText(R.string.settings_night_light_mode.takeIf {
                        nightSupport == NIGHT_SUPPORT_BOTH
                    } ?: R.string.settings_night_mode)
                    itemHuman.isVisible =
                        isOwner && deviceAttr?.isSupportHumanBody == true
                    itemMic.isVisible =
                        isOwner && deviceAttr?.isSupportMicMute == true
                    itemMd.isVisible =
                        isOwner && deviceAttr?.isSupportMDCapabilities == true
                    itemYunReset.isVisible =
                        isOwner && deviceAttr?.isSupportPTZReset == true
                    // These three checks are extensions on the nullable attributes, not null-safe
                    // property reads.
                    itemMicSens.isVisible = isOwner && deviceAttr.isSupportMicSens
                    itemSoundAlarm.isVisible =
                        isOwner && deviceAttr.isSupportSoundAlarm
                    itemPir.isVisible = isOwner && deviceAttr.isSupportPIR
                    // An empty tag means no PIR level gets preselected in the picker.
                    itemPir.tag = properties?.get("pir") as? String ?: ""
                    if (isOwner) {
                        // A missing or non-numeric value counts as 0. A negative volume such as -1
                        // shows empty text, but the tag keeps -1 for the popup.
                        val speakerVolume = properties?.get("speaker_volume") as? Number ?: 0
                        itemSpeaker.setRightText(speakerVolume.toInt().takeIf { it >= 0 }
                            ?.toString() ?: "")
                        itemSpeaker.tag = speakerVolume.toInt()
                        val autoTracking = properties?.get("auto_tracking") as? Boolean ?: false
                        // 自动追踪
                        swMotionTrack.setCheckedImmediatelyNoEvent(autoTracking)
                        // 提示音
                        val isAlarmSound =
                            properties?.get("is_alarm_sound") as? Boolean ?: false
                        // This one uses `setCheckedNoEvent`, not the "Immediately" variant used by
                        // the other switches.
                        switchAlarm.setCheckedNoEvent(isAlarmSound)
                        // 人体侦测
                        val bodyDetFlag = properties?.get("body_det_flag") as? Boolean ?: false
                        swItemHuman.setCheckedImmediatelyNoEvent(bodyDetFlag)
                        // 麦克风状态
                        val micState = properties?.get("mic_state") as? Boolean ?: false
                        swItemMic.setCheckedImmediatelyNoEvent(micState)
                        val micSens = properties?.get("mic_sens") as? Number
                        // When `mic_sens` is missing, the row keeps its earlier text and tag.
                        micSens?.toInt()?.let {
                            itemMicSens.setRightText(it.toString())
                            itemMicSens.tag = it
                        }
                        val soundAlarm = properties?.get("sound_alarm_value") as? Boolean
                            ?: false
                        swItemSoundAlarm.setCheckedImmediatelyNoEvent(soundAlarm)
                        // Only owners re-check online state here; for shared users `isOnline`
                        // stays as the device record reports it.
                        queryOnLineState()
                    }
                }


            }
        }

        // Every view-model state emission calls `initData`.
        vm.onEach {
            initData()
        }

        vm.viewEvents.stream().observeOnEach {
            when (it) {
                is DeviceSettingsEvents.ToastMessageEvent -> {
                    ToastUtils.showShort(it.message)
                    // A -10 code flips the motion-tracking switch back without firing its
                    // listener, in addition to the toast.
                    if (it.code == -10) {
                        binding.swMotionTrack.setCheckedImmediatelyNoEvent(!binding.swMotionTrack.isChecked)
                    }
                }
                is DeviceSettingsEvents.UnbindSuccessEvent -> {
                    // Set before finishing so that any online query still running stops acting for
                    // this device.
                    isDelete.set(true)
                    // Other screens learn of the removal through the event bus before this one
                    // closes.
                    postEvent(UnbindDeviceEvent(deviceId))
                    ToastUtils.showShort(R.string.delete_success)
                    finish()
                }
            }
        }

    }

    /**
     * Adds nothing to the base implementation, so the state observer and the name-change event
     * reach only the base class behavior.
     */
    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The result overwrites `isOnline`. When online, the delegate connects; when offline, the view
     * model's loading is hidden and the offline toast is shown.
     */
    private fun queryOnLineState() {
        if (deviceId.isNotEmpty() && !isDelete.get()) {
            vm.queryOnLineState(deviceId).observeOnEach {
                isOnline = it
                if (isOnline) {
                    vm.deviceFacadeDelegate?.connect()
                } else {
                    vm.handle(DeviceSettingsActions.HideLoading)
                    showFailedToast(R.string.camera_offline)
                }
            }
        }
    }


    /**
     * The confirm button color is set in `onCreated`, once the popup view exists. Confirm starts
     * the reset, and cancel does nothing.
     */
    private fun showResetTips() {
        xPopup.setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView) {
                super.onCreated(popupView)
                (popupView as? ConfirmPopupView)?.confirmTextView?.setTextColor(
                    this@CameraSettingActivity.getColorCompat(com.braradex.core.ui.R.color.global_customize_main_color))
            }
        }).asConfirm("", getString(R.string.de_reset_tips), "",
            getString(R.string.btn_de_reset), {
                resetDevice()
            },
            {

        }, false).show()
    }

    /**
     * Wraps a single `tgRequest` call in a one-shot flow. Its outcome is shown only as a success
     * or failure toast, with no loading indicator.
     */
    private fun resetDevice() {
        flow {
            val result = tgRequest {
                vm.tg.api.deviceReset(it)
            }
            emit(result)
        }.observeOnEach {
            if (it.isSuccess) ToastUtils.showShort(R.string.de_reset_success)
            else ToastUtils.showShort(R.string.control_failed)
        }
    }

    /**
     * Only calls `initData`, which here just runs the base implementation.
     */
    @Subscribe
    fun onEvent(event: UpdateDeviceName) {
        initData()
    }

    /**
     * Reads the properties from the current view-model state and, if there are any, asks the view
     * model to query all data again. Whether the sleep row is visible is passed along.
     */
    @Subscribe
    fun onEvent(event: PropertyModifyEvent) {
        lifecycleScope.launch {
            vm.awaitState().properties()?.let {
                vm.queryAllData(it, binding.deviceSleep.isVisible)
            }
        }
    }

    /**
     * The status bar color is white.
     */
    override fun getStatusColor(): Int =
        android.R.color.white
}
