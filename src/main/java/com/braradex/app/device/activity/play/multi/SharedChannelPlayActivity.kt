/*
 * Plays a multi-channel camera and the pages around it. initView builds a DeviceFacadeDelegate on
 * the play view model, and initClicks later hands that delegate's facade to the player view. The
 * player view gets a live render, a cloud render for Wi-Fi devices only, and a card render, plus
 * control components on one shared ChannelVideoController. A bottom TabLayout switches the
 * player's render type and a ViewPager2 page together. Device attributes and device records arrive
 * through view-model flows and feed the render captor, the PTZ channel index, the title and
 * per-channel thumbnails. onResume starts playback and an online check; onPause saves thumbnails
 * while live, then stops.
 */
package com.braradex.app.device.activity.play.multi

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.braradex.app.device.R
import com.braradex.app.device.activity.play.multi.fragment.ActionChannelFragment
import com.braradex.app.device.activity.play.multi.fragment.CardChannelFragment
import com.braradex.app.device.activity.play.multi.fragment.CloudChannelFragment
import com.braradex.app.device.activity.play.CameraPlayActivity
import com.braradex.app.device.activity.play.CurrentPtzPositionCallback
import com.braradex.app.device.activity.play.fragment.CloudPlayBackFragment
import com.braradex.app.device.activity.play.fragment.YunFragment
import com.braradex.app.device.activity.play.fragment.ICameraPlayView
import com.braradex.app.device.databinding.ActivitySharedChannelPlayBinding
import com.braradex.app.device.databinding.LayoutTabPlayItemBinding
import com.braradex.app.device.event.SwitchResolutionsEvent
import com.braradex.app.device.event.UnbindDeviceEvent
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.manager.createPtzInstruction
import com.braradex.app.device.utils.convertScreenConfigure
import com.braradex.app.device.utils.getPtzIndex
import com.braradex.app.device.utils.isUHD
import com.braradex.app.device.utils.ScreenConfigure
import com.braradex.app.device.view.channelcontroller.ChannelVideoController
import com.braradex.app.device.view.channelcontroller.component.LandChannelControlView
import com.braradex.app.device.view.videocontroller.OnControlActionListener
import com.braradex.app.device.vm.CloudPlayBackActions
import com.braradex.app.device.vm.CloudPlayBackEvent
import com.braradex.app.device.vm.CloudPlayBackViewModel
import com.braradex.app.device.vm.DeviceControlViewModel
import com.braradex.app.device.vm.DevicePlayViewModel
import com.braradex.app.device.vm.DeviceState
import com.braradex.app.device.vm.LiveNetworkActions
import com.braradex.app.device.vm.LiveNetworkState
import com.braradex.app.device.vm.LiveNetworkViewModel
import com.braradex.app.device.vm.PresetPointScreen
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import com.braradex.core.common.utils.AccountPreference
import com.braradex.core.common.utils.UrlCommon
import com.braradex.core.common.utils.showLiveAudioPermission
import com.braradex.core.common.utils.showStoragePermissionByPlay
import com.braradex.core.common.utils.tgRequest
import com.braradex.core.data.database.model.DeviceEntity
import com.braradex.core.data.result.LatteResult
import com.braradex.core.ui.ktx.onBothClick
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.player.LayoutStyle
import com.braradex.core.ui.widget.videoplayer.captor.MediaRenderCaptor
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.controller.isLive
import com.braradex.core.ui.widget.videoplayer.exception.DeviceCloseException
import com.braradex.core.ui.widget.videoplayer.exception.DeviceOfflineException
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import androidx.core.util.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.Subscribe
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import com.tange.core.universal.instructions.Coordinate
import com.tange.core.universal.instructions.PtzInstruction
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/device/cam_player")
class SharedChannelPlayActivity : BaseBindingActivity<ActivitySharedChannelPlayBinding>(), OnControlActionListener,
    ICameraPlayView, CameraPlayActivity {

    /**
     * When null or empty, initView finishes the activity. It also forms preference keys of the
     * form "<deviceId>_<channel>" for thumbnails and video quality.
     */
    @JvmField
    var deviceId: String? = null

    /**
     * Adds the cloud tab and the cloud render. With it false the TabLayout holds three tabs, so
     * tab positions no longer equal page indexes.
     */
    @JvmField
    var isWifi = false

    /**
     * Read once in initVideoPlayer: 2 (with Wi-Fi) opens cloud, 3 opens card, anything else opens
     * live.
     */
    @JvmField
    var openIndex: Int = 0

    /**
     * Passed to initDeviceFacade and used as the upper bound of the thumbnail loops; for example 3
     * gives channels 0, 1 and 2.
     */
    @JvmField
    var channelCount = 3

    private val vm: DevicePlayViewModel by viewModel()
    /**
     * Internal, so code elsewhere in the module can reach the cloud playback view model through
     * this activity.
     */
    internal val cloudVM: CloudPlayBackViewModel by viewModel()
    private val controlVM: DeviceControlViewModel by viewModel()
    private val liveNetworkVM: LiveNetworkViewModel by viewModel()

    /**
     * Built once, on the first successful attribute result; later results leave it unchanged.
     */
    private var renderCaptor: MediaRenderCaptor? = null

    /**
     * Built on first access and shared by the player, the control views and the fragments that
     * register as components.
     */
    internal val controller by lazy {
        ChannelVideoController(this)
    }

    /**
     * Set only inside the resolution callback, so first frames that arrive before that callback
     * can each issue a query.
     */
    private val isLoadResolutions = AtomicBoolean(false)

    /**
     * Claimed with compareAndSet in the connect-status observer, so queryDeviceStatus runs only
     * while this flag is still false.
     */
    internal val isQueryProperties = AtomicBoolean(false)

    /**
     * Lets the no-service dialog path run at most once per activity instance.
     */
    private val showNoServiceTip = AtomicBoolean(false)
    /**
     * Fallback thumbnail taken from the device record; an empty string if the record has none.
     */
    private var thumbnailPath = ""
    /**
     * This flag is set by the first successful attribute result, and the next by the first device
     * record; thumbnails load only once both are set.
     */
    private val isLoadThumbnailPath = AtomicBoolean(false)
    private val isLoadDefaultThumbnailPath = AtomicBoolean(false)

    // PTZ
    private var ptzCameraIndex: Int? = null

    // LandControl
    private var landChannelControlView: LandChannelControlView? = null

    init {
        // Registers the subscribers at construction, so the two onEvent methods below receive
        // events.
        bindEventBus()
    }

    override fun getBinding(inflater: LayoutInflater) = ActivitySharedChannelPlayBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        // Returns before any delegate exists. Later code uses deviceId!! and
        // vm.deviceFacadeDelegate!! on the assumption that this guard passed.
        if (deviceId.isNullOrEmpty()) {
            finish()
            return
        }
        cloudVM.setDeviceId(deviceId)

        // Stored on the view model so the captor, PTZ, zoom, online-check and open-device code all
        // reach the same facade.
        vm.deviceFacadeDelegate = DeviceFacadeDelegate(deviceId!!, vm.daoWrapper).apply {
            observeConnectStatus = {
                LogUtils.e("observeConnectStatus  >> ${it.status}")
                binding.playerView.onUpdateConnectStatus(it.status)
                // The first connection after a (re)connect reads the camera's status once.
                // Returning false does not consume the status.
                if (vm.deviceFacadeDelegate != null && it.status == Status.SUCCESS && isQueryProperties.compareAndSet(false, true)) {
                    queryDeviceStatus()
                }
                false
            }
        }
        // The callback gets a channel index. Only a first frame on the current channel in LIVE
        // mode starts a resolution query; other channels are ignored.
        binding.playerView.setObserveFirstFrameRendered { i ->
            if (binding.playerView.currentRenderType() == MediaRenderType.LIVE) {
                if (i == binding.playerView.currentChannelIndex) {
                    queryCurrentVideoResolutions()
                }
            }
        }
        // First access to the lazy adapter creates the four fragments and registers three of them
        // with the controller.
        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        initBottomNav()
    }

    override fun initData() {
        super.initData()
        deviceId?.let {
            // Asks for the cloud service and category state of this device.
            cloudVM.handle(CloudPlayBackActions.QueryService(it))
            cloudVM.handle(CloudPlayBackActions.QueryCategory(it))
            checkNetworkInfoUI(it)

            liveNetworkVM.getMuteState(it)

            // Attributes are also observed in initObserve. Here they only set the zoom and PTZ
            // flags of the landscape control view, and they are skipped while that view is still
            // null.
            vm.getDeviceAttr(it).observeOnEach { result ->
                if (result is LatteResult.Success) {
                    landChannelControlView?.apply {
                        isSupportZoom = result.data.isSupportZoom
                        isSupportPtz = result.data.isSupportPTZ
                    }
                }
            }
        }
    }

    override fun initClicks() {
        super.initClicks()
        // An emitted 0 goes back through the dispatcher, so it reaches onBackPress. Any other
        // value opens the settings route with deviceId.
        controller.titleBar.onBothClick().observeOnEach {
            if (it == 0) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                ARouter.getInstance().build("/device/settings")
                    .withString("deviceId", deviceId)
                    .navigation()
            }
        }
        // Toggle, then player layout change, then updatePortControlViewLayoutParams: the player's
        // style listener below keeps the controls and the layout in step.
        binding.portChannelControlView.setOnToggleLayoutStateListener {
            binding.playerView.updateLayoutStyle(it)
        }
        binding.playerView.setOnLayoutStyleChange {
            updatePortControlViewLayoutParams(it)
        }
        // Tied to this activity's lifecycle, so it replaces the default back handling while the
        // activity is active.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // updateDeviceSwitch may return null, and then no loading is shown. Otherwise loading
        // shows when the flow starts and hides on each emission.
        controller.setOnOpenDeviceListener {
            vm.deviceFacadeDelegate?.apply {
                updateDeviceSwitch(true)?.onStart {
                    showLoading()
                }?.let { switchFlow ->
                    switchFlow.observeOnEach {
                        hideLoading()
                    }
                }
            }
        }
        // Runs here, after initView, because it dereferences the delegate that initView creates.
        initVideoPlayer()
    }

    private fun initVideoPlayer() {
        binding.playerView.run {
            // Needs the delegate from initView; the !! throws if initView returned early.
            initDeviceFacade(vm.deviceFacadeDelegate!!.deviceFacade, channelCount)
            setVideoController(controller)
            // 纵向播放器操作栏
            binding.portChannelControlView.setOnControlActionListener(this@SharedChannelPlayActivity)
            // Fullscreen changes adjust the system bars through onScreenChange.
            binding.playerView.setOnScreenChangeListener(this@SharedChannelPlayActivity::onScreenChange)

            // 添加实况 render
            createRender(MediaRenderType.LIVE)
            if (isWifi) {
                // 添加播放 render
                createRender(MediaRenderType.CLOUD)
            }
            // 添加存储 render
            createRender(MediaRenderType.CARD)

            // 添加默认控制层
            controller.addDefaultControlComponent()
            controller.addControlComponent(binding.portChannelControlView, false)
            // Kept in a field so that attribute results in initData can set its zoom and PTZ
            // support.
            landChannelControlView = LandChannelControlView(this@SharedChannelPlayActivity).apply {
                onControlActionListener = this@SharedChannelPlayActivity
                setOnToggleLayoutStateListener {
                    binding.playerView.updateLayoutStyle(it)
                }
                // Zoom events from the landscape view go to onZoomEvent as integer codes.
                onClickEventListener = Consumer {
                    onZoomEvent(it)
                }
                controller.addControlComponent(this)
            }

            // 添加通用管理
            controller.addControlComponent(commonComponent, false)

            // openIndex 2 opens cloud playback (Wi-Fi cameras, the only ones with the cloud tab),
            // 3 opens the card (the last tab, also without the cloud tab), and any other value
            // opens live. Every path starts collapsed.
            if (openIndex == 2 && isWifi) {
                // Selecting a tab other than the current one also fires onTabSelected, which
                // switches the render and the page itself; the explicit switch below repeats the
                // render switch.
                binding.playerView.updateLayoutStyle(LayoutStyle.COLLAPSE)
                binding.camTab.getTabAt(openIndex)?.select()
                binding.playerView.switch(MediaRenderType.CLOUD)
            } else if (openIndex == 3) {
                binding.playerView.updateLayoutStyle(LayoutStyle.COLLAPSE)
                // The card tab is added last in both layouts. For example, without Wi-Fi tabCount
                // is 3, so tab 2 is selected, and its id maps it to page 3.
                binding.camTab.getTabAt(binding.camTab.tabCount - 1)?.select()
                binding.playerView.switch(MediaRenderType.CARD)
            } else {
                binding.playerView.updateLayoutStyle(LayoutStyle.COLLAPSE)
                binding.playerView.switch(MediaRenderType.LIVE)
            }
        }
    }


    override fun initObserve() {
        super.initObserve()
        // Every successful result reaches configureMediaRenderCaptor and loadThumbnailPath, but
        // each of them acts only once.
        vm.getDeviceAttr(deviceId!!).observeOnEach {
            if (it is LatteResult.Success) {
                val enableAEC = it.data.isSupportMicAEC
                configureMediaRenderCaptor(
                    it.data.convertScreenConfigure(),
                    enableAEC
                )
                val index = it.data.getPtzIndex()
                // Only the first result sets the PTZ channel, on both the activity and the player
                // view.
                if (ptzCameraIndex == null) {
                    ptzCameraIndex = index
                    binding.playerView.ptzCameraIndex = index
                }
                loadThumbnailPath()
            }
        }
        vm.getDevice(deviceId!!).observeOnEach {
            if (it is DeviceState.Success) {
                controller.titleBar.setLeftTitle(it.device.name)

                // The device thumbnail is read once; later records only update the title and the
                // error state.
                if (isLoadDefaultThumbnailPath.compareAndSet(false, true)) {
                    thumbnailPath = it.device.thumbnail ?: ""
                    checkAndLoadThumbnailPath()
                }

                if (!it.device.online) {
                    controller.onError(DeviceOfflineException())
                } else {
                    // A null isOpen raises no closed error; only an explicit false does.
                    if (it.device.isOpen == false) {
                        controller.onError(DeviceCloseException())
                    }
                }
            }
        }
        cloudVM.observeViewEvents { event ->
            when (event) {
                is CloudPlayBackEvent.PlayComplete -> {
                    // The replay button restarts the player and then runs the cloud replay action.
                    controller.showReplayBottom {
                        binding.playerView.play()
                        CloudReplayAction(this).invoke()
                    }
                }

                else -> {}
            }
        }
        // The stored mute state is applied to channel 0 only.
        liveNetworkVM.onAsync(LiveNetworkState::liveStatus, onSuccess = {
            binding.playerView.mute(0, it.isMute())
        })
        liveNetworkVM.onAsync(LiveNetworkState::showConfigure, onSuccess = {
            controller.onConfigure(it)
        })
        liveNetworkVM.onEach {
            controller.onNetworkSpeed(it.netSpeed)
        }
    }

    private fun checkNetworkInfoUI(deviceId: String) {
        // The result reaches the showConfigure observer in initObserve.
        liveNetworkVM.handle(LiveNetworkActions.QueryConfigureAction(deviceId))
    }

    private suspend fun queryZoom(ptzCameraIndex: Int) {
        val deviceFacade = vm.deviceFacadeDelegate?.deviceFacade
        // Skips silently when there is no facade yet or the index is -1.
        if (deviceFacade != null && ptzCameraIndex != -1) {
            controlVM.queryZoom(deviceFacade, ptzCameraIndex)
        }
    }

    private fun loadThumbnailPath() {
        // Only the first caller passes; checkAndLoadThumbnailPath then waits for the device-record
        // flag.
        if (isLoadThumbnailPath.compareAndSet(false, true)) {
            checkAndLoadThumbnailPath()
        }
    }

    private fun checkAndLoadThumbnailPath() {
        synchronized(this::class) {
            // Whichever of the two sources arrives second triggers the load. For each channel the
            // saved path under "<deviceId>_<index>" wins; for example, "abc" with channel 1 reads
            // "abc_1", falling back to thumbnailPath and then to the default drawable.
            if (isLoadThumbnailPath.get() && isLoadDefaultThumbnailPath.get()) {
                for (index in 0 until channelCount) {
                    val path =
                        AccountPreference.getSaveThumbnailPath("${deviceId}_$index") ?: thumbnailPath
                    binding.playerView.setCameraIndexThumbnail(index, path, R.mipmap.ic_play_default_shot)
                }
            }
        }
    }

    private fun configureMediaRenderCaptor(
        screenConfigure: ScreenConfigure?,
        supportAEC: Boolean
    ) {
        // Width and height fall back to 320 and 240 when no screen configure exists; the codec
        // type is passed as is, null included.
        if (renderCaptor == null) {
            renderCaptor = MediaRenderCaptor(
                applicationContext,
                vm.deviceFacadeDelegate!!.deviceFacade,
                binding.playerView,
                supportAEC,
                screenConfigure?.width ?: 320,
                screenConfigure?.height ?: 240,
                screenConfigure?.codecType
            ).apply {
                setComponentController(controller)
            }
            // The captor is registered with the controller once here, right after it is built.
            controller.setCaptorController(renderCaptor!!)
        }
    }


    /**
     * List order sets the page indexes: 0 live, 1 control, 2 cloud, 3 card. These match the
     * itemIndex values in the tab listener. All four pages exist even when the cloud tab is
     * absent. The action fragment is not registered with the controller.
     */
    private val viewPagerAdapter by lazy {
        val playFragment = YunFragment()
        controller.addControlComponent(playFragment, false)
        val actionFragment = ActionChannelFragment()
        val cloudFragment = CloudChannelFragment()
        controller.addControlComponent(cloudFragment, false)
        val cardFragment = CardChannelFragment()
        controller.addControlComponent(cardFragment, false)
        ViewPagerAdapter(mutableListOf<Fragment>(playFragment, actionFragment, cloudFragment, cardFragment), this)
    }

    /**
     * A component with no view. It only forwards mute and recording changes from the controller to
     * the view models.
     */
    private val commonComponent = object : IControlChannelComponent {

        override fun attach(videoPlayer: IVideoPlayerControl) {}

        override fun getComponentView(): View? = null

        override fun onMute(cameraIndex: Int, isMute: Boolean) {
            super.onMute(cameraIndex, isMute)
            // Stored per device, whatever cameraIndex the change came from.
            deviceId?.let { liveNetworkVM.updateMute(it, isMute) }
        }

        override fun onScreenRecord(cameraIndex: Int, isRecording: Boolean) {
            vm.onScreenRecord(isRecording)
        }
    }


    private fun initBottomNav() {
        binding.camTab.apply {
            // Added in a fixed order: live, control, cloud (Wi-Fi only), card.
            addTab(binding.camTab.newTab().setId(R.id.play_nav_live).setText(R.string.play_nav_live_tv))
            addTab(binding.camTab.newTab().setId(R.id.play_nav_control).setText(R.string.play_nav_control_tv))

            if (isWifi) {
                addTab(binding.camTab.newTab().setId(R.id.play_nav_cloud).setText(R.string.play_nav_cloud_tv))
            }
            addTab(binding.camTab.newTab().setId(R.id.play_nav_card).setText(R.string.play_nav_card_tv))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Matches tab ids rather than positions, so the missing cloud tab does not
                    // shift the page mapping. The control tab keeps the live render.
                    val itemIndex = when (tab?.id) {
                        R.id.play_nav_live -> {
                            binding.playerView.switch(MediaRenderType.LIVE)
                            0
                        }

                        R.id.play_nav_control -> {
                            binding.playerView.switch(MediaRenderType.LIVE)
                            1
                        }

                        R.id.play_nav_cloud -> {
                            binding.playerView.switch(MediaRenderType.CLOUD)
                            2
                        }

                        R.id.play_nav_card -> {
                            binding.playerView.switch(MediaRenderType.CARD)
                            3
                        }

                        else -> 0
                    }
                    LogUtils.e("onTabSelected index = $itemIndex")
                    // Cloud and card pages force the collapsed layout.
                    if (itemIndex > 1) {
                        binding.playerView.updateLayoutStyle(LayoutStyle.COLLAPSE)
                    }
                    // Jumps to the page without animation.
                    binding.viewPager.setCurrentItem(itemIndex, false) // 切换到相应的标签页
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun createCustomItem(labelResId: Int, iconResId: Int): View {
        // Inflated against the tab layout for its layout params but not attached; the caller
        // attaches the returned view.
        val itemRootBinding = LayoutTabPlayItemBinding.inflate(layoutInflater, binding.camTab, false)
        itemRootBinding.icon1.setImageResource(iconResId)
        itemRootBinding.text2.setText(labelResId)
        return itemRootBinding.root
    }

    private fun onZoomEvent(eventType: Int) {
        // Returns without action until the PTZ channel index and the facade both exist.
        val cameraIndex = ptzCameraIndex ?: return
        val deviceFacade = vm.deviceFacadeDelegate?.deviceFacade ?: return
        // 0: stop, 1/2: zoom value, 3: zoom in, 4: zoom out
        when (eventType) {
            3 -> controlVM.updateZoomIn(deviceFacade, cameraIndex)
            4 -> controlVM.updateZoomOut(deviceFacade, cameraIndex)
            0 -> controlVM.updateZoomStop(deviceFacade, cameraIndex)
            // Codes 1 and 2 differ only by the false argument passed for 2.
            1 -> controlVM.updateZoomValue(deviceFacade, cameraIndex)
            2 -> controlVM.updateZoomValue(deviceFacade, cameraIndex, false)
        }
    }

    private fun updatePortControlViewLayoutParams(layoutStyle: LayoutStyle) {
        // Called from the player's layout-style listener, so the controller and the views follow
        // each style change.
        controller.updateScreenLayoutStyle(layoutStyle)
        LogUtils.e("layoutStyle == $layoutStyle")
        when (layoutStyle) {
            LayoutStyle.EXPAND -> {
                binding.portChannelControlView.visibility = View.VISIBLE
                // Expanded shows the placeholder instead of the bottom tabs.
                binding.bottomLayout.visibility = View.GONE
                binding.placeholderView.visibility = View.VISIBLE
                // The player sizes to its content in both non-fullscreen layouts.
                binding.playerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            LayoutStyle.COLLAPSE -> {
                binding.placeholderView.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.portChannelControlView.visibility = View.VISIBLE
                binding.playerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            else -> {
                binding.placeholderView.visibility = View.GONE
                binding.bottomLayout.visibility = View.GONE
                binding.portChannelControlView.visibility = View.GONE
                (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }.also {
                    binding.playerView.layoutParams = it
                }
            }
        }
    }


    override fun onShowQuality() {
    }

    /**
     * Unknown type strings never call action. Action gets true only after a grant made through the
     * request, and false when the permission was already granted or was denied. If the user
     * declines the first dialog, action is not called.
     */
    override fun onPermissionCheck(type: String, action: (Boolean) -> Unit) {
        when (type) {
            "AUDIO" -> {
                checkAudioPermission(block = action)
            }

            "STORAGE" -> {
                checkStoragePermission(false, action)
            }

            "IMAGE" -> {
                checkStoragePermission(true, action)
            }
        }
    }

    override fun getStatusColor() = android.R.color.black

    /**
     * Null until the delegate exists.
     */
    override val deviceFacade: DeviceFacade?
        get() = vm.deviceFacadeDelegate?.deviceFacade

    override fun currentPlayMode() = binding.playerView.currentRenderType()

    override fun withDeviceFacade(block: (DeviceFacade) -> Unit) {
        deviceFacade?.let(block)
    }

    override fun ptzMove(direction: PtzInstruction.Direction) {
        // Moves channel 0 while the PTZ index is still unknown.
        binding.playerView.move(direction, ptzCameraIndex ?: 0)
    }

    override fun ptzReset() {
        // The reset result is only logged.
        deviceFacade?.createPtzInstruction()?.reset { LogUtils.e("ptzReset result :: ${it.success}") }
    }

    override fun ptzTurnTo(index: Int, coordinate: Coordinate?) {
        binding.playerView.turnTo(index, coordinate)
    }

    /**
     * Built on first access; the !! needs the delegate from initView.
     */
    override val ptzInstruction: PtzInstruction by lazy { vm.deviceFacadeDelegate!!.deviceFacade.createPtzInstruction() }

    /** The PTZ channel's frame, with where the camera looks when presets are kept by position. */
    override fun getPresetPointScreen(isPosition: Boolean): Flow<LatteResult<PresetPointScreen>> = flow {
        // Suspends until the player's saveThumbnail callback returns the picture.
        val picture = suspendCancellableCoroutine { c -> binding.playerView.saveThumbnail { c.resume(it) } }
        val position = if (isPosition) suspendCancellableCoroutine(CurrentPtzPositionCallback(this@SharedChannelPlayActivity)) else null
        // A position error is emitted unchanged. Otherwise the coordinate is null unless a
        // position was asked for and succeeded.
        if (position is LatteResult.Error) emit(position)
        else emit(LatteResult.Success(PresetPointScreen(picture, (position as? LatteResult.Success)?.data?.let { Coordinate(it.x, it.y, it.z) })))
    }

    override fun isDarkFont() = false

    /**
     * requestCall only changes the toast wording.
     */
    private fun checkAudioPermission(
        requestCall: Boolean = true,
        block: (Boolean) -> Unit
    ) {
        val permission = "android.permission.RECORD_AUDIO"
        // 检查是否已经授予权限
        if (XXPermissions.isGranted(
                this,
                permission
            )
        ) {
            // Already granted: no dialog, and block gets false.
            block(false)
        } else {
            // 显示弹窗
            xPopup.showLiveAudioPermission(applicationContext) { isConfirmed ->
                if (isConfirmed) {
                    // 用户在对话框中点击了确定
                    XXPermissions.with(this)
                        .permission(permission)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                if (!allGranted) {
                                    // 部分权限未正常授予
                                    toast("获取${if (requestCall) "麦克风" else "录制音频"}权限成功，部分权限未正常授予")
                                } else {
                                    // 请求权限成功
                                    toast("获取${if (requestCall) "麦克风" else "录制音频"}权限成功")
                                }
                                // A partial grant still passes true.
                                block(true)
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    // 不再询问权限时的操作
                                    toast("被永久拒绝授权，引导用户至应用设置页手动赋予")
                                    // On a permanent denial the system settings page for the
                                    // permission opens.
                                    XXPermissions.startPermissionActivity(
                                        this@SharedChannelPlayActivity,
                                        permission
                                    )
                                } else {
                                    // 权限被拒绝时的操作
                                    toast("获取${if (requestCall) "麦克风" else "录制音频"}权限失败")
                                }
                                block(false)
                            }
                        })
                }
            }
        }
    }

    private fun checkStoragePermission(
        isImage: Boolean = false,
        action: (Boolean) -> Unit
    ) {
        // From API 33 the media permissions replace write storage, with images and video asked for
        // separately.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            if (isImage) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.READ_MEDIA_VIDEO"
            }
        } else {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        }
        // 检查是否已经授予权限
        if (XXPermissions.isGranted(
                this,
                permission
            )
        ) {
            // Already granted: no dialog, and action gets false.
            action(false)
        } else {
            xPopup.showStoragePermissionByPlay(this) {
                if (it) {
                    XXPermissions.with(this)
                        .permission(permission)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (!all) {
                                    toast(R.string.get_permissions_success_with_part)
                                } else {
                                    toast(R.string.get_permissions_success)
                                }
                                // A partial grant still passes true.
                                action(true)
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                if (never) {
                                    toast(R.string.deny_permissions_with_never)
                                    XXPermissions.startPermissionActivity(
                                        this@SharedChannelPlayActivity,
                                        permission
                                    )
                                } else {
                                    toast(R.string.get_permissions_error)
                                }
                                // Both denial paths pass false.
                                action(false)
                            }
                        })
                }
            }
        }
    }


    private val onBackPress = object : OnBackPressedCallback(true) {

        // In fullscreen, back leaves fullscreen first; a second back finishes the activity.
        override fun handleOnBackPressed() {
            if (binding.playerView.isScreenFull()) {
                binding.playerView.exitScreenFull()
            } else {
                finish()
            }
        }
    }

    /**
     * Fullscreen turns fitsSystemWindows off so the video is not padded for the system bars.
     */
    internal fun onScreenChange(isFullScreen: Boolean) = updateStatusBar(fitsSystemWindows = !isFullScreen)

    private fun updateStatusBar(fitsSystemWindows: Boolean = true) {
        // Black status and navigation bars with light icons in both modes.
        ImmersionBar.with(this, false).apply {
            statusBarColor(android.R.color.black)
            fitsSystemWindows(fitsSystemWindows)
            statusBarDarkFont(false)
            navigationBarColor(android.R.color.black)
            navigationBarDarkIcon(false)
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.play()
        // Re-checks the online state on every resume, not only on the first start.
        deviceId?.let { checkOnLineState(it) }
    }

    private fun checkOnLineState(deviceId: String) {
        lifecycleScope.launch {
            // Service query results go to QueryServiceResultHandler while the online-state flow is
            // collected below.
            vm.deviceFacadeDelegate?.queryServiceFlow()?.observeOnEach { QueryServiceResultHandler(this@SharedChannelPlayActivity)(it) }
            // Online: connects, or queries the device status (with it the zoom level) when
            // connected; offline: stops and shows the offline error.
            vm.queryOnLineState(deviceId).collect(OnLineStateCollector(this@SharedChannelPlayActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // Thumbnails are saved only while live, and stop runs after the save has been started.
        if (binding.playerView.isLive()) {
            saveThumbnail()
        }
        binding.playerView.stop()
    }

    internal fun queryDeviceStatus() {
        vm.deviceFacadeDelegate?.apply {
            // The callback receives a channel index, which is handed to queryZoom; queryZoom skips
            // -1.
            controlVM.queryDeviceStatus(this) {
                queryZoom(it)
            }
        }
    }

    private fun saveThumbnail() {
        LogUtils.e("saveThumbnail flow")
        flow<Boolean> {
            // The default channel is saved first, then at most two channels other than the PTZ
            // one, one after another in the flow. For example, with 3 channels and PTZ index 1 the
            // others are [0, 2]; with no PTZ index they are [0, 1, 2], and only 0 and 1 are saved.
            tgRequest { callback ->
                binding.playerView.saveThumbnail(ThumbnailSaveCallback(this@SharedChannelPlayActivity, callback))
            }
            val otherIndices = mutableListOf<Int>()
            for (i in 0 until channelCount) {
                if (i != binding.playerView.ptzCameraIndex) {
                    otherIndices.add(i)
                }
            }
            otherIndices.getOrNull(0)?.let { index ->
                tgRequest { callback ->
                    binding.playerView.saveThumbnail(index, ThumbnailSaveCallback(this@SharedChannelPlayActivity, callback, index))
                }
            }
            otherIndices.getOrNull(1)?.let { index ->
                tgRequest { callback ->
                    binding.playerView.saveThumbnail(index, ThumbnailSaveCallback(this@SharedChannelPlayActivity, callback, index))
                }
            }

        }.observeOnEach {
        }
    }

    internal fun showNoServiceTipDialog() {
        if (deviceId == null) return
        if (showNoServiceTip.compareAndSet(false, true)) {
            // The device row is read on vm.io; only a found device that is not Wi-Fi shows the
            // dialog.
            flow<DeviceEntity?> {
                emit(vm.daoWrapper.deviceDao.getDevice(deviceId!!))
            }.flowOn(vm.io).observeOnEach { deviceEntity ->
                if (deviceEntity != null && !deviceEntity.isWifi()) {
                    xPopup.setPopupCallback(object : SimpleCallback() {
                        // Hides the player's center view while the popup is shown, and restores it
                        // on dismiss.
                        private fun onShowOrDismiss(isShow: Boolean) {
                            binding.playerView.setCenterViewVisible(!isShow)
                        }

                        override fun onShow(popupView: BasePopupView?) {
                            onShowOrDismiss(true)
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            onShowOrDismiss(false)
                        }
                    }).asConfirm(
                        "", getString(R.string.no_4g_service),
                        {
                            // Confirm opens the payment page; cancel does nothing.
                            toPayH5()
                        }, {
                        }).show()
                }
            }
        }
    }

    private fun toPayH5() {
        deviceId?.let { id ->
            ARouter.getInstance().build("/web/main").withString("url", UrlCommon.createPlayUrl(id, "0"))
                .withString("title", " ").navigation()
        }
    }

    private fun queryCurrentVideoResolutions() {
        if (!isLoadResolutions.get()) {
            // The stored quality under "<deviceId>_<channel>" wins. For example, "abc" on channel
            // 0 reads "abc_0". Without one, the first UHD resolution is used, and with neither
            // nothing is switched.
            binding.playerView.queryCurrentVideoResolutions {
                isLoadResolutions.set(true)
                var quality = liveNetworkVM.getCurrentQuality("${deviceId!!}_${binding.playerView.currentChannelIndex}")
                if (quality == null) {
                    quality = it.firstOrNull { it.isUHD() }
                }
                if (quality != null) {
                    binding.playerView.switchVideoResolution(binding.playerView.currentChannelIndex, quality)
                }
            }
        }
    }

    /**
     * EventBus Event
     * */
    @Subscribe
    fun onEvent(event: UnbindDeviceEvent) {
        // Any unbind event closes the activity, whatever device it names.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: SwitchResolutionsEvent) {
        deviceId?.apply {
            // Stores the quality under the key that queryCurrentVideoResolutions reads. The
            // subscriber runs on a background thread.
            liveNetworkVM.updateCurrentQuality("${this}_${event.index}", event.resolutions)
        }
    }

    /**
     * Returns the held fragment instance for each position instead of building new ones.
     */
    class ViewPagerAdapter(
        private val fragments: MutableList<Fragment> = mutableListOf(),
        activity: AppCompatActivity
    ) : FragmentStateAdapter(activity) {

        fun addCloudBack() {
            // Inserts a cloud playback page at position 2 only when the list holds exactly three
            // fragments; this activity builds the adapter with four.
            if (fragments.size == 3) {
                fragments.add(2, CloudPlayBackFragment())
            }
        }

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            LogUtils.e("createFragment >> $position")
            return fragments[position]
        }
    }
}
