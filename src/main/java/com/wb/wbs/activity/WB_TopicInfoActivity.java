/*
 * Shows one topic stored in the local greenDAO database and lets the user toggle whether they have
 * joined it. onCreate sets the data-bound layout, hands it a TopicInfoHandler for clicks, reads
 * the topic id from the intent and loads the topic in init. The join state is kept on the WB_Topic
 * entity and written back with update on each toggle.
 */
package com.wb.wbs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.wbs.R;
import com.wb.wbs.adapter.SquareAdapter;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.data.WB_Topic;
import com.wb.wbs.data.WB_TopicDao;
import com.wb.wbs.databinding.WbActivityTopicInfoBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WB_TopicInfoActivity extends VC_BaseActivity {
    private WB_Topic topic;
    private UserVo user;
    private WbActivityTopicInfoBinding topicInfoBinding;
    private Long topicId;
    private List<ImageView> imageViews = new ArrayList<>();
    private SquareAdapter squareAdapter;
    ArrayList<Object> squares = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicInfoBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_topic_info);
        topicInfoBinding.setTopicHandler(new TopicInfoHandler());
        // Defaults to 0 when the extra is missing, so init then finds a topic only if one is
        // stored with id 0.
        topicId = getIntent().getLongExtra("topicId", 0);
        init();
    }

    private void init() {
        List<WB_Topic> topics = WB_DataManager.getINSTANCE().getDaoSession().getWB_TopicDao().queryBuilder().where(WB_TopicDao.Properties.TopicId.eq(topicId)).list();
        // Takes the first match or null; with null, the views keep their layout defaults and the
        // join button does nothing.
        topic = topics.isEmpty() ? null : topics.get(0);
        user = AppUtil.getLoginResponse().getUserVo();
        if (topic != null) {
            topicInfoBinding.join.setText(topic.getIsJoin() ? "已加入" : "加入");
            topicInfoBinding.title.setText(topic.getTitle());
            // The interaction count is a random number from 0 to 999, drawn again each time the
            // screen is created.
            topicInfoBinding.number.setText(new Random().nextInt(1000) + "人互动");
            imageViews.add(topicInfoBinding.one);
            imageViews.add(topicInfoBinding.two);
            imageViews.add(topicInfoBinding.three);
            imageViews.add(topicInfoBinding.four);
            getData(topicInfoBinding.RCV);
        }
    }

    private void getData(RecyclerView rcv) {
    }

    public class TopicInfoHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.join:
                    if (topic == null) {
                        break;
                    }
                    // Flips the flag in memory, updates the label and persists the change, so
                    // reopening the topic shows the saved state.
                    topic.setIsJoin(!topic.getIsJoin());
                    topicInfoBinding.join.setText(topic.getIsJoin() ? "已加入" : "加入");
                    WB_DataManager.getINSTANCE().getDaoSession().getWB_TopicDao().update(topic);
                    break;
            }
        }
    }
}
