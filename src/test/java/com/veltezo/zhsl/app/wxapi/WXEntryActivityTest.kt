/*
 * Robolectric tests that start the WeChat callback activities with intents built by weChatResponse
 * and check what each activity does with the response. The test registers itself on the default
 * EventBus before each test and unregisters after, so posted holds only the ThirdLogin events of
 * the current test. Login responses go to WXEntryActivity. A mini-program response goes to
 * WXPayEntryActivity, whose toasts are read after the main looper is drained.
 */
package com.veltezo.zhsl.app.wxapi

import com.braradex.core.common.event.ThirdLogin
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted = mutableListOf<Any>()

    @Subscribe
    fun onEvent(event: ThirdLogin) {
        posted += event
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun authResponse(resp: SendAuth.Resp) =
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatResponse(app, resp, "WXEntryActivity")).setup().get()

    @Test
    fun authCodePostsThirdLoginAndFinishes() {
        // errCode keeps its int default of zero here, so this is a successful login: exactly one
        // ThirdLogin with the "wx" tag and this code must be posted.
        val activity = authResponse(SendAuth.Resp().apply { code = "c0de" })
        assertEquals(listOf(ThirdLogin("wx", "c0de")), posted)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelAndDenyOnlyFinish() {
        // A code is present in both cases, yet each must only finish the activity. posted is
        // checked once, after the loop, so neither response may post anything.
        for (error in listOf(BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED)) {
            val activity = authResponse(SendAuth.Resp().apply { errCode = error; code = "c0de" })
            assertTrue(activity.isFinishing)
        }
        assertEquals(emptyList<Any>(), posted)
    }

    @Test
    fun payEntryToastsMiniProgramMessageAndFinishes() {
        val resp = WXLaunchMiniProgram.Resp().apply { extMsg = "paid" }
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, weChatResponse(app, resp, "WXPayEntryActivity")).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A toast with a custom view is read by joining the text of all its TextViews. A toast
        // without one falls back to the latest toast's text.
        val texts = shadowOf(app).shownToasts.map { toast ->
            (toast.view as? android.view.ViewGroup)?.let { allText(it) } ?: ShadowToast.getTextOfLatestToast().toString()
        }
        assertEquals(listOf("pay onResp", "paid"), texts)
        assertTrue(activity.isFinishing)
    }

    /**
     * Walks the views depth-first in child order. Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun allText(view: android.view.View): String = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { allText(view.getChildAt(it)) }
        else -> ""
    }
}
