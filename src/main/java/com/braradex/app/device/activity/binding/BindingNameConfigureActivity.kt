/*
 * Lets the user name a newly bound device, either by tapping a suggested name or by typing one.
 * The suggestions come from a string array and are shown through SetNameAdapter. Its
 * selectPosition decides which name the finish button sends to NameConfigureViewModel. The view
 * model's state drives the loading indicator. Both the success event and the message event close
 * the screen, and so do the title-bar back button and an empty deviceId. Every exit path posts
 * AddBackHomePageEvent first.
 */
package com.braradex.app.device.activity.binding

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.braradex.app.device.R
import com.braradex.app.device.databinding.ActivityBindingDeviceNameConfigureBinding
import com.braradex.app.device.databinding.LayoutSetNameBinding
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.vm.NameConfigureAction
import com.braradex.app.device.vm.NameConfigureEvent
import com.braradex.app.device.vm.NameConfigureViewModel
import com.braradex.core.common.base.BaseBindingActivity
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.common.ktx.updateEnabled
import com.braradex.core.ui.ktx.onTextChanged

class BindingNameConfigureActivity : BaseBindingActivity<ActivityBindingDeviceNameConfigureBinding>() {

    /**
     * Must be set before initView runs; an empty value makes initView close the screen at once.
     */
    @JvmField
    var deviceId: String = ""
    private val nameAdapter = SetNameAdapter()
    private val vm: NameConfigureViewModel by viewModel()

    override fun getBinding(inflater: LayoutInflater): ActivityBindingDeviceNameConfigureBinding =
        ActivityBindingDeviceNameConfigureBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        postEvent(AddBackHomePageEvent)
        // AddBackHomePageEvent has already been posted at this point, so even this early exit
        // reaches the listeners.
        if (deviceId.isEmpty()) {
            finish()
            return
        }
        val btnNext = binding.includeLayout.btnNext
        // Starts disabled; only a typed name of at least two characters or a tapped suggestion
        // enables it.
        btnNext.updateEnabled(false)
        btnNext.setText(R.string.finish)
        btnNext.debouncedClicks {
            // Prefer the selected suggestion, otherwise use the typed name
            val name = nameAdapter.getItem(nameAdapter.selectPosition) ?: binding.deviceName.textEx
            vm.handle(NameConfigureAction.SetNameAction(deviceId, name))
        }
        vm.onEach {
            toggleLoading(it.isLoading())
        }
        vm.observeViewEvents { event ->
            when (event) {
                is NameConfigureEvent.SetSuccessEvent -> {
                    postEvent(AddBackHomePageEvent)
                    finish()
                }
                is NameConfigureEvent.ToastMessageEvent -> {
                    ToastUtils.showShort(event.message)
                    postEvent(AddBackHomePageEvent)
                    finish()
                }
            }
        }
        binding.deviceName.onTextChanged { s, _, _, _ ->
            binding.includeLayout.btnNext.updateEnabled(s?.length ?: 0 > 1)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = nameAdapter
        }
        nameAdapter.submitList(resources.getStringArray(com.braradex.core.ui.R.array.device_name_suggestions).toList())
        nameAdapter.setOnItemClickListener { _, _, position ->
            nameAdapter.getItem(position)?.let {
                nameAdapter.selectPosition = position
                // Setting the text fires the watcher above, which would disable the button for a
                // one-character suggestion. The explicit enable on the next line runs afterwards
                // and wins.
                binding.deviceName.setTextEx(it)
                binding.includeLayout.btnNext.updateEnabled(true)
            }
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                postEvent(AddBackHomePageEvent)
                finish()
            }
        })
    }

    /**
     * super is not called, so the system back action does nothing here. The title bar and the view
     * model events remain the only ways out.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 禁用返回键
    }

    override fun getStatusColor(): Int {
        return android.R.color.transparent
    }

    class SetNameAdapter : BaseQuickAdapter<String, SetNameAdapter.VM>() {

        /**
         * -1 means no suggestion has been picked yet.
         */
        var selectPosition = -1
            set(value) {
                val old = field
                field = value
                // Only a real previous row is refreshed. Going from 2 to 5 rebinds rows 2 and 5,
                // while the first pick from -1 rebinds only the new row.
                if (old > -1) {
                    notifyItemChanged(old)
                }
                notifyItemChanged(value)
            }

        override fun onBindViewHolder(holder: VM, position: Int, item: String?) {
            // A null item is shown as an empty title.
            holder.binding.title.text = item.orEmpty()
            holder.binding.icon.setImageResource(
                if (position == selectPosition)
                    com.braradex.core.common.R.drawable.ic_global_icon_radio_btn_yes
                else
                    com.braradex.core.common.R.drawable.ic_global_icon_radio_btn_no
            )
            holder.binding.icon.isGone = true
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VM {
            return VM(parent)
        }

        class VM(
            parent: ViewGroup,
            internal val binding: LayoutSetNameBinding =
                LayoutSetNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) : RecyclerView.ViewHolder(binding.root)

    }


}
