// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a result that carries data.
package com.tange.core.data.structure;

public class Resp<T> {
    public final boolean success;
    public final Integer code;
    public final String message;
    public final T data;

    public Resp(boolean success, Integer code, String message) {
        this(success, code, message, null);
    }

    public Resp(boolean success, Integer code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Resp<T> ok(T data) {
        return new Resp<>(true, 0, "success", data);
    }

    public static <T> Resp<T> fail(int code, String message) {
        return new Resp<>(false, code, message, null);
    }

    @Override
    public String toString() {
        return "Resp{success=" + success + ", code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
