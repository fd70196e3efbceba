// Stand-in for ARouter (com.alibaba:arouter-api): the served library finds no route on the JVM.
// Routes are read at init from the @Route annotations of the manifest's activities; a path leads
// to the activity that declares it, with the postcard's extras on the intent.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    public static final String TAG = "ARouter::";
    private static final ARouter INSTANCE = new ARouter();
    private static Application context;
    private static final Map<String, Class<?>> routes = new HashMap<>();

    private ARouter() {
    }

    public static void init(Application application) {
        context = application;
        routes.clear();
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) return;
            for (ActivityInfo info : activities) {
                try {
                    Class<?> clazz = Class.forName(info.name, false, application.getClassLoader());
                    Route route = clazz.getAnnotation(Route.class);
                    if (route != null) routes.put(route.path(), clazz);
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // declared in the manifest but not part of this build
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "ARouter init failed", e);
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        try {
            ISyringe syringe = (ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getConstructor().newInstance();
            syringe.inject(target);
        } catch (ClassNotFoundException ignored) {
            // the target takes no extras
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> clazz : routes.values()) {
            if (service.isAssignableFrom(clazz)) {
                try {
                    return service.cast(clazz.getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    public Object navigation(Context from, Postcard postcard) {
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "], in group ["
                    + postcard.getGroup() + "]");
            return null;
        }
        Context current = from != null ? from : context;
        Intent intent = new Intent(current, destination);
        intent.putExtras(postcard.getExtras());
        if (!(current instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        current.startActivity(intent);
        return null;
    }
}
