// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a result without data.
package com.tange.core.data.structure;

public class Ret {
    public final boolean success;
    public final int code;
    public final String message;

    public Ret(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public static Ret ok() {
        return new Ret(true, 0, "success");
    }

    public static Ret fail(int code, String message) {
        return new Ret(false, code, message);
    }

    @Override
    public String toString() {
        return "Ret{success=" + success + ", code=" + code + ", message=" + message + "}";
    }
}
