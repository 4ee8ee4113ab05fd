/*
 * Chains a centre crop and then corner rounding into one Glide transformation, so the corners are
 * rounded on the cropped image. The dp radius is converted to pixels for the given context before
 * Glide receives it.
 */
package com.wb.wbs.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.miriria.base_self_innovate.util.ScreenUtil;

/** Glide transformation: centre crop with rounded corners (radius in dp). */
public class GlideImgUtil extends MultiTransformation<Bitmap> {

    public GlideImgUtil(Context context, int radiusDp) {
        super(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(context, radiusDp)));
    }
}
