/*
 * Base for activities that inflate a view binding and act as Mavericks views. onCreate injects
 * ARouter extras first and then sets the binding's root as the content view, so every setup hook
 * can already use binding and the injected fields. The class also offers a loading overlay over
 * the content frame, short toasts, an XPopup builder, debounced click helpers, and flow and
 * view-event collection through collectOnEach with the activity as receiver.
 */
package com.braradex.core.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.Flow

/**
 * A screen built from its view binding. Extras are injected through ARouter before the views are
 * made; then initStatusBar, initView, initClicks, initData and initObserve run in that order.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), MavericksView {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreate has assigned _binding. Nothing here resets the field
     * afterwards.
     */
    val binding: VB get() = _binding!!

    /**
     * The lambda is only a lookup, so the overlay can be created with the activity and find the
     * content frame when it is shown.
     */
    private val loading = LoadingOverlay { findViewById(android.R.id.content) }

    /**
     * This is a getter, so each read makes a new builder; chain all options on a single read.
     */
    val xPopup: XPopup.Builder get() = XPopup.Builder(this)

    abstract fun getBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before getBinding and the hooks, so fields filled from the intent's extras are
        // already set when initView and the other hooks read them.
        ARouter.getInstance().inject(this)
        _binding = getBinding(layoutInflater)
        setContentView(binding.root)
        initStatusBar()
        initView()
        initClicks()
        initData()
        initObserve()
    }

    /**
     * The defaults are a white bar, fitted to system windows, with dark icons. A subclass changes
     * them by overriding getStatusColor, which returns a color resource, or isFitWindow or
     * isDarkFont.
     */
    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(getStatusColor())
            .fitsSystemWindows(isFitWindow())
            .statusBarDarkFont(isDarkFont())
            .init()
    }

    open fun getStatusColor(): Int = android.R.color.white

    open fun isFitWindow(): Boolean = true

    open fun isDarkFont(): Boolean = true

    open fun initView() {}

    open fun initClicks() {}

    open fun initData() {}

    open fun initObserve() {}

    /**
     * Mavericks calls invalidate when observed state changes. Here it does nothing, so a subclass
     * either overrides it or renders through observeOnEach.
     */
    override fun invalidate() {}

    fun showLoading() = loading.show()

    fun hideLoading() = loading.hide()

    fun toggleLoading(show: Boolean) = if (show) showLoading() else hideLoading()

    fun toast(text: String) = ToastUtils.showShort(text)

    fun toast(@StringRes resId: Int) = ToastUtils.showShort(resId)

    fun View.debouncedClicks(block: (View) -> Unit) = onDebouncedClicks(block)

    fun <T : Any> BaseQuickAdapter<T, *>.debouncedItemClicks(block: (position: Int) -> Unit) = onDebouncedItemClicks(block)

    fun <T> Flow<T>.observeOnEach(block: suspend (T) -> Unit) = collectOnEach(this, block)

    fun <E : LatteViewEvents> LatteViewModel<*, *, E>.observeViewEvents(block: suspend (E) -> Unit) =
        collectOnEach(viewEvents.stream(), block)
}
