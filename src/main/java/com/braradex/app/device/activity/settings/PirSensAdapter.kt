/*
 * Binds PIR sensitivity rows, each item pairing a sensitivity level with the string resource that
 * labels it.
 */
package com.braradex.app.device.activity.settings

import com.braradex.app.device.databinding.LayoutSingleFilterItemBinding
import com.braradex.app.device.popup.CommonSingleItemAdapter
import com.braradex.app.device.popup.CommonSinglePopup
import com.tange.core.universal.instructions.PIRInstruction

class PirSensAdapter : CommonSingleItemAdapter<Pair<PIRInstruction.Sensitive, Int>>() {
    override fun onBindViewHolder(
        holder: CommonSinglePopup.SingleVH<LayoutSingleFilterItemBinding>,
        position: Int,
        item: Pair<PIRInstruction.Sensitive, Int>?
    ) {
        // A null item skips the base binding too.
        if (item == null) return
        super.onBindViewHolder(holder, position, item)
        // The second value is a string resource id, shown via setText(Int).
        holder.binding.text1.setText(item.second)
    }
}
