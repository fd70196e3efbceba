/*
 * Shows one device's preset positions in a two-column grid. From there the user can turn the
 * camera to a preset, delete a preset, or make one the watch point. initView builds the device
 * facade and the PTZ and preset instructions from deviceId. A successful connection, or onResume
 * on a connected device, calls loadAllPresetPosition, and onPause re-arms that call's one-shot
 * guard. Database attribute flows feed the adapter's watch point and idle time, and set whether
 * the popup supports watch points. Loading and deleting both run a device call on the IO
 * dispatcher, then a view-model request, and show only presets with a positive index.
 */
package com.braradex.app.device.activity.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.viewModel
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.braradex.app.device.R
import com.braradex.app.device.databinding.ActivityPspListBinding
import com.braradex.app.device.databinding.LayoutPspListItemBinding
import com.braradex.app.device.domain.AllPresetInstructionUseCase
import com.braradex.app.device.domain.DeletePresetPointUseCase
import com.braradex.app.device.domain.model.PSPoint
import com.braradex.app.device.event.PresetCountEvent
import com.braradex.app.device.event.PresetDeleteEvent
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.manager.createPresetInstruction
import com.braradex.app.device.manager.createPtzInstruction
import com.braradex.app.device.manager.sendRequestId
import com.braradex.app.device.popup.CustomPresetPointPopup
import com.braradex.app.device.vm.PresetPointViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.common.ktx.postStickyEvent
import com.braradex.core.common.ktx.showFailedToast
import com.braradex.core.common.ktx.showSuccessToast
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.isSupportWatchPos
import com.braradex.core.data.result.LatteResult
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tange.core.data.structure.Ret
import com.tange.core.device.facade.Status
import com.tange.core.universal.instructions.PresetInstruction
import com.tange.core.universal.instructions.PtzInstruction
import com.tange.core.universal.instructions.WatchPointInstruction
import com.tg.app.camera.AVIOCTRLDEFs
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@AndroidEntryPoint(BaseBindingActivity::class) class PSPListActivity : Hilt_PSPListActivity<ActivityPspListBinding>() {

    @Inject lateinit var daoWrapper: DaoWrapper

    @Inject lateinit var allPresetInstruction: AllPresetInstructionUseCase

    @Inject lateinit var deletePresetInstruction: DeletePresetPointUseCase

    @Inject
    @Dispatcher(latteDispatchers = LatteDispatchers.IO)
    lateinit var io: CoroutineDispatcher

    /**
     * Must be set before initView runs; if it is null, initView returns before creating facade,
     * and onResume and onDestroy then skip every facade call.
     */
    var deviceId: String? = null
    private lateinit var facade: DeviceFacadeDelegate

    private var presetInstruction: PresetInstruction? = null

    private lateinit var ptzInstruction: PtzInstruction

    /**
     * Filled from the stored device attributes, defaulting to 0. It is resent with every watch
     * point update so that changing or clearing the point keeps the current idle time.
     */
    private var watchIdleTime = 0

    private val adapter = PSPItemAdapter()

    /**
     * Read by the adapter when binding rows and by the item click handler, so toggling it changes
     * both delete-button visibility and whether a tap turns the camera.
     */
    private val isEdit = AtomicBoolean(false)

    // setup mavericks view model
    private val presetPointVM: PresetPointViewModel by viewModel()

    /**
     * Created on first use, which can be the first emission of the attribute flow in initData
     * rather than a user tap.
     */
    private val presetPointPopup by lazy {
        xPopup.asCustom(CustomPresetPointPopup(this)) as CustomPresetPointPopup
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPspListBinding =
        ActivityPspListBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        // Shadows the nullable property with a non-null local for the rest of initView.
        val deviceId = deviceId ?: return
        facade = DeviceFacadeDelegate(deviceId, daoWrapper)
        presetInstruction = facade.deviceFacade.createPresetInstruction()
        ptzInstruction = facade.deviceFacade.createPtzInstruction()

        // Only a SUCCESS status triggers a load. Repeated successes during one resume are absorbed
        // by the isRequested guard.
        facade.observeConnectStatus = {
            if (it.status == Status.SUCCESS) {
                loadAllPresetPosition()
            }
            true
        }

        binding.titleBar.setOnTitleBarListener(
            object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    finish()
                }

                override fun onRightClick(titleBar: TitleBar?) {
                    super.onRightClick(titleBar)
                    // Edit mode shows each preset's delete button.
                    isEdit.set(!isEdit.get())
                    // Rebinds every row so onBindViewHolder reapplies the delete button visibility
                    // for the new mode.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        )
        // The edit action stays disabled until a loaded or post-delete list turns out non-empty.
        binding.titleBar.rightView.isEnabled = false
        binding.list.layoutManager = GridLayoutManager(this.applicationContext, 2)
        binding.list.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.btn_delete) { _, _, position ->
            adapter.getItem(position)?.let {
                xPopup
                    .setPopupCallback(object : SimpleCallback() {})
                    .asConfirm(
                        getString(R.string.delete_tip),
                        "",
                        getString(R.string.action_cancel),
                        getString(R.string.confirm),
                        { removePreset(it, position) },
                        null,
                        false
                    )
                    .show()
            }
        }
        adapter.addOnItemChildClickListener(R.id.btn_more) { _, _, position ->
            adapter.getItem(position)?.let { showPSPDialog(it) }
        }
        // In edit mode, taps on items are ignored so that selecting a row to delete does not also
        // move the camera.
        adapter.debouncedItemClicks {
            if (!isEdit.get()) {
                adapter.getItem(it)?.let { turnTo(it) }
            }
        }
    }

    private fun showPSPDialog(point: PSPoint) {
        // A preset with a zero or negative index is not offered in the popup.
        if (point.pspIndex <= 0) return
        presetPointPopup
            .setPoint(point.pspIndex, adapter.watchPoint)
            .setOnDeletePresetPosition { removePreset(point) }
            .setOnWatchPointChange { onWatchPointChange(it) }
            .show()
    }

    override fun initData() {
        super.initData()
        deviceId?.let {
            daoWrapper.deviceAttrValueDao.getAttrValueFlow(it).observeOnEach {
                if (it == null) return@observeOnEach
                // A missing or non-numeric value becomes -1, which matches no listed row because
                // only positive indexes are shown. A stored 3.0 becomes 3.
                adapter.watchPoint = (it.data["watch_point"] as? Number)?.toInt() ?: -1
                watchIdleTime = (it.data["watch_point_idle_time"] as? Number)?.toInt() ?: 0
            }
            daoWrapper.deviceAttributeDao.getAttributeFlow(it).observeOnEach {
                if (it == null) return@observeOnEach
                presetPointPopup.supportWatchPoint = it.isSupportWatchPos
            }
        }
    }

    /**
     * The loading indicator is hidden on each emission of the update flow, whatever its result.
     */
    private fun onWatchPointChange(point: Int) {
        showLoading()
        facade
            .updateWatchPointFlow(WatchPointInstruction.WatchPoint(point, watchIdleTime))
            .observeOnEach { hideLoading() }
    }

    private fun turnTo(point: PSPoint) {
        // Position-based presets are moved to with their stored coordinate as well as their index.
        val isByPosition =
            (point.type == PresetInstruction.PresetType.BY_POSITION_NO_NAME) or
                (point.type == PresetInstruction.PresetType.BY_POSITION)

        // The same callback serves both turnTo variants and reports success or failure by toast.
        val callback = Consumer<Ret> {
            LogUtils.e("ptzTurnTo >> $it")
            if (it.success) showSuccessToast(R.string.set_success)
            else showFailedToast(R.string.set_failed)
        }

        // Index-based presets are addressed by index alone
        if (isByPosition) {
            ptzInstruction.turnTo(point.pspIndex, point.sendCoordinate, callback)
        } else {
            ptzInstruction.turnTo(point.pspIndex, callback)
        }
    }

    /**
     * Builds a raw PTZ command and sends it with a no-op callback. Short.toByte keeps only the low
     * 8 bits, so an index such as 300 is sent as 44.
     */
    private fun turnToCompat(index: Short) {
        val smsgAVIoctrlPtzCmd =
            AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent(12, 0, index.toByte(), 0, 0, 0)
        facade.deviceFacade.sendRequestId(4097, smsgAVIoctrlPtzCmd) {}
    }

    private fun removePreset(preset: PSPoint, position: Int = 0) {
        showLoading()
        // The flow emits once, after the optional watch point clear, and flatMapConcat starts the
        // delete only then.
        flow {
                // clear the watch point first if it refers to the preset being deleted
                if (adapter.watchPoint == preset.pspIndex) {
                    facade.updateWatchPoint(WatchPointInstruction.WatchPoint(-1, watchIdleTime))
                }
                emit(true)
            }
            .flowOn(io)
            .flatMapConcat { presetPointVM.deletePsp(facade.deviceFacade, preset) }
            .observeOnEach {
                hideLoading()
                when (it) {
                    is LatteResult.Success -> {
                        // Posted sticky, so a receiver that registers later still gets it.
                        postStickyEvent(PresetDeleteEvent)
                        // The list returned by the delete replaces the adapter contents; it is not
                        // built by removing one row locally.
                        adapter.submitList(it.data.filter { it.pspIndex > 0 })
                        binding.titleBar.rightView.isEnabled = adapter.items.isNotEmpty()
                        binding.llEmpty.visibility =
                            if (adapter.items.isNotEmpty()) View.GONE else View.VISIBLE
                        showSuccessToast(R.string.delete_success)
                    }
                    else -> {
                        showFailedToast(R.string.delete_failed)
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The facade exists only if initView found a deviceId.
        if (!::facade.isInitialized) return
        // When not yet connected, loading waits for connect to report SUCCESS through
        // observeConnectStatus.
        if (facade.isConnected()) loadAllPresetPosition() else facade.connect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the number of presets still shown when the screen goes away.
        postEvent(PresetCountEvent(adapter.itemCount))
        if (::facade.isInitialized) facade.disconnect()
    }

    override fun onPause() {
        super.onPause()
        // Re-arms loadAllPresetPosition for the next onResume.
        isRequested.set(false)
    }

    /**
     * Guards loadAllPresetPosition. It is set on the first call after each pause and cleared again
     * by onPause.
     */
    private val isRequested = AtomicBoolean(false)

    private fun loadAllPresetPosition() {
        // Only the first call between two pauses runs the query. Later calls, such as a SUCCESS
        // status arriving after onResume already loaded, do nothing.
        if (isRequested.compareAndSet(false, true)) {
            // The queried watch point value is not passed on. It only orders the query so that it
            // runs first, on the IO dispatcher.
            flow { emit(facade.queryWatchPoint()) }
                .flowOn(io)
                .flatMapConcat { presetPointVM.queryAll(facade.deviceFacade) }
                .observeOnEach { dataState ->
                    if (dataState is LatteResult.Success) {
                        adapter.submitList(dataState.data.filter { it.pspIndex > 0 })
                        binding.titleBar.rightView.isEnabled = adapter.items.isNotEmpty()
                        binding.llEmpty.visibility =
                            if (adapter.items.isNotEmpty()) View.GONE else View.VISIBLE
                    }
                }
        }
    }

    inner class PSPItemAdapter : BaseQuickAdapter<PSPoint, PSPItemAdapter.PVH>() {
        /**
         * Only a real change rebinds all rows, so that the watch point marker moves; setting the
         * same value does nothing.
         */
        var watchPoint = -1
            set(value) {
                if (value != field) notifyItemRangeChanged(0, itemCount)
                field = value
            }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PVH {
            return PVH(LayoutPspListItemBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(holder: PVH, position: Int, item: PSPoint?) {
            // Set before the null check, so even a row without an item follows the edit mode.
            holder.binding.btnDelete.visibility = if (isEdit.get()) View.VISIBLE else View.GONE
            item ?: return
            // At most the row whose index equals watchPoint shows the marker; -1 marks none.
            holder.binding.tvWatchPoint.visibility =
                if (item.pspIndex == watchPoint) View.VISIBLE else View.GONE
            holder.binding.text1.text = item.pspIndex.toString()
        }

        inner class PVH(val binding: LayoutPspListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
