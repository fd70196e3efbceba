/*
 * Shows a bottom-sheet list in which a tap marks one entry through the adapter's selectedIndex.
 * Confirm, or the tap itself when the buttons are hidden, then dismisses the popup and passes the
 * marked item to the listener. The chainable setters only store values. beforeShow copies the
 * title, the button visibility and the pick hook into the views, so title and button changes made
 * after showing wait for the next show. An index given before the adapter is kept here and pushed
 * into the adapter when it arrives, so setSelectedIndex and setAdapter work in either order.
 */
package com.braradex.app.device.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.braradex.app.device.R
import com.braradex.app.device.databinding.LayoutSingleFilterItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * A single-choice list at the bottom of the screen. With its buttons a tap marks an entry and
 * confirm reports the marked item; with the buttons hidden a tap reports it at once.
 */
class CommonSinglePopup(context: Context) : BottomPopupView(context) {

    private var title: String? = null
    private var adapter: SingleBaseAdapter<*>? = null
    /**
     * Null means no index was given; otherwise it is kept so setAdapter can apply it to an adapter
     * set later.
     */
    private var selectedIndex: Int? = null
    private var hideBottomButtons = false
    /**
     * The item arrives as Any because the adapter's element type is a star projection here, so the
     * listener must cast it.
     */
    private var onConfirm: ((Any) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.layout_common_filter

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(android.R.id.list).layoutManager = LinearLayoutManager(context)
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_confirm).setOnClickListener { confirm() }
    }

    override fun beforeShow() {
        super.beforeShow()
        findViewById<TextView>(android.R.id.title).apply {
            text = title
            isVisible = !title.isNullOrEmpty()
        }
        findViewById<View>(R.id.ll_buttons).isVisible = !hideBottomButtons
        // The adapter's click listener sets selectedIndex before invoking onPick, so confirm reads
        // the tapped item. With the buttons shown, the tap only marks the entry.
        adapter?.onPick = { if (hideBottomButtons) confirm() }
        findViewById<RecyclerView>(android.R.id.list).adapter = adapter
    }

    private fun confirm() {
        // With nothing marked (index -1, or past the end of the items), confirm does nothing and
        // the popup stays open.
        val item = adapter?.selectedItem ?: return
        dismiss()
        // The listener runs after dismiss has been called, so it can open another popup.
        onConfirm?.invoke(item)
    }

    fun setTitle(title: String): CommonSinglePopup = apply { this.title = title }

    /** The list; an index given before through [setSelectedIndex] is marked in it. */
    fun setAdapter(adapter: SingleBaseAdapter<*>): CommonSinglePopup = apply {
        this.adapter = adapter
        selectedIndex?.let { adapter.selectedIndex = it }
    }

    fun setSelectedIndex(index: Int): CommonSinglePopup = apply {
        selectedIndex = index
        adapter?.selectedIndex = index
    }

    fun isHideBottomButtons(): CommonSinglePopup = apply { hideBottomButtons = true }

    /** Told the chosen item. */
    fun setOnConfirmListener(listener: (Any) -> Unit): CommonSinglePopup = apply { onConfirm = listener }

    /** The entries, each shown as [getItemText]; one of them may be marked. */
    abstract class SingleBaseAdapter<T : Any> : BaseQuickAdapter<T, SingleVH<LayoutSingleFilterItemBinding>>() {

        /**
         * -1 means no entry is marked. The setter redraws the whole list so the old and the new
         * checked row both update.
         */
        var selectedIndex = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        internal var onPick: ((Int) -> Unit)? = null

        /**
         * getOrNull gives null for -1 or an index past the end, e.g. index 5 with 3 items.
         */
        val selectedItem: T? get() = items.getOrNull(selectedIndex)

        init {
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                onPick?.invoke(position)
            }
        }

        abstract fun getItemText(item: T): String

        /** Marks the first entry [predicate] accepts, or none. */
        fun setSelectedOfFirst(predicate: (T) -> Boolean) {
            // indexOfFirst returns -1 when no item matches, which clears the mark.
            selectedIndex = items.indexOfFirst(predicate)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            SingleVH(LayoutSingleFilterItemBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: SingleVH<LayoutSingleFilterItemBinding>, position: Int, item: T?) {
            item?.let { holder.binding.text1.text = getItemText(it) }
            // Only the row at selectedIndex is checked; every other bound row is unchecked.
            holder.binding.text1.isChecked = position == selectedIndex
        }
    }

    class SingleVH<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
