package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wb.wbs.activity.VC_ChatActivity;
import com.wb.wbs.activity.VC_WebActivity;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.activity.WB_TopicInfoActivity;
import com.wb.wbs.activity.WB_UserInfoActivity;
import com.wb.wbs.adapter.VC_MsgAdapter;
import com.wb.wbs.data.VC_Chat;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.data.WB_Topic;
import com.wb.wbs.dialog.VC_ReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Issue 6 jobs 1, 2, 7, 8: messages tab, local chat, topic info, web page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesChatTest extends LocalScreensBase {

    @Test
    public void chatFromUserInfoIsStoredAndListedOnTheMessagesTab() throws Exception {
        WB_MainActivity main = main();
        View tab = tab(main, 3);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noMsg).getVisibility());

        ARouter.getInstance().build("/app/user_info_activity").withLong("user_id", 2).navigation();
        WB_UserInfoActivity info = Robolectric.buildActivity(WB_UserInfoActivity.class, started(WB_UserInfoActivity.class)).setup().get();
        await(() -> "小雨".equals(text(info, R.id.nick)));
        click(info, R.id.chat);
        ActivityController<VC_ChatActivity> controller = Robolectric.buildActivity(VC_ChatActivity.class, started(VC_ChatActivity.class)).setup();
        VC_ChatActivity chat = controller.get();
        assertEquals("小雨", text(chat, R.id.nick));

        EditText edit = chat.findViewById(R.id.edit);
        edit.setText("   ");
        click(chat, R.id.send);
        assertToast("请输入内容");
        edit.setText(" 周末有空吗 ");
        click(chat, R.id.send);
        assertEquals("", edit.getText().toString());
        RecyclerView messages = chat.findViewById(R.id.chatRCV);
        assertEquals(1, messages.getAdapter().getItemCount());
        List<VC_Chat> stored = WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao().loadAll();
        assertEquals("周末有空吗", stored.get(0).getContent());
        assertEquals(2, stored.get(0).getToUserId());
        assertEquals(1, stored.get(0).getUserId());

        click(chat, R.id.more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VC_ReportDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Leaving the chat broadcasts refresh_message: the tab lists the partner.
        controller.pause().stop().destroy();
        frame();
        RecyclerView list = tab.findViewById(R.id.msgRCV);
        assertEquals(View.GONE, tab.findViewById(R.id.noMsg).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨", text(row, R.id.nick));
        assertEquals("周末有空吗", text(row, R.id.content));

        row.performClick();
        Intent again = started(VC_ChatActivity.class);
        assertEquals(2, again.getLongExtra("toUserId", 0));
        chat = Robolectric.buildActivity(VC_ChatActivity.class, again).setup().get();
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chatRCV)).getAdapter().getItemCount());
    }

    @Test
    public void messagesAreGroupedByPartnerNewestGroupFirst() throws Exception {
        View tab = tab(main(), 3);
        String[][] rows = {{"2", "小雨", "a"}, {"3", "老周", "b"}, {"2", "小雨", "c"}, {"4", "糖糖", "d"}};
        for (String[] r : rows) {
            WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao()
                    .insert(new VC_Chat(null, 1, null, Long.parseLong(r[0]), r[1], null, r[2], 0, 1, 1, true));
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("refresh_message"));
        shadowOf(Looper.getMainLooper()).idle();

        List<List<VC_Chat>> groups = ((VC_MsgAdapter) ((RecyclerView) tab.findViewById(R.id.msgRCV)).getAdapter()).getData();
        assertEquals(3, groups.size());
        assertEquals("糖糖", groups.get(0).get(0).getToUserNick());
        assertEquals("老周", groups.get(1).get(0).getToUserNick());
        assertEquals("小雨", groups.get(2).get(0).getToUserNick());
        assertEquals("a", groups.get(2).get(0).getContent());
        assertEquals("c", groups.get(2).get(1).getContent());
    }

    @Test
    public void topicInfoJoinTogglesAndIsSaved() {
        WB_Topic topic = new WB_Topic(null, 7, "周末去哪儿", "", "", false);
        WB_DataManager.getINSTANCE().getDaoSession().getWB_TopicDao().insert(topic);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WB_TopicInfoActivity.class).putExtra("topicId", 7L);
        WB_TopicInfoActivity info = Robolectric.buildActivity(WB_TopicInfoActivity.class, intent).setup().get();
        assertEquals("周末去哪儿", text(info, R.id.title));
        assertEquals("加入", text(info, R.id.join));

        click(info, R.id.join);
        assertEquals("已加入", text(info, R.id.join));
        WB_DataManager.getINSTANCE().getDaoSession().clear();
        assertTrue(WB_DataManager.getINSTANCE().getDaoSession().getWB_TopicDao().load(topic.getId()).getIsJoin());
        info = Robolectric.buildActivity(WB_TopicInfoActivity.class, intent).setup().get();
        assertEquals("已加入", text(info, R.id.join));
    }

    @Test
    public void webPageTitleFollowsTheUrlAndThePageLoads() {
        String agreement = "http://agreement.example/yonghuxieyi.html?name=";
        VC_WebActivity web = web(agreement);
        assertEquals("用户协议", text(web, R.id.title));
        web = web(server.url() + "/files/banner-1.png");
        assertEquals("隐私政策", text(web, R.id.title));
        click(web, R.id.back);
        assertTrue(web.isFinishing());
    }

    private static VC_WebActivity web(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VC_WebActivity.class).putExtra("url", url);
        VC_WebActivity web = Robolectric.buildActivity(VC_WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        return web;
    }
}
