// Stand-in for ARouter's Postcard (see launcher/ARouter.java): a path and the extras for it.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Without a second slash, the whole path is the group here, whereas ARouter finds no group and
     * warns.
     */
    public String getGroup() {
        int end = path.indexOf('/', 1);
        return end > 0 ? path.substring(1, end) : path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Object navigation() {
        return ARouter.getInstance().navigation(null, this);
    }
}
