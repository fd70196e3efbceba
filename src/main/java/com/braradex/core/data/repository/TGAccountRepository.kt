/*
 * Implements AccountRepository on top of the BuiltinAccount and ThirdAccount SDK, turning each
 * callback-based SDK call into a suspend function that returns a LatteResult. Each method that
 * talks to the SDK passes a block to RequestCommon.tgRequest, starts the SDK call inside it, and
 * resumes the supplied `it` once the SDK callback fires. Outcomes, including failures reported by
 * the SDK, are always delivered as Result.success wrapping a LatteResult. Every SDK callback
 * checks isCancelled before resuming. refreshToken, searchTgAccountInfo and searchTgAccountByIds
 * make no SDK call and build their results locally.
 */
package com.braradex.core.data.repository

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.RequestCommon
import com.braradex.core.ai.utils.asResult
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
import com.tange.core.builtin.account.BuiltinAccount
import com.tange.core.builtin.account.third.ThirdAccount

class TGAccountRepository(private val context: Context) : AccountRepository {
    override suspend fun sendCode(
        context: Context,
        userName: String,
        areaCode: String,
        scene: String,
    ): LatteResult<Any> {
        return RequestCommon.tgRequest {
            // The scene picks the SDK flow: "REGISTER" requests a code from the register service
            // and "FORGET" from the password service. Any other value, such as "LOGIN", resumes at
            // once with Error(-1, "unsupported") and starts no request.
            when (scene) {
                "REGISTER" -> {
                    BuiltinAccount.register().requireVerificationCode(
                        context,
                        userName
                    ) { tgResp ->
                        if (!it.isCancelled)
                            // The SDK response is converted with asResult, and the isCancelled
                            // check skips delivering it once the request has been cancelled.
                            it.resumeWith(Result.success(tgResp.asResult()))
                    }
                }

                "FORGET" -> {
                    BuiltinAccount.password()
                        .requireVerificationCode(context, userName) { tgResp ->
                            if (!it.isCancelled)
                                it.resumeWith(Result.success(tgResp.asResult()))
                        }
                }

                else -> {
                    it.resumeWith(Result.success(LatteResult.Error(-1, "unsupported")))

                }
            }
        }
    }

    override suspend fun verifyCode(verify: VerifyCode): LatteResult<Any> {
        return RequestCommon.tgRequest {
            // The scene string is forwarded to the verifier exactly as given; unlike sendCode, no
            // scene value is rejected here.
            BuiltinAccount.verificationCode()
                .verify(verify.userName, verify.scene, verify.code) { tgResp ->
                    if (!it.isCancelled)
                        it.resumeWith(Result.success(tgResp.asResult()))
                }
        }
    }

    override suspend fun register(props: RegisterProps): LatteResult<RegisterModel> {
        return RequestCommon.tgRequest {
            BuiltinAccount.register()
                .create(props.userName, props.code, props.pwd) { ret ->
                    if (!it.isCancelled)
                        // A successful create yields RegisterModel(0) and reads nothing else from
                        // the response. On failure, the SDK's code and message are passed through
                        // unchanged.
                        if (ret.success) {
                            it.resumeWith(Result.success(LatteResult.Success(RegisterModel(0))))
                        } else {
                            it.resumeWith(Result.success(LatteResult.Error(ret.code, ret.message)))
                        }
                }
        }
    }

