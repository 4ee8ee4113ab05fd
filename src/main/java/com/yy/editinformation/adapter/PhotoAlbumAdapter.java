/*
 * Each item is an image location handed straight to Glide, which center-crops it into photo_img.
 * The load is started from the row view, so it follows the lifecycle of the screen that holds that
 * view.
 */
package com.yy.editinformation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

import java.util.List;

/** The photos of the user's album (rcv_photo_item). */
public class PhotoAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAlbumAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(holder.itemView).load(item).centerCrop().into((ImageView) holder.getView(R.id.photo_img));
    }
}
