/*
 * Shows the account's cameras as cards, driven by the DeviceBoundViewModel scoped to the activity.
 * Each load goes through QueryListAction: refresh sends false, from onResume and pull-to-refresh,
 * and loadMore sends true, from scrolling to the bottom or from the more button. The list state
 * fills the adapter and toggles the empty view. The hasMore and isLoadingMore fields drive the
 * refresh spinner and the more button. Each card routes its buttons to ARouter paths that carry
 * the device id.
 */
package com.braradex.app.device.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.R
import com.braradex.app.device.databinding.FragmentDeviceBoundContentBinding
import com.braradex.app.device.databinding.LayoutDeviceBoundItemBinding
import com.braradex.app.device.vm.DeviceBoundAction
import com.braradex.app.device.vm.DeviceBoundState
import com.braradex.app.device.vm.DeviceBoundViewModel
import com.braradex.core.common.base.BaseBindingFragment
import com.braradex.core.data.database.model.DeviceEntity
import com.braradex.core.data.result.LatteResult
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The home list of the account's cameras. It refreshes when shown and on pull; more pages load
 * from the footer while the cloud has more.
 */
class MainFragment : BaseBindingFragment<FragmentDeviceBoundContentBinding>() {

    /**
     * activityViewModel shares one view model with the host activity, so its list state is kept
     * across this fragment's view being recreated.
     */
    private val viewModel: DeviceBoundViewModel by activityViewModel()

    /**
     * One adapter per fragment instance; initView attaches it to the list.
     */
    private val adapter = DeviceAdapter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeviceBoundContentBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.bondList.layoutManager = LinearLayoutManager(requireContext())
        binding.bondList.adapter = adapter
        binding.smartRefresh.setOnRefreshListener { refresh() }
        binding.bondList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 keeps this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom has been reached. This can fire on many scroll events in
                // a row, so loadMore's check of hasMore and isLoadingMore is what filters these
                // calls.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
    }

    override fun initClicks() {
        binding.btnAdd.debouncedClicks { addDevice() }
        binding.btnEmptyAdd.debouncedClicks { addDevice() }
        binding.btnMore.debouncedClicks { loadMore() }
    }

    override fun initData() {
        // Only a Success updates the list. Other results leave the shown cards and the empty view
        // as they were.
        viewModel.deviceListState.observeOnEach { result ->
            if (result is LatteResult.Success) {
                adapter.submitList(result.data)
                binding.llEmpty.visibility = if (result.data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The pull spinner follows isLoadingMore. The more button shows only when hasMore is true
        // and nothing is loading: hasMore true with loading false shows it, and loading true hides
        // it.
        viewModel.onEach(DeviceBoundState::isLoadingMore, DeviceBoundState::hasMore) { loading, hasMore ->
            binding.smartRefresh.isRefreshing = loading
            binding.btnMore.visibility = if (hasMore && !loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Refreshing in onResume reloads the list each time this screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * The onEach subscriptions in initData update the views, so the Mavericks invalidate callback
     * has nothing to do.
     */
    override fun invalidate() {}

    private fun refresh() = viewModel.handle(DeviceBoundAction.QueryListAction(false))

    /**
     * withState reads the current state, so a page is requested only when more exist and no page
     * load is already running.
     */
    private fun loadMore() = withState(viewModel) {
        if (it.hasMore && !it.isLoadingMore) viewModel.handle(DeviceBoundAction.QueryListAction(true))
    }

    private fun addDevice() {
        ARouter.getInstance().build("/device/add_main").navigation()
    }

    /**
     * openIndex is passed to the player unchanged. A tap on the card passes 0, and the playback
     * button passes 3.
     */
    private fun openLive(device: DeviceEntity, openIndex: Int) {
        ARouter.getInstance().build("/device/cam_player")
            .withString("deviceId", device.deviceId)
            .withBoolean("isWifi", device.isWifi())
            .withInt("openIndex", openIndex)
            .withInt("channelCount", device.channelCount)
            .navigation()
    }

    private inner class DeviceAdapter : BaseQuickAdapter<DeviceEntity, DeviceAdapter.VH>() {

        inner class VH(val binding: LayoutDeviceBoundItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            VH(LayoutDeviceBoundItemBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int, item: DeviceEntity?) {
            /**
             * A null item binds nothing and leaves the recycled view's earlier content.
             */
            val device = item ?: return
            val card = holder.binding
            card.deviceName.text = device.name
            card.deviceId.text = device.deviceId
            /**
             * The share label marks cameras the account does not own. Exactly one of the Wi-Fi and
             * 4G badges shows, chosen by isWifi.
             */
            card.shareLabel.visibility = if (device.isOwner) View.GONE else View.VISIBLE
            card.serviceWifi.visibility = if (device.isWifi()) View.VISIBLE else View.GONE
            card.service4g.visibility = if (device.isWifi()) View.GONE else View.VISIBLE
            /**
             * A null qoe counts as -1, so the battery badge shows only for a known value of 0 or
             * more.
             */
            card.serviceBattery.visibility = if ((device.qoe ?: -1) >= 0) View.VISIBLE else View.GONE
            /**
             * A null thumbnail loads the default shot. The same resource serves as the placeholder
             * and as the image shown on a load error.
             */
            card.deviceShot.load(device.thumbnail ?: R.mipmap.ic_default_shot) {
                placeholder(R.mipmap.ic_default_shot)
                error(R.mipmap.ic_default_shot)
            }
            /**
             * isOpen is nullable. Only an explicit false counts as closed, so null is treated like
             * open.
             */
            val closed = device.isOpen == false
            /**
             * An offline camera shows only the offline label. The closed banner needs the camera
             * online and closed, so the two are never both visible.
             */
            card.tvOffline.visibility = if (!device.online) View.VISIBLE else View.GONE
            card.llDeviceCloseState.visibility = if (device.online && closed) View.VISIBLE else View.GONE
            card.noServices4g.visibility = if (device.isFlow4GExpired()) View.VISIBLE else View.GONE
            /**
             * The listeners are set again on each bind so that they capture this position's device
             * and not the one a recycled holder showed before.
             */
            card.btnOpen.debouncedClicks { viewModel.openDevice(device.deviceId) }
            card.deviceContainer.debouncedClicks { openLive(device, 0) }
            card.btnPlayback.debouncedClicks { openLive(device, 3) }
            card.btnSettings.debouncedClicks {
                ARouter.getInstance().build("/device/settings").withString("deviceId", device.deviceId).navigation()
            }
            card.btnShare.debouncedClicks {
                ARouter.getInstance().build("/device/share").withString("deviceId", device.deviceId).navigation()
            }
            card.btnService.debouncedClicks {
                ARouter.getInstance().build("/device/service").withString("deviceId", device.deviceId).navigation()
            }
            /**
             * The 4G recharge button opens the same service screen as btnService.
             */
            card.btnService4gRecharge.debouncedClicks {
                ARouter.getInstance().build("/device/service").withString("deviceId", device.deviceId).navigation()
            }
        }
    }
}
