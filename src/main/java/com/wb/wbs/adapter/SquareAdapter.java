/*
 * Binds a post card from a CircleListRespone: the author's nick and face, the post time and text,
 * at most one image, and the like state and counts. showFace is static so that comment rows and
 * the profile header draw faces the same way. Implementing LoadMoreModule is what gives instances
 * the getLoadMoreModule used for paging.
 */
package com.wb.wbs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.CircleVo;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.wb.wbs.R;

public class SquareAdapter extends BaseQuickAdapter<CircleListRespone, BaseViewHolder> implements LoadMoreModule {

    public SquareAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The user's round face; the placeholder while it loads and when there is no user or face. */
    public static void showFace(ImageView face, UserVo user) {
        Glide.with(face).load(user == null ? null : user.getFace()).placeholder(R.drawable.face_placeholder).circleCrop().into(face);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleListRespone item) {
        // A post with no author shows an empty nick; circleVo, by contrast, must be present.
        holder.setText(R.id.nick, item.getUserVo() == null ? "" : item.getUserVo().getNick());
        showFace(holder.getView(R.id.headPhoto), item.getUserVo());
        CircleVo circleVo = item.getCircleVo();
        holder.setText(R.id.time, circleVo.getTimeStr());
        holder.setText(R.id.content, circleVo.getContent());
        ImageView photo = holder.getView(R.id.photo);
        // Only the first attached resource is shown, even when a post has several.
        if (item.getCircleResourceVos() != null && item.getCircleResourceVos().size() > 0) {
            holder.setGone(R.id.photo, false);
            Glide.with(photo).load(item.getCircleResourceVos().get(0).getUrl()).centerCrop().into(photo);
        } else {
            // Clears any pending or earlier image before hiding, so a recycled row can't show
            // another post's picture when it is reused.
            Glide.with(photo).clear(photo);
            holder.setGone(R.id.photo, true);
        }
        // The filled heart shows when the current user has already liked the post.
        holder.setImageResource(R.id.like_img, circleVo.isHasLaud() ? R.drawable.like_s : R.drawable.like_n);
        holder.setText(R.id.like_num, String.valueOf(circleVo.getLikes()));
        holder.setText(R.id.comment_num, String.valueOf(circleVo.getComments()));
    }
}
