/*
 * A Robolectric test that makes account calls against SeedCloud, which is reset before each test
 * from a JSON resource. Some calls go through view models built by the app's Hilt Mavericks
 * factories; the others go straight to the repository through call. Both kinds are waited on by
 * await, which idles the main looper and polls until a result appears. The tests check results
 * from the successful flow, which scenes send a verification code, and the error codes and
 * messages that come back.
 */
package com.braradex.app.account.vm

import android.os.Looper
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint
import com.airbnb.mvrx.withState
import com.braradex.core.data.repository.TGAccountRepository
import com.braradex.core.data.result.LatteResult
import com.braradex.core.network.model.LoginModel
import com.braradex.core.network.model.LoginProps
import com.braradex.core.network.model.RegisterModel
import com.braradex.core.network.model.RegisterProps
import com.braradex.core.network.model.UserInfoModel
import com.tange.core.initialization.SeedCloud
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The README's example: the account calls on the seed account-recorder.json. */
@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = TGAccountRepository(app)

    @Before
    fun seed() {
        // The !! fails setup if the resource is missing; the reset then makes SeedCloud read the
        // file named by the property.
        System.setProperty(SeedCloud.SEED_PROPERTY, javaClass.getResource("/seeds/account-recorder.json")!!.path)
        SeedCloud.reset()
    }

    @Test
    fun accountCallsThroughTheAppGraph() {
        // The view model is built through the app's graph, so a missing factory binding fails
        // here.
        val sendCode = viewModel<SendCodeViewModel, SendCodeState>(SendCodeState())
        sendCode.handle(SendCodeAction.SendCode("bob@example.com", "+1", "REGISTER"))
        // done() treats Loading as unfinished, so the wait lasts until the send has a final
        // result.
        assertEquals(LatteResult.SuccessNone, show("sendCode REGISTER bob", await { withState(sendCode) { it.send.done() } }))
        // The code is read back after sending, so register uses the code that was actually issued.
        val code = SeedCloud.get().verificationCode("bob@example.com")
        assertEquals(LatteResult.Success(RegisterModel(0)), call("register bob with code $code") { register(RegisterProps("bob@example.com", code, "pw2")) })

        val login = viewModel<LoginViewModel, LoginState>(LoginState())
        login.handle(LoginAction.Login("bob@example.com", "pw2"))
        // If login fails, this cast throws and the test fails.
        val session = show("login bob", await { withState(login) { it.login.done() } }) as LatteResult.Success<LoginModel>
        assertEquals(1002L, session.data.id)
        assertTrue(session.data.accessToken.isNotEmpty())

        // Its result is ignored; queryUserInfo then checks the new nickname.
        call("updateNickName Bobby") { updateNickName("", "Bobby") }
        assertEquals(LatteResult.Success(UserInfoModel(1002, "Bobby")), call("queryUserInfo") { queryUserInfo("") })
        val wechat = call("loginByWechat wx-alice") { loginByWechat("wx-alice", "86") } as LatteResult.Success<LoginModel>
        assertEquals(-1L, wechat.data.id)
        assertTrue(wechat.data.accessToken.isNotEmpty())
        // Duplicates are kept: the ids come back in the order asked, with 3 twice.
        val found = call("searchTgAccountByIds [3, 7, 3]") { searchTgAccountByIds("", listOf(3, 7, 3)) }
        assertEquals(listOf(3L, 7L, 3L), (found as LatteResult.Success).data.list.map { it.id })
    }

    @Test
    fun onlyRegisterAndForgetSendACode() {
        assertEquals(LatteResult.SuccessNone, call { sendCode(app, "alice@example.com", "+1", "FORGET") })
        assertTrue(SeedCloud.get().verificationCode("alice@example.com").isNotEmpty())
        // Lowercase "register" is rejected just as LOGIN is.
        for (scene in listOf("LOGIN", "register")) {
            assertEquals(LatteResult.Error(-1, "unsupported"), call { sendCode(app, "carol@example.com", "+1", scene) })
        }
        // Null shows that no code was stored for a rejected scene.
        assertNull(SeedCloud.get().verificationCode("carol@example.com"))
    }

    @Test
    fun failuresKeepTheStandInsCodeAndMessage() {
        assertEquals(LatteResult.Error(1001, "account exists"), call { sendCode(app, "alice@example.com", "+1", "REGISTER") })
        // Sending only issues a code, so the following register fails on the code check rather
        // than for lack of a code.
        call { sendCode(app, "dan@example.com", "+1", "REGISTER") }
        assertEquals(LatteResult.Error(1004, "wrong verification code"), call { register(RegisterProps("dan@example.com", "nope", "pw")) })
        assertEquals(LatteResult.Error(1003, "wrong password"), call { login(LoginProps("alice@example.com", "nope")) })
    }

    /**
     * Null and Loading both count as not done, so await keeps polling.
     */
    private fun <R> LatteResult<R>?.done(): LatteResult<R>? = takeIf { it != null && it != LatteResult.Loading }

    private fun <R> show(label: String, result: LatteResult<R>): LatteResult<R> =
        result.also { println("$label -> ${if (it == LatteResult.SuccessNone) "SuccessNone" else it}") }

    /** Runs a repository call off the main thread, as the view models do, while the main looper answers. */
    private fun <R> call(label: String? = null, block: suspend TGAccountRepository.() -> LatteResult<R>): LatteResult<R> {
        var result: LatteResult<R>? = null
        // The call runs on IO so that the main looper, idled by await, can run whatever the
        // repository posts to it.
        CoroutineScope(Dispatchers.IO).launch { result = repository.block() }
        val answer = await { result }
        if (label != null) show(label, answer)
        return answer
    }

    private fun <T> await(read: () -> T?): T {
        // The deadline is ten seconds after the wait starts.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Main-thread work queued under Robolectric runs only when the looper is idled, so
            // this happens on every round.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            // If no non-null value appears before the deadline, this throws IllegalStateException
            // with "no answer".
            check(System.currentTimeMillis() < end) { "no answer" }
            // Each round pauses 20 ms before checking again.
            Thread.sleep(20)
        }
    }

    /** The view model as Mavericks gets it: the app's Hilt graph builds it through its factory. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified VM : MavericksViewModel<S>, S : MavericksState> viewModel(state: S): VM {
        // Each call builds a new MavericksViewModelComponent.
        val component = EntryPoints.get(app, CreateMavericksViewModelComponent::class.java).mavericksViewModelComponentBuilder().build()
        val factories = EntryPoints.get(component, HiltMavericksEntryPoint::class.java).viewModelFactories
        // If VM has no factory in the multibound map, the lookup gives null and the cast throws.
        return (factories[VM::class.java] as AssistedViewModelFactory<VM, S>).create(state)
    }
}
