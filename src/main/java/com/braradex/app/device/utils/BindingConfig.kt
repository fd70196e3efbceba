/*
 * Builds the menu of device binding methods as a tree of ChooseEntity values. Each top-level entry
 * is one way to bind a device, and its stubConfig lists the follow-up options shown under it.
 */
package com.braradex.app.device.utils

import com.braradex.app.device.R
import com.braradex.app.device.utils.ChooseType.BLE
import com.braradex.app.device.utils.ChooseType.G4
import com.braradex.app.device.utils.ChooseType.G4_SCAN
import com.braradex.app.device.utils.ChooseType.LAN
import com.braradex.app.device.utils.ChooseType.WIFI
import com.braradex.app.device.utils.ChooseType.WIFI_QR_CODE

/**
 * The method keeps no state, so each caller gets its own list and can change it without affecting
 * anyone else.
 */
object BindingConfig {
    /**
     * Returns a new list on every call with four top-level entries in a fixed order: WIFI, G4,
     * LAN, BLE. A caller that picks by position depends on this order.
     */
    fun getBindingWay(): MutableList<ChooseEntity> {
        return mutableListOf<ChooseEntity>().apply {
            // Wi-Fi binding has a single sub-option, adding the device by QR code.
            add(
                ChooseEntity(
                    type = WIFI,
                    icon = R.mipmap.ic_choose_wifi,
                    labelResId = R.string.device_wifi,
                    summaryResId = R.string.device_wifi_explain,
                    stubConfig = mutableListOf<ChooseEntity>().apply {
                        // A sub-entry sets parentType to the type of the entry it sits under. This
                        // lets a handler that gets only the sub-entry tell which method it belongs
                        // to.
                        add(
                            ChooseEntity(
                                type = WIFI_QR_CODE,
                                parentType = WIFI,
                                icon = R.mipmap.ic_choose_s_scan,
                                labelResId = R.string.qrcode_add,
                                summaryResId = R.string.qrcode_add_explain
                            )
                        )
                    }
                )

            )
            // 4G binding has a single sub-option, binding by scanning.
            add(
                ChooseEntity(
                    type = G4,
                    icon = R.mipmap.ic_choose_4g,
                    labelResId = R.string.device_4g,
                    summaryResId = R.string.device_4g_explain,
                    stubConfig = mutableListOf<ChooseEntity>().apply {
                        // Like the Wi-Fi sub-entry, this one uses the shared scan icon and points
                        // back to G4 through parentType.
                        add(
                            ChooseEntity(
                                type = G4_SCAN,
                                parentType = G4,
                                icon = R.mipmap.ic_choose_s_scan,
                                labelResId = R.string.device_bind_4g_scan,
                                summaryResId = R.string.device_bind_4g_explain
                            )
                        )
                    }
                )
            )
            // LAN binding also has one sub-option in its stubConfig.
            add(
                ChooseEntity(
                    type = LAN,
                    icon = R.mipmap.ic_choose_lan,
                    labelResId = R.string.device_lan,
                    summaryResId = R.string.device_lan_explain,
                    stubConfig = mutableListOf<ChooseEntity>().apply {
                        add(
                            ChooseEntity(
                                type = G4_SCAN,
                                parentType = G4,
                                icon = R.mipmap.ic_choose_s_scan,
                                labelResId = R.string.device_bind_4g_scan,
                                summaryResId = R.string.device_bind_4g_explain
                            )
                        )
                    }
                )
            )
            // BLE leaves stubConfig null instead of using an empty list. Code that reads
            // sub-options must treat null as "no sub-options".
            add(
                ChooseEntity(
                    type = BLE,
                    icon = R.mipmap.ic_choose_ble,
                    labelResId = R.string.device_bind_ble,
                    summaryResId = R.string.device_bind_ble_explain,
                    stubConfig = null
                )
            )
        }
    }
}
