// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the cloud's own accounts (seed "accounts").
package com.tange.core.builtin.account;

import android.content.Context;

import androidx.core.util.Consumer;

import com.tange.core.access.token.Authentication;
import com.tange.core.data.structure.Resp;
import com.tange.core.data.structure.Ret;
import com.tange.core.initialization.SeedCloud;

import org.json.JSONObject;

/**
 * Accounts of the cloud: a code "sent" to a user name is kept in the state
 * (SeedCloud.get().verificationCode(userName)); registering and resetting a password need it.
 */
public final class BuiltinAccount {
    private static final long EXPIRES_IN_SECONDS = 7 * 24 * 3600;

    /** What signing in gives. */
    public static class LoginInfo {
        public final Long id;
        public final String accessToken;
        public final Long expiresInSeconds;

        public LoginInfo(Long id, String accessToken, Long expiresInSeconds) {
            this.id = id;
            this.accessToken = accessToken;
            this.expiresInSeconds = expiresInSeconds;
        }

        @Override
        public String toString() {
            return "LoginInfo{id=" + id + ", expiresInSeconds=" + expiresInSeconds + "}";
        }
    }

    public static class UserDetail {
        public final Long id;
        public final String userName;
        public final String nickName;

        public UserDetail(Long id, String userName, String nickName) {
            this.id = id;
            this.userName = userName;
            this.nickName = nickName;
        }

        @Override
        public String toString() {
            return "UserDetail{" + id + " " + userName + " " + nickName + "}";
        }
    }

    private BuiltinAccount() {
    }

    public static Register register() {
        return new Register();
    }

    public static Password password() {
        return new Password();
    }

    public static VerificationCode verificationCode() {
        return new VerificationCode();
    }

    public static Login login() {
        return new Login();
    }

    public static Detail detail() {
        return new Detail();
    }

    public static final class Register {
        /** Sends a code to a user name that has no account yet. */
        public void requireVerificationCode(Context context, String userName, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                if (userName == null || userName.trim().isEmpty()) return Ret.fail(SeedCloud.ERR_INVALID, "empty user name");
                if (SeedCloud.get().account(userName) != null) return Ret.fail(SeedCloud.ERR_ACCOUNT_EXISTS, "account exists");
                SeedCloud.get().sendVerificationCode(userName);
                return Ret.ok();
            });
        }

        public void create(String userName, String code, String password, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                SeedCloud cloud = SeedCloud.get();
                if (cloud.account(userName) != null) return Ret.fail(SeedCloud.ERR_ACCOUNT_EXISTS, "account exists");
                if (code == null || !code.equals(cloud.verificationCode(userName))) {
                    return Ret.fail(SeedCloud.ERR_WRONG_CODE, "wrong verification code");
                }
                if (password == null || password.isEmpty()) return Ret.fail(SeedCloud.ERR_INVALID, "empty password");
                cloud.forgetVerificationCode(userName);
                cloud.addAccount(userName, password);
                return Ret.ok();
            });
        }

        /** Deletes the signed-in account and signs out. */
        public void destroy(Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                JSONObject account = signedIn();
                if (account == null) return notSignedIn();
                SeedCloud.get().removeAccount(account.optString("userName"));
                SeedCloud.get().signIn(null);
                return Ret.ok();
            });
        }
    }

    public static final class Password {
        /** Sends a code to the user name of an account. */
        public void requireVerificationCode(Context context, String userName, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                if (SeedCloud.get().account(userName) == null) return Ret.fail(SeedCloud.ERR_NO_ACCOUNT, "no such account");
                SeedCloud.get().sendVerificationCode(userName);
                return Ret.ok();
            });
        }

        /** Changes the signed-in account's password. */
        public void modify(String oldPassword, String newPassword, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                JSONObject account = signedIn();
                if (account == null) return notSignedIn();
                if (!account.optString("password").equals(oldPassword)) return Ret.fail(SeedCloud.ERR_WRONG_PASSWORD, "wrong password");
                if (newPassword == null || newPassword.isEmpty()) return Ret.fail(SeedCloud.ERR_INVALID, "empty password");
                SeedCloud.put(account, "password", newPassword);
                return Ret.ok();
            });
        }

        public void reset(String userName, String password, String code, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                SeedCloud cloud = SeedCloud.get();
                JSONObject account = cloud.account(userName);
                if (account == null) return Ret.fail(SeedCloud.ERR_NO_ACCOUNT, "no such account");
                if (code == null || !code.equals(cloud.verificationCode(userName))) {
                    return Ret.fail(SeedCloud.ERR_WRONG_CODE, "wrong verification code");
                }
                if (password == null || password.isEmpty()) return Ret.fail(SeedCloud.ERR_INVALID, "empty password");
                cloud.forgetVerificationCode(userName);
                SeedCloud.put(account, "password", password);
                return Ret.ok();
            });
        }
    }

    public static final class VerificationCode {
        /** Whether {@code code} is the last one sent to the user; the scene is not checked. */
        public void verify(String userName, String scene, String code, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> code != null && code.equals(SeedCloud.get().verificationCode(userName))
                    ? Ret.ok() : Ret.fail(SeedCloud.ERR_WRONG_CODE, "wrong verification code"));
        }
    }

    public static final class Login {
        public void login(String userName, String password, Consumer<Resp<LoginInfo>> callback) {
            SeedCloud.answer(callback, () -> {
                JSONObject account = SeedCloud.get().account(userName);
                if (account == null) return Resp.fail(SeedCloud.ERR_NO_ACCOUNT, "no such account");
                if (!account.optString("password").equals(password)) return Resp.fail(SeedCloud.ERR_WRONG_PASSWORD, "wrong password");
                return Resp.ok(signIn(account));
            });
        }

        /** Ends the session, if there is one. */
        public void logout(Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                SeedCloud.get().signIn(null);
                return Ret.ok();
            });
        }
    }

    public static final class Detail {
        /** The signed-in account. */
        public void require(Consumer<Resp<UserDetail>> callback) {
            SeedCloud.answer(callback, () -> {
                JSONObject account = signedIn();
                if (account == null) {
                    Ret ret = notSignedIn();
                    return Resp.fail(ret.code, ret.message);
                }
                return Resp.ok(new UserDetail(account.optLong("id"), account.optString("userName"),
                        account.optString("nickName", null)));
            });
        }

        public void modifyNickname(String nickName, Consumer<Ret> callback) {
            SeedCloud.answer(callback, () -> {
                JSONObject account = signedIn();
                if (account == null) return notSignedIn();
                SeedCloud.put(account, "nickName", nickName);
                return Ret.ok();
            });
        }
    }

    /** Signs the account in and gives its session; ThirdAccount signs in through it too. */
    public static LoginInfo signIn(JSONObject account) {
        SeedCloud.get().signIn(account.optString("userName"));
        return new LoginInfo(account.optLong("id"), SeedCloud.get().newToken(), EXPIRES_IN_SECONDS);
    }

    private static JSONObject signedIn() {
        return SeedCloud.get().signedIn();
    }

    /** A request that needs a session without one: the token is refused. */
    private static Ret notSignedIn() {
        Authentication.verificationFailed("not signed in");
        return Ret.fail(SeedCloud.ERR_NOT_SIGNED_IN, "not signed in");
    }
}
