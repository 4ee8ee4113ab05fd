// Stand-in for ARouter: resolves a path through ARouter$$Group$$<group>, starts its activity, runs $$ARouter$$Autowired.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Context appContext;

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        // ARouter's init also loads route indexes; here each group loads by class name on its
        // first lookup.
        appContext = application;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the generated <Class>$$ARouter$$Autowired of the target's class and of its superclasses. */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                ((ISyringe) Class.forName(c.getName() + "$$ARouter$$Autowired").getConstructor().newInstance()).inject(target);
            } catch (ReflectiveOperationException e) {
                // This class has no @Autowired fields.
            }
        }
    }

    /** Providers: none is registered. */
    public <T> T navigation(Class<? extends T> service) {
        // This stub always returns null, while ARouter returns the IProvider registered for the
        // class.
        return null;
    }

    public Object navigation(Context context, Postcard postcard) {
        // No interceptor, degrade service or callback runs here, and an unknown path only logs a
        // warning.
        RouteMeta meta = find(postcard.getPath());
        if (meta == null) {
            Log.w("ARouter::", "There is no route match the path [" + postcard.getPath() + "]");
            return null;
        }
        Context from = context != null ? context : appContext;
        Intent intent = new Intent(from, meta.getDestination()).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }

    private synchronized RouteMeta find(String path) {
        int slash = path != null && path.startsWith("/") ? path.indexOf('/', 1) : -1;
        if (slash < 2) {
            return null;
        }
        String group = path.substring(1, slash);
        if (loadedGroups.add(group)) {
            try {
                ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                        .getConstructor().newInstance()).loadInto(routes);
            } catch (ReflectiveOperationException e) {
                // Unknown group: no route.
            }
        }
        return routes.get(path);
    }
}
