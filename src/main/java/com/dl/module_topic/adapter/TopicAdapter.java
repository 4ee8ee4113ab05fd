package com.dl.module_topic.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.miriria.base_self_innovate.model.OnlineResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.wb.wbs.R;
import com.wb.wbs.adapter.SquareAdapter;

/** Topic feed rows: dataType 1 is a user online now, any other a topic by its matchUserVo. */
public class TopicAdapter extends BGARecyclerViewAdapter<OnlineResponse> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OnlineResponse model) {
        boolean online = model.getDataType() == 1;
        UserVo user = online ? model.getOnlineUserVo() : model.getMatchUserVo();
        helper.setText(R.id.topicNick, user == null ? "" : user.getNick());
        SquareAdapter.showFace(helper.getImageView(R.id.topicFace), user);
        helper.setText(R.id.topicContent, online ? "正在线上，快来打个招呼吧" : model.getContent());
        helper.setText(R.id.topicTag, online ? "在线" : "聊聊");
    }
}
