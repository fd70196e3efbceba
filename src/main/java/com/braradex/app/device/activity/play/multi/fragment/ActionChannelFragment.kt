/*
 * Shows a two-column grid of device control tiles and turns a tap on a tile into a device command,
 * a navigation or a share action. initData asks the control view model for the control list and
 * resubmits each emitted list to ControlAdapter, which draws icon, label, summary tint and
 * selected state per item. itemClick chooses the action by DeviceControl.type. Most toggles send
 * the inverse of the tile's current value through rootVM's device facade delegate and only show a
 * toast when the result is a LatteResult.Error. Share either opens the share screen for the owner
 * or asks a non-owner to confirm leaving the share.
 */
package com.braradex.app.device.activity.play.multi.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.activityViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braradex.app.device.R
import com.braradex.app.device.activity.play.fragment.ICameraPlayView
import com.braradex.app.device.databinding.FragmentCameraActionsBinding
import com.braradex.app.device.databinding.LayoutActionItemBinding
import com.braradex.app.device.event.UnbindDeviceEvent
import com.braradex.app.device.utils.AbiProperties
import com.braradex.app.device.vm.DeviceControl
import com.braradex.app.device.vm.DeviceControlAction
import com.braradex.app.device.vm.DeviceControlViewModel
import com.braradex.app.device.vm.DevicePlayViewModel
import com.braradex.app.device.vm.DeviceState
import com.braradex.app.device.vm.DeviceVMState
import com.braradex.core.common.base.BaseBindingFragment
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.common.utils.UrlCommon
import com.braradex.core.data.result.LatteResult
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.sharing.DeviceSharing
import com.tange.core.universal.instructions.MotionDetectInstruction
import com.tange.core.universal.instructions.RecordingInstruction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ActionChannelFragment : BaseBindingFragment<FragmentCameraActionsBinding>() {

    /**
     * Both view models are activity-scoped, so this fragment works on the same state as the
     * hosting play activity and its other fragments.
     */
    val vm: DeviceControlViewModel by activityViewModel()
    private val rootVM: DevicePlayViewModel by activityViewModel()
    private val controlAdapter = ControlAdapter()

    override fun invalidate() {}

    override fun initView() {
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.adapter = controlAdapter
        // Tap positions are mapped back to the adapter item; a position with no item is ignored.
        controlAdapter.debouncedItemClicks {
            controlAdapter.getItem(it)?.let(::itemClick)
        }
    }

    private fun itemClick(deviceControl: DeviceControl) {
        // Toggles request the opposite of the tile's current value, e.g. active = true asks the
        // device for false. For AUTO_TRACKING the inversion happens inside updateAutoTracking; for
        // CUSTOM_HUMAN_BODY it happens here, and updateHumanBodyState passes the value on
        // unchanged. Types with no branch do nothing.
        when (deviceControl.type) {
            AbiProperties.CUSTOM_STORAGE_CLOUD -> {
                gotoPayService()
            }

            AbiProperties.CUSTOM_SHARE -> {
                rootVM.deviceFacadeDelegate?.deviceId?.let(::actionShare)
            }

            AbiProperties.AUTO_TRACKING -> {
                updateAutoTracking(deviceControl.active)
            }

            AbiProperties.CUSTOM_HUMAN_BODY -> {
                updateHumanBodyState(!deviceControl.active)
            }

            AbiProperties.CUSTOM_SD_RECORD -> {
                // Runs only when the hosting activity implements ICameraPlayView and the data is a
                // RecordingConfigure; any other data skips the update without notice.
                withDeviceFacade {
                    (deviceControl.data as? RecordingInstruction.RecordingConfigure)?.let { r ->
                        vm.updateRecordState(it, deviceControl.active, r)
                    }
                }
            }

            AbiProperties.ALERT_SOUND -> {
                (deviceControl.data as? Boolean)?.let {
                    updateAlarmBuzzerStatus(it)
                }
            }

            AbiProperties.CAP_SOUND -> {
                (deviceControl.data as? Boolean)?.let {
                    updateCapSound(it)
                }
            }

            AbiProperties.MD_CAPABILITIES -> {
                // Both values must be non-null: data is cast to Boolean and arg0 to Number, then
                // truncated to an Int sensitivity, e.g. 2.0 becomes 2. The sensitivity is sent
                // unchanged while the switch is inverted.
                if (deviceControl.data != null && deviceControl.arg0 != null) {
                    // 移动侦测灵敏度
                    updateMD(deviceControl.data as Boolean, (deviceControl.arg0 as Number).toInt())
                }
            }

            else -> {}
        }
    }

    private fun gotoPayService() {
        // Reads the device from the local DAO on rootVM.io; filterNotNull drops a missing record,
        // so nothing opens for an unknown device. The page URL gets "1" for a Wi-Fi device and "0"
        // otherwise.
        rootVM.deviceFacadeDelegate?.let { delegate ->
            flow {
                emit(rootVM.daoWrapper.deviceDao.getDevice(delegate.deviceId))
            }
                .filterNotNull()
                .flowOn(rootVM.io)
                .observeOnEach {
                    ARouter.getInstance().build("/web/main")
                        .withString("url", UrlCommon.createPlayUrl(it.deviceId, if (it.isWifi()) "1" else "0"))
                        .withString("title", " ")
                        .navigation()
                }
        }
    }

    private fun updateAutoTracking(active: Boolean) {
        // Does nothing when there is no device facade delegate; only an error result is reported,
        // and other results are ignored here.
        lifecycleScope.launch {
            // 更新自动跟踪
            rootVM.deviceFacadeDelegate?.updateAutoTracking(!active)
                ?.observeOnEach {
                    if(it is LatteResult.Error){
                        ToastUtils.showShort(R.string.control_failed)
                    }
                }
        }
    }

    private fun updateAlarmBuzzerStatus(active: Boolean) {
        lifecycleScope.launch {
            rootVM.deviceFacadeDelegate?.updateAlarmBuzzerStatus(!active)
                ?.observeOnEach {
                    if(it is LatteResult.Error){
                        ToastUtils.showShort(R.string.control_failed)
                    }
                }
        }
    }

    private fun updateCapSound(active: Boolean) {
        lifecycleScope.launch {
            rootVM.deviceFacadeDelegate?.updateSoundAlarmStateFlow(!active)?.observeOnEach {
                if(it is LatteResult.Error){
                    ToastUtils.showShort(R.string.control_failed)
                }
            }
        }
    }

    /**
     * Unlike the three methods above, this is not wrapped in lifecycleScope.launch; the new
     * setting keeps the given sensitivity and inverts the switch.
     */
    private fun updateMD(active: Boolean, sens: Int) {
        val md = MotionDetectInstruction.MotionDetect(!active, sens)
        rootVM.deviceFacadeDelegate?.updateMDCapabilitiesFlow(md)?.observeOnEach {
            if(it is LatteResult.Error){
                ToastUtils.showShort(R.string.control_failed)
            }
        }
    }

    private fun updateHumanBodyState(active: Boolean) {
        rootVM.deviceFacadeDelegate?.updateHumanBodyStatus(active)
            ?.observeOnEach {
                if(it is LatteResult.Error){
                    ToastUtils.showShort(R.string.control_failed)
                }
            }
    }

    private fun actionShare(deviceId: String) {
        // States other than DeviceState.Success are ignored. An owner opens the share screen; a
        // non-owner gets a dialog whose confirm button calls quitShare, while cancel does nothing.
        rootVM.getDevice(deviceId).observeOnEach { state ->
            if (state is DeviceState.Success) {
                if (state.device.isOwner) {
                    ARouter.getInstance().build("/device/share")
                        .withString("deviceId", deviceId).navigation()
                } else {
                    xPopup
                        .asConfirm(
                            "",
                            getString(R.string.settings_exit_share_confirm),
                            getString(R.string.action_cancel),
                            getString(R.string.action_remove),
                            { quitShare(deviceId) },
                            null,
                            false
                        ).show()
                }
            }
        }
    }

    fun quitShare(deviceId: String) {
        // The loading indicator stays up until the callback runs, and both branches hide it. On
        // success, UnbindDeviceEvent is posted before the activity finishes, so listeners hear of
        // the removal while this screen closes.
        showLoading()
        DeviceSharing.quit(deviceId) {
            hideLoading()
            if (it.success) {
                postEvent(UnbindDeviceEvent(deviceId))
                requireActivity().finish()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    override fun initData() {
        // The query is sent even when there is no delegate, with the device id replaced by
        // orEmpty.
        vm.handle(DeviceControlAction.QueryControl(rootVM.deviceFacadeDelegate?.deviceId.orEmpty()))
        vm.onAsync(
            DeviceVMState::initDataProperty,
            onSuccess = { }
        )
        observeViewEvents(vm) {

        }
        // The grid is only filled when a device id is available; each emitted list replaces the
        // adapter contents as a whole.
        rootVM.deviceFacadeDelegate?.deviceId?.let { deviceId ->
            vm.getCurrentControlStatus(deviceId).observeOnEach {
                LogUtils.e("device status count :: ${it.size}")
                controlAdapter.submitList(it)
            }
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCameraActionsBinding {
        return FragmentCameraActionsBinding.inflate(inflater, container, false)
    }

    /**
     * The block runs only when the activity implements ICameraPlayView; for any other activity the
     * call does nothing.
     */
    private fun withDeviceFacade(block: (DeviceFacade) -> Unit) {
        (requireActivity() as? ICameraPlayView)?.withDeviceFacade { block(it) }
    }

    class ControlAdapter :
        BaseQuickAdapter<DeviceControl, ControlAdapter.CVH>() {

        /**
         * A null item leaves the holder as it was. The summary background is tinted from the
         * typeColor resource, and the root's selected state follows active.
         */
        override fun onBindViewHolder(holder: CVH, position: Int, item: DeviceControl?) {
            item?.let {
                holder.binding.icon.setImageResource(it.icon)
                holder.binding.text1.setText(it.label)
                holder.binding.summary.setText(it.summary)
                holder.binding.summary.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, it.typeColor))
                holder.binding.root.isSelected = it.active
            }
        }

        class CVH(internal val binding: LayoutActionItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CVH {
            return CVH(
                LayoutActionItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }
}
