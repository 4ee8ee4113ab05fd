// Stand-in for ARouter: resolves a path through ARouter$$Group$$<group>, starts its activity, runs $$ARouter$$Autowired.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String GROUP_PREFIX = "com.alibaba.android.arouter.routes.ARouter$$Group$$";
    private static final String AUTOWIRED_SUFFIX = "$$ARouter$$Autowired";

    private static final ARouter INSTANCE = new ARouter();
    private static volatile Context appContext;

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();
    private final Set<String> noSyringe = new HashSet<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public Postcard build(String path) {
        String group = null;
        if (path != null && path.startsWith("/") && path.indexOf('/', 1) > 1) {
            group = path.substring(1, path.indexOf('/', 1));
        } else {
            Log.w(TAG, "Extract the default group failed, the path must be like '/group/name': " + path);
        }
        return new Postcard(path, group);
    }

    /** Copies the extras of the target's intent into its fields through its generated syringes. */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            ISyringe syringe = syringe(c.getName());
            if (syringe != null) {
                syringe.inject(target);
            }
        }
    }

    /** Provider lookup: no providers are registered, as with an empty route index. */
    public <T> T navigation(Class<? extends T> service) {
        if (!IProvider.class.isAssignableFrom(service)) {
            Log.w(TAG, "Not a provider: " + service.getName());
        }
        return null;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteMeta meta = find(postcard.getPath(), postcard.getGroup());
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            return null;
        }
        if (meta.getType() != RouteType.ACTIVITY) {
            Log.w(TAG, "Route type not supported: " + meta.getType());
            return null;
        }
        final Context from = context != null ? context : applicationContext();
        if (from == null) {
            Log.w(TAG, "No context to navigate to " + postcard.getPath());
            return null;
        }
        final Intent intent = new Intent(from, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        intent.addFlags(postcard.getFlags());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (requestCode >= 0 && from instanceof Activity) {
                    ((Activity) from).startActivityForResult(intent, requestCode);
                } else {
                    from.startActivity(intent);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return null;
    }

    private synchronized RouteMeta find(String path, String group) {
        if (path == null || group == null) {
            return null;
        }
        if (!loadedGroups.contains(group)) {
            loadedGroups.add(group);
            try {
                IRouteGroup routeGroup = (IRouteGroup) Class.forName(GROUP_PREFIX + group).getConstructor().newInstance();
                routeGroup.loadInto(routes);
            } catch (ClassNotFoundException e) {
                // Unknown group: the lookup below finds nothing.
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "Cannot load route group " + group, e);
            }
        }
        return routes.get(path);
    }

    private synchronized ISyringe syringe(String className) {
        ISyringe syringe = syringes.get(className);
        if (syringe == null && !noSyringe.contains(className)) {
            try {
                syringe = (ISyringe) Class.forName(className + AUTOWIRED_SUFFIX).getConstructor().newInstance();
                syringes.put(className, syringe);
            } catch (ReflectiveOperationException e) {
                noSyringe.add(className);
            }
        }
        return syringe;
    }

    private static Context applicationContext() {
        if (appContext == null) {
            // Not initialised: use the running application, as the process has exactly one.
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    appContext = ((Application) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "No application context", e);
            }
        }
        return appContext;
    }
}
