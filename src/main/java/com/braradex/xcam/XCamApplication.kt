/*
 * Sets up process-wide services at startup and exposes them through the PushServiceProxy,
 * TgServiceProxy and IWxPlatForm interfaces. ARouter starts in attachBaseContext, before onCreate.
 * onCreate then starts Mavericks, MMKV and Coil with the Hilt-injected loader. Push registration
 * and TGCore setup run only when AccountPreference.isAgreeSign is set; otherwise they wait for a
 * later call to initCloudChannel and initialize. The notification channel is created on every
 * start, whatever that flag says. The WeChat API object is built lazily and shared by everything
 * that calls getWxApi.
 */
package com.braradex.xcam

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import coil.Coil
import coil.ImageLoader
import com.airbnb.mvrx.Mavericks
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.GcmRegister
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ToastUtils
import com.braradex.core.common.platform.PushServiceProxy
import com.braradex.core.common.platform.TgServiceProxy
import com.braradex.core.common.platform.third.IWxPlatForm
import com.braradex.core.common.utils.AccountPreference
import com.braradex.core.common.utils.SingleLoginUtils
import com.lxj.xpopup.XPopup
import com.tange.core.access.token.Authentication
import com.tange.core.initialization.Configurations
import com.tange.core.initialization.TGCore
import com.tange.core.message.distribution.PersistentConnectionMessage
import com.tange.module.core.wifi.scan.AccessPointScanImpl
import com.tange.module.core.wifi.scan.WiFiScanManager
import com.tange.module.qrcode.scan.QrCodeBitmap
import com.tange.module.qrcode.scan.QrCodeBitmapImpl
import com.tange.module.qrcode.scan.QrCodeRecognitionFactoryImpl
import com.tange.module.qrcode.scan.QrCodeRecognitionHub
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class XCamApplication : Hilt_XCamApplication(), PushServiceProxy, TgServiceProxy, IWxPlatForm {

    /**
     * Hilt fills this inside super.onCreate() of the generated base class, so it can be read only
     * after that call returns, never from attachBaseContext.
     */
    @Inject
    lateinit var loader: ImageLoader

    /**
     * The API is created and registered under APP_ID on first access, so every getWxApi caller,
     * including WXEntryActivity, shares this one registered instance.
     */
    private val _wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, APP_ID, true).also { it.registerApp(APP_ID) }
    }

    override fun getWxApi(): IWXAPI = _wxApi

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so routing is ready before any of the setup in onCreate.
        ARouter.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        Mavericks.initialize(this)
        MMKV.initialize(this)
        Coil.setImageLoader(loader)
        // Push and TGCore start only after the user has agreed; until then they run only if
        // something calls initCloudChannel and initialize later.
        if (AccountPreference.isAgreeSign) {
            initCloudChannel()
            initialize()
        }
        // This step is outside the consent check, so the channel exists even before push
        // registration.
        initAndroidOChannel()
    }

    /**
     * Ensures TGCore and its module hooks are set up at most once per process, even when
     * initialize runs from onCreate and again after consent, or on several threads.
     */
    private val isTgInitialized = AtomicBoolean(false)

    override fun initialize() {
        // compareAndSet changes false to true only for the first caller. Every later call gets
        // false and skips the whole block.
        if (isTgInitialized.compareAndSet(false, true)) {
            TGCore.initialize(
                Configurations.Builder(this)
                    .setAppId("YOUR_TG_APP_ID")  //set App ID
                    .enableDebugMode(false)
                    .setLanguage(LanguageUtils.getAppContextLanguage().language.takeIf { it != "zh" } ?: "zh-cn")
                    .setCountry(LanguageUtils.getAppContextLanguage().country)
                    .build()
            )
            initFloatX()
            // These calls plug concrete Wi-Fi scan and QR code implementations into the Tange
            // modules, so later scans use them.
            WiFiScanManager.setWiFiScan(AccessPointScanImpl())
            QrCodeRecognitionHub.register(QrCodeRecognitionFactoryImpl())
            QrCodeBitmap.setQrCodeBitmapImpl(QrCodeBitmapImpl())
            // When verification fails, the stored token is cleared in whatever process gets the
            // callback, but the other-login prompt is shown only from the main process.
            Authentication.observeOnVerificationFailed {
                // 在 onVerificationFailed 中处理自己账号体系的登出业务，以及自己业务等操作
                AccountPreference.setToken("")
                if (ProcessUtils.isMainProcess()) {
                    SingleLoginUtils.showOtherLoginTips()
                }
            }
            PersistentConnectionMessage.observe {
            }
        }
    }

    override fun initCloudChannel(success: () -> Unit) {
        PushServiceFactory.init(this)
        // Registration is asynchronous. The success callback runs only from onSuccess, and GCM
        // registration is chained after it, so GCM registration happens only when cloud push
        // registration succeeds.
        PushServiceFactory.getCloudPushService().register(this, object : CommonCallback {
            override fun onSuccess(response: String) {
                LogUtils.e("init cloudchannel success")
                success()
                GcmRegister.register(this@XCamApplication, "YOUR_GCM_SENDER_ID", "YOUR_GCM_APPLICATION_ID", "YOUR_GCM_PROJECT_ID", "YOUR_GCM_API_KEY");
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                // Failure is only logged and success is never invoked, so a caller waiting on it
                // gets no signal.
                LogUtils.e("init cloudchannel failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })
    }

    /**
     * 初始化 Android O 通知渠道 O版本必须调用否则无法收到推送消息
     */
    private fun initAndroidOChannel() {
        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val appName = getString(R.string.app_name)
            // Calling this on every start is harmless: for an existing id, Android keeps the
            // user's settings and updates only the name and description.
            val notificationChannel = NotificationChannel("1", appName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = appName
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The values alternate wait and vibrate times in milliseconds: wait 100, vibrate 200,
            // wait 300, and so on.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    private fun initFloatX() {
    }
    /**
     * Opens a confirm dialog over the top activity. Copy puts content on the clipboard and shows a
     * toast, Cancel does nothing, and the final false keeps the Cancel button visible.
     */
    private fun showDialog(content: String) {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .asConfirm("Upload Success", "Copy this content to the developer: \n $content",
                "Cancel", "Copy",
                {
                    ClipboardUtils.copyText(content)
                    ToastUtils.showShort("Copied!")
                }, {
                }, false)
            .show()
    }

    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