    override suspend fun login(props: LoginProps): LatteResult<LoginModel> {
        return RequestCommon.tgRequest {
            BuiltinAccount.login().login(props.userName, props.password) { resp ->
                LogUtils.e("tg sdk login :: code=${resp.code}, message=${resp.message}")
                if (!it.isCancelled) {
                    // Success needs both the success flag and a non-null data payload. For
                    // example, success=true with data=null takes the error branch, which reports
                    // resp.code or -99 and resp.message or "data error". The expiry, access token
                    // and id are read with !!, so the payload must carry all three, and the id is
                    // widened to Long.
                    if (resp.success && resp.data != null) {
                        it.resumeWith(
                            Result.success(
                                LatteResult.Success(
                                    LoginModel(
                                        "",
                                        resp.data!!.expiresInSeconds!!,
                                        "",
                                        resp.data!!.accessToken!!,
                                        resp.data!!.id!!.toLong(),
                                    )
                                )
                            )
                        )
                    } else {
                        it.resumeWith(
                            Result.success(
                                LatteResult.Error(
                                    resp.code ?: -99,
                                    resp.message ?: "data error"
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun refreshToken(token: String): LatteResult<LoginModel> {
        // Token refresh is not performed here; an empty model is returned.
        return LatteResult.Success(
            LoginModel(
                "", 0, "", "", 0
            )
        )
    }

    override suspend fun logout(token: String, tgToken: String): LatteResult<String> {
        return RequestCommon.tgRequest {
            BuiltinAccount.login().logout { ret ->
                if (!it.isCancelled)
                    it.resumeWith(Result.success(ret.asResult()))
            }
        }
    }


    override suspend fun updatePassword(token: String, props: UpdatePwdProps): LatteResult<Any> {
        return RequestCommon.tgRequest {
            // The old and new passwords are passed to the SDK's password service in that order,
            // and the reply is converted with asResult.
            BuiltinAccount.password().modify(props.oldPwd, props.newPwd) { ret ->
                if (!it.isCancelled)
                    it.resumeWith(Result.success(ret.asResult()))
            }
        }
    }

    override suspend fun reset(props: ResetProps): LatteResult<Any> {
        return RequestCommon.tgRequest {
            // reset takes its arguments in the order user name, new password, code, whereas
            // register's create takes user name, code, password.
            BuiltinAccount.password()
                .reset(props.userName, props.pwd, props.code) { ret ->
                    if (!it.isCancelled)
                        it.resumeWith(Result.success(ret.asResult()))
                }
        }
    }

    override suspend fun userDestroy(token: String, tgToken: String): LatteResult<Any> {
        return RequestCommon.tgRequest {
            // Account deletion goes through the register service's destroy call rather than the
            // login or detail services.
            BuiltinAccount.register().destroy { ret ->
                if (!it.isCancelled)
                    it.resumeWith(Result.success(ret.asResult()))
            }
        }
    }

    override suspend fun queryUserInfo(token: String): LatteResult<UserInfoModel> {
        return RequestCommon.tgRequest {
            BuiltinAccount.detail().require { resp ->
                if (!it.isCancelled)
                    // This uses the same success rule as login: the success flag plus a non-null
                    // payload. The id is required via !!, a missing nickname is replaced by an
                    // empty string, and otherwise the code falls back to -99 with the message
                    // "data error".
                    if (resp.success && resp.data != null) {
                        it.resumeWith(
                            Result.success(
                                LatteResult.Success(
                                    UserInfoModel(
                                        resp.data!!.id!!,
                                        resp.data!!.nickName ?: ""
                                    )
                                )
                            )
                        )
                    } else {
                        it.resumeWith(
                            Result.success(
                                LatteResult.Error(
                                    resp.code ?: -99, resp.message ?: "data error"
                                )
                            )
                        )
                    }
            }
        }
    }

    override suspend fun updateNickName(
        token: String,
        nickName: String,
    ): LatteResult<Any> {
        return RequestCommon.tgRequest {
            // The nickname is sent exactly as received, with no trimming or length check in this
            // method.
            BuiltinAccount.detail().modifyNickname(nickName) { ret ->
                if (!it.isCancelled)
                    it.resumeWith(Result.success(ret.asResult()))
            }
        }
    }

    override suspend fun loginByWechat(
        code: String,
        countryCode: String,
    ): LatteResult<LoginModel> {
        // code: WeChat authorization code, countryCode: phone area code
        return RequestCommon.tgRequest {
            ThirdAccount.wechat(code, countryCode) { resp ->
                if (!it.isCancelled) {
                    if (resp.success && resp.data != null) {

                        // Unlike login, a missing expiry becomes 0 instead of failing, and the id
                        // field is always -1. Only the access token is required with !!.
                        it.resumeWith(
                            Result.success(
                                LatteResult.Success(
                                    LoginModel(
                                        "",
                                        resp.data!!.expiresInSeconds ?: 0L,
                                        "",
                                        resp.data!!.accessToken!!,
                                        -1,
                                    )
                                )
                            )
                        )
                    } else {
                        it.resumeWith(
                            Result.success(
                                LatteResult.Error(
                                    resp.code ?: -99,
                                    resp.message ?: "data error"
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun searchTgAccountInfo(
        token: String,
        userName: String?,
        userId: Int?,
    ): LatteResult<TGAccountInfo> {
        // The result is built without any SDK request: userName is echoed back, with null becoming
        // an empty string, and the other fields are fixed values whatever userId holds.
        return LatteResult.Success(TGAccountInfo(
            "",
            -1,
            -1,
            userName ?: "",
        ))
    }

    override suspend fun searchTgAccountByIds(
        token: String,
        ids: List<Int>,
    ): LatteResult<TGAccountList> {
        // fold starts from an empty mutable list and appends one TGAccountInfo per id, keeping the
        // input order and any duplicates. For example, ids [3, 7, 3] yields three entries with ids
        // 3L, 7L and 3L. An empty ids list gives an empty TGAccountList.
        val tgAccountInfos = ids.fold(mutableListOf<TGAccountInfo>()) { list, id ->
            list.add(TGAccountInfo("", id.toLong(), 0, ""))
            list
        }

        return LatteResult.Success(TGAccountList(tgAccountInfos))
    }
}
