/*
 * Base for fragments built from a view binding and used as Mavericks views. isViewCreated is true
 * from onViewCreated until onDestroyView. The flow and view-event helpers collect on
 * viewLifecycleOwner, so collection follows the fragment's view rather than the fragment itself.
 * Versions renamed with @JvmName offer the same helpers in a non-extension form.
 */
package com.braradex.core.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.Flow

/**
 * A fragment built from its view binding; initView, initClicks and initData run once its view is
 * created.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), MavericksView {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    val binding: VB get() = _binding!!

    /**
     * Lets callers skip view work while no view exists, for example between onDestroyView and the
     * next onViewCreated.
     */
    var isViewCreated = false
        private set

    /**
     * The root is resolved only when the overlay is shown, and the cast requires the binding's
     * root to be a ViewGroup.
     */
    private val loading = LoadingOverlay { binding.root as ViewGroup }

    /**
     * requireActivity throws while the fragment is detached, and each read builds a new builder.
     */
    val xPopup: XPopup.Builder get() = XPopup.Builder(requireActivity())

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        initView()
        initClicks()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    open fun initView() {}

    open fun initClicks() {}

    open fun initData() {}

    fun showLoading() = loading.show()

    fun hideLoading() = loading.hide()

    fun View.debouncedClicks(block: (View) -> Unit) = onDebouncedClicks(block)

    fun <T : Any> BaseQuickAdapter<T, *>.debouncedItemClicks(block: (position: Int) -> Unit) = onDebouncedItemClicks(block)

    /**
     * viewLifecycleOwner throws if read before onCreateView or after onDestroyView, so call these
     * helpers from initView, initData or later.
     */
    fun <T> Flow<T>.observeOnEach(block: suspend (T) -> Unit) = viewLifecycleOwner.collectOnEach(this, block)

    @JvmName("observeOnEachOf")
    fun <T> observeOnEach(flow: Flow<T>, block: suspend (T) -> Unit) = flow.observeOnEach(block)

    fun <E : LatteViewEvents> LatteViewModel<*, *, E>.observeViewEvents(block: suspend (E) -> Unit) =
        viewLifecycleOwner.collectOnEach(viewEvents.stream(), block)

    @JvmName("observeViewEventsOf")
    fun <E : LatteViewEvents> observeViewEvents(vm: LatteViewModel<*, *, E>, block: suspend (E) -> Unit) =
        vm.observeViewEvents(block)
}
