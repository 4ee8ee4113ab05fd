/*
 * Covers the messages tab, the local chat stored in the DAO session, the topic info page and the
 * web page activity, all running signed in as user 1. Chats are stored locally: sending from
 * VC_ChatActivity writes a VC_Chat row, and the messages tab groups the stored rows by partner.
 * The tab is refreshed by a "refresh_message" broadcast or by rebuilding its view. Topic joins are
 * checked by reading the topic back from the database, and web pages by the URL the WebView last
 * loaded.
 */
package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.wb.wbs.data.WB_Topic;
import com.wb.wbs.dialog.VC_ReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Messages tab, local chat, topic info, web page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesChatTest extends LocalScreensBase {

    @Test
    public void chatFromUserInfoIsStoredAndListedOnTheMessagesTab() throws Exception {
        View tab = tab(main(), 3);
        // With no stored chats the tab shows its empty placeholder.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noMsg).getVisibility());
        // User info is opened by its route path, the same way other modules reach it.
        ARouter.getInstance().build("/app/user_info_activity").withLong("user_id", 2).navigation();
        WB_UserInfoActivity info = open(WB_UserInfoActivity.class);
        await(() -> "小雨".equals(text(info, R.id.nick)));
        click(info, R.id.chat);
        ActivityController<VC_ChatActivity> c = Robolectric.buildActivity(VC_ChatActivity.class, started(VC_ChatActivity.class)).setup();
        VC_ChatActivity chat = c.get();
        assertEquals("小雨", text(chat, R.id.nick));
        EditText edit = chat.findViewById(R.id.edit);
        edit.setText("   ");
        click(chat, R.id.send);
        assertToast("请输入内容");
        // A blank message is refused; the spaces around real text are trimmed before the message
        // is listed and stored.
        edit.setText(" 周末有空吗 ");
        click(chat, R.id.send);
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chatRCV)).getAdapter().getItemCount());
        assertEquals("周末有空吗", db().getVC_ChatDao().loadAll().get(0).getContent());
        click(chat, R.id.more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VC_ReportDialog && ShadowDialog.getLatestDialog().isShowing());

        // Closing the chat and running a frame lets the messages tab reload, so the placeholder
        // goes away and the new row appears.
        c.pause().stop().destroy();
        frame();
        assertEquals(View.GONE, tab.findViewById(R.id.noMsg).getVisibility());
        View row = ((RecyclerView) tab.findViewById(R.id.msgRCV)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周末有空吗", text(row, R.id.content));
        row.performClick();
        // The row reopens the chat, which loads the one stored message again.
        chat = open(VC_ChatActivity.class);
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chatRCV)).getAdapter().getItemCount());
    }

    @Test
    public void messagesAreGroupedByPartnerNewestGroupFirst() throws Exception {
        View tab = tab(main(), 3);
        String[] nicks = {"小雨", "老周", "小雨", "糖糖"};
        for (int i = 0; i < 4; i++) {
            // Rows m0 to m3 are inserted in order, and 小雨 gets two of them, m0 and m2.
            db().getVC_ChatDao().insert(new VC_Chat(null, 1, null, i, nicks[i], null, "m" + i, 0, 1, 1, true));
        }
        // The broadcast makes the tab reload from the database.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("refresh_message"));
        frame();
        List<List<VC_Chat>> groups = ((VC_MsgAdapter) ((RecyclerView) tab.findViewById(R.id.msgRCV)).getAdapter()).getData();
        // The assertions expect three groups ordered 糖糖, 老周, 小雨, with 小雨's two rows kept in insert
        // order (m0, then m2).
        assertEquals(3, groups.size());
        assertEquals("糖糖", groups.get(0).get(0).getToUserNick());
        assertEquals("老周", groups.get(1).get(0).getToUserNick());
        assertEquals("m0", groups.get(2).get(0).getContent());
        assertEquals("m2", groups.get(2).get(1).getContent());
    }

    @Test
    public void messagesTabListsTheNewestChatsOnceWhenItsViewIsRebuilt() throws Exception {
        List<VC_Chat> chats = new ArrayList<>();
        // 100 rows with 老周 are inserted, then one row with 糖糖 as the newest.
        for (int i = 0; i < 100; i++) chats.add(new VC_Chat(null, 1, null, 3, "老周", null, "m" + i, 0, 1, 1, true));
        chats.add(new VC_Chat(null, 1, null, 4, "糖糖", null, "newest", 0, 1, 1, true));
        db().getVC_ChatDao().insertInTx(chats);
        WB_MainActivity main = main();
        tab(main, 3);
        // Rebuilding the view reloads the list; there must still be two groups, so the rows are
        // not added twice.
        View tab = rebuildView(main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBar:3"));
        List<List<VC_Chat>> groups = ((VC_MsgAdapter) ((RecyclerView) tab.findViewById(R.id.msgRCV)).getAdapter()).getData();
        assertEquals(2, groups.size());
        assertEquals("newest", groups.get(0).get(0).getContent());
        // 老周's group is in insert order, ending with m99.
        assertEquals("m99", groups.get(1).get(groups.get(1).size() - 1).getContent());
    }

    @Test
    public void topicInfoJoinTogglesAndIsSaved() {
        WB_Topic topic = new WB_Topic(null, 7, "周末去哪儿", "", "", false);
        db().getWB_TopicDao().insert(topic);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WB_TopicInfoActivity.class).putExtra("topicId", 7L);
        WB_TopicInfoActivity info = Robolectric.buildActivity(WB_TopicInfoActivity.class, intent).setup().get();
        assertEquals("周末去哪儿", text(info, R.id.title));
        click(info, R.id.join);
        assertEquals("已加入", text(info, R.id.join));
        // Clearing the session drops its cached entities, so the load reads the saved row and not
        // the in-memory object.
        db().clear();
        assertTrue(db().getWB_TopicDao().load(topic.getId()).getIsJoin());
    }

    @Test
    public void webPageTitleFollowsTheUrlAndThePageLoads() {
        // The title is derived from the URL, and the page must be loaded with exactly the URL that
        // was passed in.
        assertEquals("用户协议", web("http://agreement.example/yonghuxieyi.html?name="));
        assertEquals("隐私政策", web(server.url() + "/files/banner-1.png"));
    }

    private static String web(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VC_WebActivity.class).putExtra("url", url);
        VC_WebActivity web = Robolectric.buildActivity(VC_WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        return text(web, R.id.title);
    }
}
