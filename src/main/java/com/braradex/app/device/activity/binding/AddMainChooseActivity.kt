/*
 * Lists the ways a device can be added and routes the chosen one to its setup flow. The rows come
 * from BindingConfig.getBindingWay() and are drawn by MainBindAdapter. A debounced row click maps
 * the entry's ChooseType to a route. The screen stays on the back stack after navigating. It
 * closes on its back arrow, or when an AddDeviceBackEvent or AddBackHomePageEvent arrives through
 * the EventBus registration made at construction.
 */
package com.braradex.app.device.activity.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.braradex.app.device.databinding.ActivityAddChooseBinding
import com.braradex.app.device.databinding.LayoutBindingChooseItemBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.event.AddDeviceBackEvent
import com.braradex.app.device.utils.BindingConfig
import com.braradex.app.device.utils.ChooseEntity
import com.braradex.app.device.utils.ChooseType
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.bindEventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/device/add_main")
class AddMainChooseActivity : BaseBindingActivity<ActivityAddChooseBinding>() {

    override fun getBinding(inflater: LayoutInflater) =
        ActivityAddChooseBinding.inflate(inflater)

    private val mainChooseAdapter = MainBindAdapter()

    init {
        bindEventBus()
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(this.applicationContext)
        binding.list.adapter = mainChooseAdapter
        // Inside apply, type resolves to the clicked ChooseEntity's type. A position with no item
        // does nothing.
        mainChooseAdapter.debouncedItemClicks { position ->
            mainChooseAdapter.getItem(position)?.apply {
                toConfigure(type)
            }
        }
        mainChooseAdapter.submitList(
            BindingConfig.getBindingWay()
        )
    }

    /**
     * type.name becomes the guide's type string. ChooseType.G4 gives "G4", which the guide sends
     * to the QR scanner. AP gives "AP", which it sends to Wi-Fi configuration.
     */
    private fun toConfigure(type: ChooseType) {
        when (type) {
            ChooseType.AP -> {
                ARouter.getInstance().build("/device/add_guide")
                    .withString("type", type.name)
                    .navigation()
            }

            ChooseType.G4, ChooseType.LAN -> {
                ARouter.getInstance().build("/device/add_guide")
                    .withString("type", type.name)
                    .navigation()
            }

            // Bluetooth skips the guide and opens its own binding route directly.
            ChooseType.BLE -> {
                ARouter.getInstance().build("/device_bind/bt")
                    .navigation()
            }

            else -> {
                // Any other type opens the guide with no type extra.
                ARouter.getInstance().build("/device/add_guide")
                    .navigation()
            }
        }
    }

    @Subscribe
    fun onEvent(event: AddDeviceBackEvent) {
        finish()
    }

    @Subscribe
    fun onEvent(event: AddBackHomePageEvent) {
        finish()
    }

    /**
     * Binds each ChooseEntity's icon, title and summary resources into one row.
     */
    class MainBindAdapter :
        BaseQuickAdapter<ChooseEntity, MainBindAdapter.MainChooseVH>() {
        override fun onBindViewHolder(
            holder: MainChooseVH, position: Int, item: ChooseEntity?
        ) {
            // A null item leaves a recycled row showing whatever it was last bound to.
            if (item == null) return
            holder.binding.apply {
                icon.setImageResource(item.icon)
                title.setText(item.labelResId)
                summary.setText(item.summaryResId)
            }
        }

        /**
         * attachToParent is false because the RecyclerView adds the row itself. Passing parent
         * still gives the inflated root its layout params.
         */
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ) = MainChooseVH(
            LayoutBindingChooseItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )

        class MainChooseVH(val binding: LayoutBindingChooseItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
