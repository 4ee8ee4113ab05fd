/*
 * Supplies the banner's images through Glide: each call picks the slide's image source and loads
 * it into the given ImageView.
 */
package com.miriria.base_self_innovate.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.model.vo.BannerVo;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner slide with Glide: a BannerVo's imageUrl, or the path itself (URL, file, resource id).
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path instanceof BannerVo ? ((BannerVo) path).getImageUrl() : path;
        // CENTER_CROP fills the slide and crops the overflow instead of leaving empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(source).into(imageView);
    }
}
