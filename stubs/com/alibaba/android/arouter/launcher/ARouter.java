// Stand-in for ARouter (com.alibaba:arouter-api): the served library finds no route on the JVM.
// Routes are read at init from the @Route annotations of the manifest's activities (kept only in
// the class files: @Route is not retained at run time); a path leads to the activity that
// declares it, with the postcard's extras on the intent.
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

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    public static final String TAG = "ARouter::";
    private static final ARouter INSTANCE = new ARouter();
    private static Application context;
    private static final Map<String, Class<?>> routes = new HashMap<>();

    private ARouter() {
    }

    /**
     * ARouter's own init builds its route table from generated route classes. This stub instead
     * scans the manifest's activities, and calling init again replaces the table.
     */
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
                    String path = routePath(clazz);
                    if (path != null) routes.put(path, clazz);
                } catch (ClassNotFoundException | LinkageError | IOException ignored) {
                    // declared in the manifest but not part of this build
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "ARouter init failed", e);
        }
    }

    private static final String ROUTE = "L" + Route.class.getName().replace('.', '/') + ";";

    /** The path of the class's @Route, read from the RuntimeInvisibleAnnotations of its class file. */
    private static String routePath(Class<?> clazz) throws IOException {
        InputStream raw = clazz.getClassLoader().getResourceAsStream(clazz.getName().replace('.', '/') + ".class");
        if (raw == null) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(raw))) {
            in.skipBytes(8);
            Object[] pool = new Object[in.readUnsignedShort()];
            for (int i = 1; i < pool.length; i++) {
                int tag = in.readUnsignedByte();
                if (tag == 1) {
                    pool[i] = in.readUTF();
                } else if (tag == 5 || tag == 6) {
                    in.skipBytes(8);
                    i++; // a long or a double takes two slots
                } else {
                    in.skipBytes(tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : tag == 15 ? 3 : 4);
                }
            }
            in.skipBytes(6);
            in.skipBytes(2 * in.readUnsignedShort());
            for (int members = 0; members < 2; members++) {
                for (int n = in.readUnsignedShort(); n > 0; n--) {
                    in.skipBytes(6);
                    for (int a = in.readUnsignedShort(); a > 0; a--) {
                        in.skipBytes(2);
                        in.skipBytes(in.readInt());
                    }
                }
            }
            for (int a = in.readUnsignedShort(); a > 0; a--) {
                boolean invisible = "RuntimeInvisibleAnnotations".equals(pool[in.readUnsignedShort()]);
                int length = in.readInt();
                if (!invisible) {
                    in.skipBytes(length);
                    continue;
                }
                for (int n = in.readUnsignedShort(); n > 0; n--) {
                    boolean route = ROUTE.equals(pool[in.readUnsignedShort()]);
                    for (int pairs = in.readUnsignedShort(); pairs > 0; pairs--) {
                        Object element = pool[in.readUnsignedShort()];
                        if (route && "path".equals(element)) {
                            in.skipBytes(1); // the tag 's'
                            return (String) pool[in.readUnsignedShort()];
                        }
                        skipElementValue(in);
                    }
                }
            }
        }
        return null;
    }

    private static void skipElementValue(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        if (tag == 'e') {
            in.skipBytes(4);
        } else if (tag == '@') {
            in.skipBytes(2);
            for (int pairs = in.readUnsignedShort(); pairs > 0; pairs--) {
                in.skipBytes(2);
                skipElementValue(in);
            }
        } else if (tag == '[') {
            for (int n = in.readUnsignedShort(); n > 0; n--) skipElementValue(in);
        } else {
            in.skipBytes(2);
        }
    }

    /**
     * Returns the instance even before init, whereas ARouter's own getInstance throws an
     * InitException.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * A failure to create or run the injector throws here, whereas ARouter's own autowiring
     * catches it and skips that class from then on.
     */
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

    /**
     * Only activity routes are searched, and each call builds a new instance. ARouter's own
     * providers come from a separate index, are cached and get init(context) first.
     */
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
                    + postcard.getGroup() + "]" + (postcard.getExtras().containsKey("url") ? ", url " + postcard.getExtras().getString("url") : ""));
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
