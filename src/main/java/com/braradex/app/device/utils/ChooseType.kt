package com.braradex.app.device.utils

/**
 * Top-level modes, each followed by its sub-option modes.
 */
enum class ChooseType {
    WIFI,           // Wi-Fi模式
    WIFI_QR_CODE,   // Wi-Fi二维码模式

    G4,             //4G模式
    G4_SCAN,        //4G扫码添加模式

    LAN,            //局域网模式
    AP,             //SoftAp模式
    BLE             //蓝牙低功耗模式
}
