/*
 * Drives a camera's pan/tilt and preset controls from a fragment on the play screen. Direction-pad
 * gestures from PanView become PTZ move, reset and stop calls on the hosting activity, while two
 * buttons open a preset-point popup and a cruise-track popup. Device attributes loaded in initData
 * decide which controls are visible and set abilityTypeName and the preset popup's maximum. That
 * type later decides whether saving or turning to a preset carries coordinates. pspList is the
 * fragment's cached copy of preset points, replaced whenever a query or update succeeds; it blocks
 * saving a duplicate index and turning to an unset one, while EventBus events refresh the track
 * list, the preset count and that cache.
 */
package com.braradex.app.device.activity.play.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.util.Consumer
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.activityViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.braradex.app.device.R
import com.braradex.app.device.activity.play.CameraPlayActivity
import com.braradex.app.device.activity.play.popup.CustomCruisePopup
import com.braradex.app.device.activity.play.popup.CustomPSPopup
import com.braradex.app.device.databinding.FragmentYunControlBinding
import com.braradex.app.device.domain.model.PSPoint
import com.braradex.app.device.event.CruiseActionEvent
import com.braradex.app.device.event.PresetCountEvent
import com.braradex.app.device.event.PresetDeleteEvent
import com.braradex.app.device.popup.CommonActionBottom
import com.braradex.app.device.popup.CommonActionItem
import com.braradex.app.device.vm.DeviceControlViewModel
import com.braradex.app.device.vm.DevicePlayViewModel
import com.braradex.app.device.vm.PresetPointScreen
import com.braradex.app.device.vm.PresetPointViewModel
import com.braradex.core.common.base.BaseBindingFragment
import com.braradex.core.common.ktx.atViewRect
import com.braradex.core.common.ktx.bindEventBus
import com.braradex.core.common.ktx.showFailedToast
import com.braradex.core.common.ktx.showNoneToast
import com.braradex.core.common.ktx.showSuccessToast
import com.braradex.core.data.database.model.isSupportCruise
import com.braradex.core.data.result.LatteResult
import com.braradex.core.ui.R as UiR
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.view.pan.PanView
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.CruiseInstruction.Track
import com.tange.core.universal.instructions.PresetInstruction
import com.tange.core.universal.instructions.PtzInstruction
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as a channel-control component that gives the player no view of its own, since
 * getComponentView returns null and invalidate and attach do nothing.
 */
class YunFragment : BaseBindingFragment<FragmentYunControlBinding>(), IControlChannelComponent {

    /**
     * Scoped to the activity, so the pspCount written from PresetCountEvent lives in the same
     * instance any other user of the activity's view model sees.
     */
    internal val controlViewModel : DeviceControlViewModel by activityViewModel()
    internal val rootVM: DevicePlayViewModel by activityViewModel()
    /**
     * Holds an enum name, not the enum, until initData reads "ability_type". setPsp maps any
     * unrecognised string to BY_INDEX, and presetTurnTo treats it as a type without coordinates.
     */
    private var abilityTypeName = PresetInstruction.PresetType.BY_INDEX_NO_NAME.name
    /**
     * Empty until the first successful queryAll or updatePsp. While empty, presetTurnTo reports
     * every index as unset and onShowAddDialog accepts any index.
     */
    private var pspList = listOf<PSPoint>()

    /***
     * PresetPoint data
     * */
    private val presetPointVM: PresetPointViewModel by activityViewModel()

    init {
        // Registers at construction, before any view exists, so the three @Subscribe handlers
        // below can receive cruise and preset events.
        bindEventBus(this@YunFragment)
    }

    /**
     * Built on first use, so requireActivity runs only once the fragment is attached. The same
     * instance serves every later showPopup, which re-sets its go-to callback before each show.
     */
    private val customPSPopup by lazy {
        xPopup.hasShadowBg(false)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .asCustom(
                CustomPSPopup(requireActivity()).setOnSetPsp(setPspHandler(this))
                    .setOnShowList(showListHandler(this))) as CustomPSPopup
    }

