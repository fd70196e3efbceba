/*
 * One selectable binding option, with nested sub-options in stubConfig.
 */
package com.braradex.app.device.utils

data class ChooseEntity(
    val type: ChooseType,
    val parentType: ChooseType? = null,
    val icon: Int,
    val labelResId: Int,
    val summaryResId: Int,
    val stubConfig: List<ChooseEntity>? = null
)
