/*
 * The banner library calls displayImage for each slide; Glide gets the path as is, and the
 * application context keeps the load from being tied to one activity.
 */
package com.yy.editinformation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads a banner slide with Glide, cropped to fill it. */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).centerCrop().into(imageView);
    }
}
