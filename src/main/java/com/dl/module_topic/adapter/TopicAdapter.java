package com.dl.module_topic.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.model.OnlineResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.wb.wbs.R;

/** Topic feed rows: dataType 1 is a user online now, any other a topic by its matchUserVo. */
public class TopicAdapter extends BGARecyclerViewAdapter<OnlineResponse> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OnlineResponse model) {
        boolean online = model.getDataType() == 1;
        UserVo user = online ? model.getOnlineUserVo() : model.getMatchUserVo();
        ImageView face = helper.getImageView(R.id.topicFace);
        if (user != null) {
            helper.setText(R.id.topicNick, user.getNick());
            Glide.with(face).load(user.getFace()).placeholder(R.drawable.app5_face_placeholder).circleCrop().into(face);
        } else {
            helper.setText(R.id.topicNick, "");
            face.setImageResource(R.drawable.app5_face_placeholder);
        }
        helper.setText(R.id.topicContent, online ? "正在线上，快来打个招呼吧" : model.getContent());
        helper.setText(R.id.topicTag, online ? "在线" : "聊聊");
    }
}
