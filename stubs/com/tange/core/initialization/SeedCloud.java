// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: the in-memory state of the cloud and its cameras, read from the seed file.
package com.tange.core.initialization;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.util.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/**
 * The whole cloud of the stand-in: accounts, cameras and binding answers, as the JSON tree of the
 * seed file named by the system property {@code tange.seed} (see stubs/SEED.md). It is read once,
 * on first use; without the property the cloud is empty. Every request of the stand-in runs on
 * the main thread, posted like a network answer, so the tree is only touched there.
 */
public final class SeedCloud {
    public static final String SEED_PROPERTY = "tange.seed";

    public static final int ERR_WAITING = 1;
    public static final int ERR_OFFLINE = -3;
    public static final int ERR_UNSUPPORTED = -4;
    public static final int ERR_INVALID = 400;
    public static final int ERR_NOT_SIGNED_IN = 401;
    public static final int ERR_FORBIDDEN = 403;
    public static final int ERR_NOT_FOUND = 404;
    public static final int ERR_ACCOUNT_EXISTS = 1001;
    public static final int ERR_NO_ACCOUNT = 1002;
    public static final int ERR_WRONG_PASSWORD = 1003;
    public static final int ERR_WRONG_CODE = 1004;

    private static SeedCloud instance;

    private final JSONObject root;
    private final Random random = new Random();
    private final Map<String, String> pushBindings = new HashMap<>();

    private SeedCloud(JSONObject root) {
        this.root = root;
    }

    /** The cloud, read from the seed file on the first call. */
    public static synchronized SeedCloud get() {
        if (instance == null) instance = new SeedCloud(load(System.getProperty(SEED_PROPERTY)));
        return instance;
    }

    /** Forgets the state; the next {@link #get()} reads the seed file again. */
    public static synchronized void reset() {
        instance = null;
    }

    private static JSONObject load(String path) {
        if (path == null || path.isEmpty()) return new JSONObject();
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the seed " + path + ": " + e.getMessage(), e);
        }
    }

    // ---- delivery, like a network answer: later, on the main thread ----

    /** Runs {@code work} on the main thread and hands its answer to {@code callback}. */
    public static <T> void answer(Consumer<T> callback, Supplier<T> work) {
        later(0, () -> {
            T value = work.get();
            if (callback != null) callback.accept(value);
        });
    }

    public static void later(long delayMs, Runnable work) {
        new Handler(Looper.getMainLooper()).postDelayed(work, delayMs);
    }

    public static long now() {
        return SystemClock.uptimeMillis();
    }

    // ---- cameras ----

    public JSONArray cameras() {
        return array(root, "cameras");
    }

    /** The camera of the account with this id, or null. */
    public JSONObject camera(String deviceId) {
        JSONArray cameras = cameras();
        for (int i = 0; i < cameras.length(); i++) {
            JSONObject camera = cameras.optJSONObject(i);
            if (camera != null && camera.optString("deviceId").equals(deviceId)) return camera;
        }
        return null;
    }

    public boolean isOnline(String deviceId) {
        JSONObject camera = camera(deviceId);
        return camera != null && camera.optBoolean("online", true);
    }

    public void removeCamera(String deviceId) {
        JSONArray cameras = cameras();
        for (int i = 0; i < cameras.length(); i++) {
            JSONObject camera = cameras.optJSONObject(i);
            if (camera != null && camera.optString("deviceId").equals(deviceId)) {
                cameras.remove(i);
                return;
            }
        }
    }

    /** The camera's current settings ("values"), created empty when the seed has none. */
    public static JSONObject values(JSONObject camera) {
        return object(camera, "values");
    }

    // ---- account ----

    public JSONObject account(String userName) {
        JSONArray accounts = array(root, "accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            if (account != null && account.optString("userName").equals(userName)) return account;
        }
        return null;
    }

    public JSONObject accountByWechatCode(String code) {
        JSONArray accounts = array(root, "accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            if (account != null && code != null && code.equals(account.optString("wechatCode", null))) {
                return account;
            }
        }
        return null;
    }

    public JSONObject addAccount(String userName, String password) {
        long id = 1;
        JSONArray accounts = array(root, "accounts");
        for (int i = 0; i < accounts.length(); i++) {
            id = Math.max(id, accounts.optJSONObject(i).optLong("id") + 1);
        }
        JSONObject account = new JSONObject();
        put(account, "userName", userName);
        put(account, "password", password);
        put(account, "id", id);
        accounts.put(account);
        return account;
    }

    public void removeAccount(String userName) {
        JSONArray accounts = array(root, "accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.optJSONObject(i).optString("userName").equals(userName)) {
                accounts.remove(i);
                return;
            }
        }
    }

    /** The account signed in now, or null. */
    public JSONObject signedIn() {
        String userName = root.optString("signedIn", null);
        return userName == null ? null : account(userName);
    }

    public void signIn(String userName) {
        if (userName == null) root.remove("signedIn");
        else put(root, "signedIn", userName);
    }

    /** Makes a new six-digit code for the user, as if sent to them, and keeps it. */
    public String sendVerificationCode(String userName) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        put(object(root, "codes"), userName, code);
        return code;
    }

    /** The last verification code sent to this user, or null. */
    public String verificationCode(String userName) {
        return object(root, "codes").optString(userName, null);
    }

    public void forgetVerificationCode(String userName) {
        object(root, "codes").remove(userName);
    }

    public String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    // ---- binding ----

    public JSONObject binding() {
        return object(root, "binding");
    }

    /** Remembers a binding token this cloud handed out. */
    public void issueBindingToken(String token) {
        array(binding(), "tokens").put(token);
    }

    public boolean isIssuedBindingToken(String token) {
        JSONArray tokens = array(binding(), "tokens");
        for (int i = 0; i < tokens.length(); i++) {
            if (tokens.optString(i).equals(token)) return true;
        }
        return false;
    }

    /** Adds the bound camera to the account (once): the answer's "camera", or a plain online one. */
    public void bindCamera(JSONObject answer) {
        String deviceId = answer.optString("deviceId");
        if (camera(deviceId) != null) return;
        JSONObject camera = answer.optJSONObject("camera");
        camera = camera == null ? new JSONObject() : camera;
        put(camera, "deviceId", deviceId);
        if (!camera.has("name")) put(camera, "name", deviceId);
        cameras().put(camera);
    }

    public void bindPush(String pushDeviceId, String channel) {
        pushBindings.put(pushDeviceId, channel);
    }

    /** Push channel by push device id, as bound through MessagePush. */
    public Map<String, String> pushBindings() {
        return new HashMap<>(pushBindings);
    }

    // ---- small JSON helpers ----

    public static JSONObject object(JSONObject parent, String key) {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            put(parent, key, child);
        }
        return child;
    }

    public static JSONArray array(JSONObject parent, String key) {
        JSONArray child = parent.optJSONArray(key);
        if (child == null) {
            child = new JSONArray();
            put(parent, key, child);
        }
        return child;
    }

    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key + ": " + e.getMessage(), e);
        }
    }

    /** A JSON value as plain Java: maps, lists, strings, numbers and booleans. */
    public static Object plain(Object value) {
        if (value instanceof JSONObject) return map((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(plain(array.opt(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static Map<String, Object> map(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        if (object == null) return map;
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.opt(key)));
        }
        return map;
    }
}
