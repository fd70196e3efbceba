/*
 * Declares the account calls the app makes. Each call suspends and wraps its outcome in a
 * LatteResult, so callers branch on Success, SuccessNone or Error. Calls made after sign-in take
 * the session token as an argument. logout and userDestroy also take a second tgToken.
 */
package com.braradex.core.data.repository

import android.content.Context
import com.braradex.core.data.result.LatteResult
import com.braradex.core.network.model.LoginModel
import com.braradex.core.network.model.LoginProps
import com.braradex.core.network.model.RegisterModel
import com.braradex.core.network.model.RegisterProps
import com.braradex.core.network.model.ResetProps
import com.braradex.core.network.model.TGAccountInfo
import com.braradex.core.network.model.TGAccountList
import com.braradex.core.network.model.UpdatePwdProps
import com.braradex.core.network.model.UserInfoModel
import com.braradex.core.network.model.VerifyCode

/** The account calls: codes, registration, sign-in and the signed-in account. */
interface AccountRepository {
    /**
     * The context, phone or name, area code and scene are passed through to the code request.
     */
    suspend fun sendCode(context: Context, userName: String, areaCode: String, scene: String): LatteResult<Any>
    suspend fun verifyCode(verify: VerifyCode): LatteResult<Any>
    suspend fun register(props: RegisterProps): LatteResult<RegisterModel>
    /**
     * The LoginModel returned here is the same type that refreshToken and loginByWechat return.
     */
    suspend fun login(props: LoginProps): LatteResult<LoginModel>
    suspend fun refreshToken(token: String): LatteResult<LoginModel>
    suspend fun logout(token: String, tgToken: String): LatteResult<String>
    suspend fun updatePassword(token: String, props: UpdatePwdProps): LatteResult<Any>
    suspend fun reset(props: ResetProps): LatteResult<Any>
    suspend fun userDestroy(token: String, tgToken: String): LatteResult<Any>
    suspend fun queryUserInfo(token: String): LatteResult<UserInfoModel>
    suspend fun updateNickName(token: String, nickName: String): LatteResult<Any>
    /**
     * code is the login code handed back by the third-party platform.
     */
    suspend fun loginByWechat(code: String, countryCode: String): LatteResult<LoginModel>
    /**
     * userName and userId are both nullable; the caller supplies whichever it has.
     */
    suspend fun searchTgAccountInfo(token: String, userName: String?, userId: Int?): LatteResult<TGAccountInfo>
    /**
     * Looks up several accounts in one call from their numeric IDs.
     */
    suspend fun searchTgAccountByIds(token: String, ids: List<Int>): LatteResult<TGAccountList>
}
