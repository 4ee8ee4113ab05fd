// Stand-in for Matisse: opens the system image picker and turns its result into a file path.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static Context appContext;
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        // The mime set is ignored, and the picker is always asked for images; Matisse offers only
        // the types given.
        return new SelectionCreator(activity);
    }

    /** The picked file's path; a content uri is copied into cacheDir/matisse first. */
    public static List<String> obtainPathResult(Intent data) {
        // The path comes from the picker's data uri; Matisse's own picker returns its paths in an
        // intent extra instead.
        List<String> paths = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return paths;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return paths;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        File file = new File(appContext.getCacheDir(), "matisse/" + Integer.toHexString(uri.toString().hashCode()) + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            paths.add(file.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            Log.w("Matisse", "Cannot read " + uri, e);
        }
        return paths;
    }
}