    /***
     * Cruise Track List
     * */
    internal val customCruisePopup by lazy {
        // Built once. Its track list, selection and max height are set from outside before each
        // show, and onEvent updates its tracks even while it is hidden.
        xPopup
            .hasShadowBg(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .asCustom(CustomCruisePopup(requireActivity())) as CustomCruisePopup
    }

    /**
     * Cruise change Track Focus pop
     */
    private val cruiseChangePopup by lazy {
        // Shown when a different track is tapped while another is cruising. Only the item whose
        // label is action_change leads on to selectCruiseTrack.
        xPopup
            .moveUpToKeyboard(false)
            .asCustom(
                CommonActionBottom(requireActivity())
                    .setTitle(requireContext().getString(R.string.cruise_action_change_title))
                    .submit(
                        mutableListOf(
                            CommonActionItem(R.string.action_change, UiR.color.global_customize_main_color),
                            CommonActionItem(R.string.action_cancel),
                        )
                    )
            ) as CommonActionBottom
    }

    /**
     * Cruise Cancel Action Focus pop
     */
    private val cruiseStopPopup by lazy {
        // Shown when the active track is tapped again. Only the item labelled action_stop sends
        // the stop.
        xPopup
            .moveUpToKeyboard(false)
            .asCustom(
                CommonActionBottom(requireActivity())
                    .setTitle(requireContext().getString(R.string.cruise_action_stop_title))
                    .submit(
                        mutableListOf(
                            CommonActionItem(R.string.action_stop, UiR.color.global_customize_main_color),
                            CommonActionItem(R.string.action_cancel),
                        )
                    )
            ) as CommonActionBottom
    }

    private fun getPopupMaxHeight() : Int {
        // Distance from the root view's top, as atViewRect reports it, down to the screen's
        // bottom. For example, a 2400 px screen with the root's top at 1500 gives 900, which caps
        // the cruise popup.
        return ScreenUtils.getScreenHeight() - binding.root.atViewRect().top
    }

    /**
     * Filled once from the first layout pass and only logged.
     */
    private var contentHeight = 0
    override fun initView() {
        binding.panView.apply {
            setOnPositionChange(onPositionChangeListener)
            setOnClickEventListener(onClickEventListener)
        }
        binding.btnLookLocal.debouncedClicks {
            showPopup()
        }
        binding.btnCruise.debouncedClicks {
            showCruisePopup()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener first limits this to the first layout; without it the
                // callback would run on every relayout.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                contentHeight = binding.root.measuredHeight
                LogUtils.e("height >>> $contentHeight")
            }

        })
    }

    private fun showPopup() {
        // Without a delegate or facade the tap does nothing. Otherwise presets are fetched again
        // on each open, so the popup works from the device's current list.
        rootVM.deviceFacadeDelegate?.deviceFacade?.let {  deviceFacade ->
            observeOnEach(presetPointVM.queryAll(deviceFacade)) { result ->
                if (result is LatteResult.Success) {
                    // The cache is replaced before showing, so presetTurnTo, called from the
                    // popup, resolves indexes against this list.
                    pspList = result.data
                    // Runs for each Success emitted, re-binding the go-to callback and calling
                    // show again.
                    customPSPopup.setOnGoPsp { presetTurnTo(it) }
                        .show()
                } else if (result is LatteResult.Error) {
                    ToastUtils.showShort(result.message)
                }
            }
        }
    }

    private fun showCruisePopup() {
        // The two `!!` below rely on this early return when there is no delegate.
        rootVM.deviceFacadeDelegate ?: return
        customCruisePopup.setDeviceId(rootVM.deviceFacadeDelegate!!.deviceId)
        // Only the response in pair.first is used; the second element is ignored.
        observeOnEach(controlViewModel.queryCruiseTrack(rootVM.deviceFacadeDelegate!!)) { pair ->
            when (val response = pair.first) {
                is LatteResult.Success -> {
                    // The height cap is recomputed on every show from where the root currently
                    // sits.
                    customCruisePopup.setMaxHeight(getPopupMaxHeight())
                        .setCruiseTrack(response.data)
                        .setOnItemClickListener(showCruiseItemClick(this))
                        .show()
                }
                is LatteResult.Error -> {
                    ToastUtils.showShort(response.message)
                }
                else -> {}
            }
        }
    }

    /***
     * 通用的动作监听
     * @param event
     */
    @Subscribe
    fun onEvent(event: CruiseActionEvent) {
        // The refresh updates the track list of the cruise popup, whether or not it is showing;
        // without the camera's connection there is nothing to ask.
        val delegate = rootVM.deviceFacadeDelegate ?: return
        // Errors are dropped here, unlike showCruisePopup, which toasts them.
        observeOnEach(controlViewModel.queryCruiseTrack(delegate)) { pair ->
            when (val response = pair.first) {
                is LatteResult.Success -> customCruisePopup.setCruiseTrack(response.data)
                else -> {}
            }
        }
    }

    @Subscribe
    fun onPresetCountEvent(event: PresetCountEvent) {
        // selectCruiseTrack reads this count before it allows track index -1.
        controlViewModel.pspCount = event.count
    }
    @Subscribe
    fun onPresetDeleteEvent(event: PresetDeleteEvent) {
        // Reloads from the device, so a deleted index stops blocking a new save and presetTurnTo
        // treats it as unset.
        loadPspList()
    }

    /**
     * Branch order decides the outcome; here active is the device's current track index. With
     * active 2, tapping track 3 asks to change, tapping track 2 asks to stop, and with active 0
     * tapping track 3 selects directly.
     */
    internal fun checkTrackState(track: Track, active: Short) {
        when {
            // 下发无效指令，全置0
            active == Short.MIN_VALUE -> {
                selectCruiseTrack(track)
            }
            // 设备处于巡航状态，并且点击巡航的不是当前巡航，更换巡航
            active != 0.toShort() && track.index != active -> {
                showChangeActionPop(track)
            }
            // 点击当前已选项，关闭巡航
            active == track.index -> {
                showStopActionPop(track)
            }
            // 设备处于巡航状态（未选择任何项），选择巡航项
            else -> {
                selectCruiseTrack(track)
            }
        }
    }

    /***
     * 选择巡航线
     * @param track
     */
    private fun selectCruiseTrack(track: Track) {
        // 未创建通用巡航项
        if (track.index == (-1).toShort() && controlViewModel.pspCount < 2) {
            ToastUtils.showShort(R.string.cruise_track_psp_create_tip)
            return
        }
        rootVM.deviceFacadeDelegate?.let { delegate ->
            customCruisePopup.setSelected(track.index)
            observeOnEach(controlViewModel.selectCruiseTrack(delegate, track)) {
                if (it is LatteResult.Error) {
                    customCruisePopup.setSelected(Short.MIN_VALUE)
                }
            }
        }
    }

    /***
     * 开始更换巡航流程
     * @param track
     */
    private fun showChangeActionPop(track: Track) {
        cruiseChangePopup
            .setOnItemClickListener {
                // The listener is replaced on each call because the popup instance is shared, so
                // the lambda captures the track just tapped.
                if (it.label == R.string.action_change) {
                    selectCruiseTrack(track)
                }
            }
            .show()
    }

    /***
     * 开始关闭巡航流程
     * @param track
     */
    private fun showStopActionPop(track: Track) {
        cruiseStopPopup
            .setOnItemClickListener {
                if (it.label == R.string.action_stop) {
                    withCameraPlayView(stopCruiseAction(this))
                }
            }
            .show()
    }

    /**
     * If the activity does not implement ICameraPlayView, the action is skipped silently.
     */
    private fun withCameraPlayView(action: (ICameraPlayView) -> Unit) {
        (requireActivity() as? ICameraPlayView)?.let(action)
    }

    private val onPositionChangeListener = object : PanView.OnPositionChangeListener {
        override fun onLongPress(position: Int) {
            LogUtils.e("onLongProgress >> $position")
            withCameraPlayView { camera ->
                if (position != 5) {
                    camera.ptzMove(
                        when (position) {
                            1 -> PtzInstruction.Direction.LEFT
                            2 -> PtzInstruction.Direction.UP
                            3 -> PtzInstruction.Direction.RIGHT
                            else -> PtzInstruction.Direction.DOWN
                        }
                    )
                }
            }
        }

        override fun onClickUp(position: Int, isLongPress: Boolean) {
            LogUtils.e("onChange >> $position, longPress >> $isLongPress")
            withCameraPlayView { camera ->
                when {
                    // Any release after a long press sends STOP, whatever the position, ending the
                    // continuous move onLongPress began. A short tap on 5 resets, and other short
                    // taps send the SHORT_ directions with the same mapping as onLongPress.
                    isLongPress ->  camera.ptzMove(PtzInstruction.Direction.STOP)
                    5 == position -> camera.ptzReset()
                    else -> camera.ptzMove(
                        when (position) {
                            1 -> PtzInstruction.Direction.SHORT_LEFT
                            2 -> PtzInstruction.Direction.SHORT_UP
                            3 -> PtzInstruction.Direction.SHORT_RIGHT
                            else -> PtzInstruction.Direction.SHORT_DOWN
                        }
                    )
                }
            }
        }
    }

    /***
     * 打开预置点列表
     */
    internal fun openPspList() {
        withDeviceFacade(pspListAction)
    }

    private val onClickEventListener = Consumer<Int> { position ->
        lifecycleScope.launch { handleClickEvent(position, this@YunFragment) }
    }

    internal fun withDeviceFacade(block: (DeviceFacade) -> Unit) {
        (requireActivity() as? ICameraPlayView)?.withDeviceFacade(deviceFacadeAction(block))
    }

    override fun initData() {
        rootVM.deviceFacadeDelegate?.let { deviceFacadeDelegate ->
            observeOnEach(rootVM.getDeviceAndAttr(deviceFacadeDelegate.deviceId)) { result ->
                if (result is LatteResult.Success) {
                    val data = result.data.attrValue
                    val attr = result.data.attr
                    // A missing attrValue gives an empty map, so both defaults below apply.
                    val attrDesMap = data?.data ?: mutableMapOf()

                    // A missing or non-String value falls back to BY_INDEX_NO_NAME.
                    abilityTypeName = attrDesMap["ability_type"] as? String
                        ?: PresetInstruction.PresetType.BY_INDEX_NO_NAME.name
                    // Any Number is accepted and truncated, for example 128.0 gives 128. A missing
                    // or non-numeric value gives 256.
                    val abilityMax = (attrDesMap["ability_max"] as? Number)?.toInt() ?: 256
                    customPSPopup.setMax(abilityMax)

                    val isZoom = attr?.isSupportZoom == true
                    // Each control shows only when its flag is exactly true, so a null attr hides
                    // all of them.
                    binding.panView.isVisible = attr?.isSupportPTZ == true
                    binding.panView.setZoomVisible(isZoom)
                    binding.btnLookLocal.isVisible = attr?.isSupportPTZPresetPos == true
                    binding.btnCruise.isVisible = attr?.isSupportCruise == true
                }
            }
        }
    }

    internal fun setPsp(position: Int) {
        // Maps by name. For example, "BY_POSITION" gives BY_POSITION, while "BY_INDEX" or any
        // unknown name gives BY_INDEX.
        val type = when(abilityTypeName) {
            PresetInstruction.PresetType.BY_INDEX_NO_NAME.name -> {
                PresetInstruction.PresetType.BY_INDEX_NO_NAME
            }
            PresetInstruction.PresetType.BY_POSITION.name -> {
                PresetInstruction.PresetType.BY_POSITION
            }
            PresetInstruction.PresetType.BY_POSITION_NO_NAME.name -> {
                PresetInstruction.PresetType.BY_POSITION_NO_NAME
            }
            else -> {
                PresetInstruction.PresetType.BY_INDEX
            }
        }
        (requireActivity() as? CameraPlayActivity)?.getPresetPointScreen(
            type == PresetInstruction.PresetType.BY_POSITION || type == PresetInstruction.PresetType.BY_POSITION_NO_NAME
        )?.let { pointScreen ->
            observeOnEach(pointScreen) {
                // Only a Success opens the add step; errors end here without a message.
                if (it is LatteResult.Success) {
                    onShowAddDialog(type, position, it.data)
                }
            }
        }
    }

    private fun onShowAddDialog(type: PresetInstruction.PresetType, index: Int, pointScreen: PresetPointScreen) {
        // An index already in the cached pspList is refused with a toast. The check uses the cache
        // rather than a fresh query.
        pspList.find { it.pspIndex == index }?.let {
            ToastUtils.showShort(R.string.psp_exits)
            return
        }
        rootVM.deviceFacadeDelegate?.deviceFacade?.let {  deviceFacade ->
            val coordinate = pointScreen.coordinate
            // The first argument joins device id and index, for example "abc" and 3 give "abc_3".
            // The coordinates stay null when the screen has none.
            val point = PSPoint(
                "${deviceFacade.deviceId}_$index",
                deviceFacade.deviceId,
                index, type, index.toString(),"",
                coordinate?.x, coordinate?.y, coordinate?.z
            )
            observeOnEach(presetPointVM.updatePsp(deviceFacade, point)) { result ->
                when(result) {
                    is LatteResult.Success -> {
                        // The list returned from the update replaces the cache, so the new index
                        // now counts as taken.
                        this.pspList = result.data
                        showSuccessToast(requireActivity(), R.string.set_success)
                    }
                    is LatteResult.Error -> {
                        showFailedToast(requireActivity(), R.string.set_failed)
                    }
                    else -> {}
                }
            }
        }

    }

    /***
     * 转到某个预置点
     * @param position
     */
    internal fun presetTurnTo(position: Int) {
        withCameraPlayView { camera ->
            val byPositionNoName = PresetInstruction.PresetType.BY_POSITION_NO_NAME.name
            val byPosition = PresetInstruction.PresetType.BY_POSITION.name
            // Only the two position types send the stored coordinate with the turn.
            val hasCoordinate = abilityTypeName == byPositionNoName || abilityTypeName == byPosition
            val psp = pspList.find { it.pspIndex == position}
            // An index missing from the cache sends no PTZ command at all.
            if (null != psp) {
                if (hasCoordinate) camera.ptzTurnTo(position, psp.sendCoordinate) else camera.ptzTurnTo(position)
            } else {
                showNoneToast(requireActivity(), R.string.preset_not_set)
            }
        }
    }

    private fun loadPspList() {
        rootVM.deviceFacadeDelegate?.let { deviceFacadeDelegate ->
            deviceFacadeDelegate.deviceFacade?.let {
                // Errors leave the previous cache in place.
                observeOnEach(presetPointVM.queryAll(it)) { result ->
                    if (result is LatteResult.Success) {
                        pspList = result.data
                    }
                }
            }
        }
    }

    /**
     * Nothing is redrawn from view-model state here; the UI updates inside the observe callbacks.
     */
    override fun invalidate() {}

    /** The live page's PTZ tab: it drives the camera through the page, not through the player. */
    override fun attach(videoPlayer: IVideoPlayerControl) {}

    /**
     * Returns null, so no separate view is handed to the channel player.
     */
    override fun getComponentView(): View? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentYunControlBinding {
        // Inflated without attaching to the container, leaving the fragment framework to add the
        // view.
        return FragmentYunControlBinding.inflate(inflater, container, false)
    }
}
