/*
 * Prepares a photo for upload in two steps. getSmallBitmap decodes the photo at a reduced sample
 * size. compressAndSave writes that bitmap as a JPEG under the app cache and returns the file's
 * path.
 */
package com.yy.editinformation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miriria.base_self_innovate.base_.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks picked photos before upload. */
public class PhotoUtils {

    /** The picture at path, sampled down by powers of two while it stays at least 720x1280; null if unreadable. */
    public static Bitmap getSmallBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, with no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Sides are compared by length, so orientation does not matter; e.g. 3000x4000: sample 2
        // gives 1500/2000 and passes, sample 4 gives 750/1000 and fails on 1000 < 1280, so
        // decoding uses 2.
        while (shortSide / (sample * 2) >= 720 && longSide / (sample * 2) >= 1280) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Saves the bitmap as a JPEG in the cache and returns its path; "" when there is none or the write fails. */
    public static String compressAndSave(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(BaseApplication.getINSTANCE().getCacheDir(), "upload");
        // A millisecond file name keeps each save separate in cache/upload.
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80; try-with-resources closes the stream before the path is
            // returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
