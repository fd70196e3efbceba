// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: signing in with another service's account (an account's "wechatCode" in the seed).
package com.tange.core.builtin.account.third;

import androidx.core.util.Consumer;

import com.tange.core.builtin.account.BuiltinAccount;
import com.tange.core.data.structure.Resp;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

public final class ThirdAccount {
    private ThirdAccount() {
    }

    /** Signs in the account whose "wechatCode" is {@code code}. */
    public static void wechat(String code, String countryCode, Consumer<Resp<BuiltinAccount.LoginInfo>> callback) {
        SeedCloud.answer(callback, () -> {
            JSONObject account = SeedCloud.get().accountByWechatCode(code);
            if (account == null) return Resp.fail(SeedCloud.ERR_WRONG_CODE, "unknown authorization code");
            return Resp.ok(BuiltinAccount.signIn(account));
        });
    }
}
