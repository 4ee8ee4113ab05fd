package com.wb.wbs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.GsonUtil;
import com.wb.wbs.activity.VC_ChatActivity;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.activity.WB_SquareInfoActivity;
import com.wb.wbs.activity.WB_UserInfoActivity;
import com.wb.wbs.adapter.CommentAdapter;
import com.wb.wbs.adapter.SquareAdapter;
import com.wb.wbs.adapter.WB_OAdapter;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.dialog.WB_ReleaseDialog;
import com.dl.module_topic.adapter.TopicAdapter;
import com.yy.chat.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Issue 5: home, user info, square, post detail, release and topic, against the backend stand-in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends LocalScreensBase {

    /** A server call as the signed-in user; form values must be plain ASCII. */
    private static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write((form + "&token=" + AppUtil.getLoginResponse().getUserTokenVo().getToken()).getBytes(UTF_8));
        JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject();
        assertEquals(r.toString(), 1000, r.get("code").getAsInt());
        return r;
    }

    private static boolean follows(long id) throws Exception {
        return call("/api/user/get", "id=1&targetId=" + id).getAsJsonObject("data").get("hasRelation").getAsBoolean();
    }

    private static void settle() throws InterruptedException {
        TestUtil.idleMainLooperUntil(() -> false, 150);
    }

    private static void toast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void tap(View root, int id) throws InterruptedException {
        assertTrue(root.findViewById(id).performClick());
        settle();
    }

    private static View row(RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the first reason of the report dialog that is showing; returns the reported user id. */
    private static String reportFirstReason() throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        int before = reports().size();
        ((ViewGroup) d.findViewById(R.id.reportReasons)).getChildAt(0).performClick();
        await(() -> reports().size() > before);
        assertFalse(d.isShowing());
        assertEquals("色情低俗", reports().get(before).get("detail"));
        return reports().get(before).get("toUserId");
    }

    private static List<java.util.Map<String, String>> reports() {
        return server.state().records.getOrDefault("report", List.of());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The server state is shared by the tests of this class, so rows are looked up, not counted. */
    private static int indexOf(SquareAdapter feed, java.util.function.Predicate<CircleListRespone> p) {
        for (int i = 0; i < feed.getData().size(); i++) if (p.test(feed.getData().get(i))) return i;
        throw new AssertionError("no such row");
    }

    @Test
    public void homeCarouselLikeSkipFilterChatAndCard() throws Exception {
        View home = tab(main(), 0);
        RecyclerView rcv = home.findViewById(R.id.oRCV);
        List<UserVo> users = ((WB_OAdapter) rcv.getAdapter()).getData();
        await(() -> users.size() == 5 && rcv.getChildCount() > 0);
        // Three cards share the width: the middle one is the one the buttons act on.
        View middle = rcv.findChildViewUnder(rcv.getWidth() / 2f, rcv.getChildAt(0).getTop() + 10);
        assertEquals(1, rcv.getChildAdapterPosition(middle));
        long centred = users.get(1).getUserId();

        tap(home, R.id.like);
        toast("关注成功");
        assertTrue(follows(centred));
        tap(home, R.id.unlike);
        toast("取消关注");
        assertFalse(follows(centred));

        tap(home, R.id.chat);
        assertEquals(centred, started(ChatActivity.class).getLongExtra("toUserId", 0));
        row(rcv, 0).performClick();
        assertEquals(users.get(0).getUserId(), started(WB_UserInfoActivity.class).getLongExtra("user_id", 0));

        // Page 2 of five users is empty: a toast, the cards stay, paging starts over.
        tap(home, R.id.next);
        toast("获取用户数据失败，请稍后重试");
        assertEquals(5, users.size());
        tap(home, R.id.filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.girl).performClick();
        filter.findViewById(R.id.commitBtn).performClick();
        await(() -> users.size() == 3);
        for (UserVo u : users) assertEquals(2, u.getSex());
    }

    @Test
    public void mainHandsAPendingDownloadOn() throws Exception {
        open(WB_MainActivity.class, new Intent().putExtra("download", true).putExtra("tailId", 7L)
                .putExtra("download_url", server.url() + "/files/post-1.png").putExtra("image_url", "img"));
        Intent download = started(com.wb.wbs.activity.DownloadActivity.class);
        assertEquals(server.url() + "/files/post-1.png", download.getStringExtra("download_url"));
        assertEquals("img", download.getStringExtra("image_url"));
        assertEquals(7L, download.getLongExtra("tailId", 0));
        open(WB_MainActivity.class, new Intent().putExtra("download", true));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void carouselPositionStaysInsideTheList() throws Exception {
        WB_MainActivity main = main();
        tab(main, 0);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBar:0");
        RecyclerView rcv = home.getView().findViewById(R.id.oRCV);
        List<UserVo> users = ((WB_OAdapter) rcv.getAdapter()).getData();
        await(() -> users.size() == 5 && rcv.getChildCount() > 0);
        Field position = home.getClass().getDeclaredField("rcv_position");
        position.setAccessible(true);
        rcv.scrollBy(5000, 0);
        settle();
        assertEquals(3, position.getInt(home));
        tap(home.getView(), R.id.chat);
        assertEquals(users.get(3).getUserId(), started(ChatActivity.class).getLongExtra("toUserId", 0));

        // Past the end (a shorter page came in): like, unlike and chat do nothing.
        position.setInt(home, users.size());
        ShadowToast.reset();
        tap(home.getView(), R.id.like);
        tap(home.getView(), R.id.unlike);
        tap(home.getView(), R.id.chat);
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        for (UserVo u : users) assertFalse(follows(u.getUserId()));
    }

    @Test
    public void userInfoFollowPostsReportAndChat() throws Exception {
        WB_UserInfoActivity info = open(WB_UserInfoActivity.class, new Intent().putExtra("user_id", 2L));
        View root = info.findViewById(android.R.id.content);
        RecyclerView posts = info.findViewById(R.id.circleRCV);
        await(() -> "小雨".equals(text(root, R.id.nick)) && ((SquareAdapter) posts.getAdapter()).getData().size() == 1);
        assertEquals("24岁 · 女 · 杭州", text(root, R.id.info));

        tap(root, R.id.follow);
        await(() -> "已关注".equals(text(root, R.id.follow)));
        assertTrue(follows(2));
        tap(root, R.id.follow);
        await(() -> "关注".equals(text(root, R.id.follow)));
        assertFalse(follows(2));

        tap(root, R.id.more);
        assertEquals("2", reportFirstReason());
        toast("举报成功，我们将跟进处理");

        row(posts, 0).performClick();
        long circleId = ((SquareAdapter) posts.getAdapter()).getData().get(0).getCircleVo().getId();
        assertEquals(circleId, started(WB_SquareInfoActivity.class).getLongExtra("circle_id", 0));
        tap(root, R.id.chat);
        assertEquals(2L, started(VC_ChatActivity.class).getLongExtra("toUserId", 0));
        assertEquals("小雨", WB_DataManager.getINSTANCE().getDaoSession().getWB_UserDao().loadAll().get(0).getNick());
    }

    @Test
    public void squareFeedLikeReportPreviewPagingAndOpen() throws Exception {
        for (int i = 0; i < 15; i++) call("/api/new/circle/add", "type=1&content=post" + i);
        int total = call("/api/new/circle/list", "type=0&pageNum=1&pageSize=99").getAsJsonArray("data").size();
        assertTrue(total > 20 && total < 40); // a page of 20, then a short page
        WB_MainActivity main = main();
        View square = tab(main, 1);
        RecyclerView rcv = square.findViewById(R.id.RCV);
        SquareAdapter feed = (SquareAdapter) rcv.getAdapter();
        await(() -> feed.getData().size() == 20 && rcv.getChildCount() > 0);

        // Like flips the row locally after the server took it: 0 -> 1 -> 0.
        tap(row(rcv, 0), R.id.like_img);
        await(() -> feed.getData().get(0).getCircleVo().isHasLaud());
        assertEquals("1", text(row(rcv, 0), R.id.like_num));
        tap(row(rcv, 0), R.id.like_num);
        await(() -> !feed.getData().get(0).getCircleVo().isHasLaud());
        assertEquals("0", text(row(rcv, 0), R.id.like_num));

        tap(row(rcv, 0), R.id.more);
        toast("不能举报自己哦");
        int other = indexOf(feed, c -> c.getUserVo().getUserId() != 1);
        tap(row(rcv, other), R.id.more);
        assertEquals(String.valueOf(feed.getData().get(other).getUserVo().getUserId()), reportFirstReason());
        tap(row(rcv, indexOf(feed, c -> !c.getCircleResourceVos().isEmpty())), R.id.photo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Scrolling to the end loads page 2; being short, it ends paging.
        rcv.scrollToPosition(feed.getItemCount() - 1);
        await(() -> feed.getData().size() == total);
        rcv.scrollToPosition(feed.getItemCount() - 1);
        settle();
        assertEquals("没有更多了", ((TextView) rcv.findViewWithTag("load_more_text")).getText().toString());
        assertEquals(total, feed.getData().size());

        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) square.findViewById(R.id.refreshLayout)).beginRefreshing();
        await(() -> feed.getData().size() == 20);
        row(rcv, 0).performClick();
        assertEquals(feed.getData().get(0).getCircleVo().getId(),
                started(WB_SquareInfoActivity.class).getLongExtra("circle_id", 0));
    }

    @Test
    public void postDetailCommentsLikeReportAndPreview() throws Exception {
        WB_MainActivity main = main();
        RecyclerView feedRcv = tab(main, 1).findViewById(R.id.RCV);
        SquareAdapter feed = (SquareAdapter) feedRcv.getAdapter();
        await(() -> feed.getData().size() > 0);
        int index = indexOf(feed, c -> c.getUserVo().getUserId() == 2); // 小雨's post: 25 likes, a photo
        CircleListRespone post = feed.getData().get(index);
        for (int i = 0; i < 25; i++) call("/api/new/circle/comment/add", "circleId=" + post.getCircleVo().getId() + "&content=c" + i);
        row(feedRcv, index).performClick();
        WB_SquareInfoActivity detail = open(WB_SquareInfoActivity.class, started(WB_SquareInfoActivity.class));
        RecyclerView rcv = detail.findViewById(R.id.rcv_comment);
        CommentAdapter comments = (CommentAdapter) rcv.getAdapter();
        await(() -> comments.getData().size() == 20);
        View head = row(rcv, 0);
        assertEquals("第一次做的蛋糕，颜值还可以吧", text(head, R.id.content));
        assertEquals("c24", comments.getData().get(0).getContent());

        cn.bingoogolapple.refreshlayout.BGARefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        refresh.beginLoadingMore();
        await(() -> comments.getData().size() == 25);
        EditText input = detail.findViewById(R.id.comment_et);
        input.setText("  ");
        tap(detail.findViewById(android.R.id.content), R.id.send_comment_iv);
        toast("评论内容不能为空");
        input.setText("nice");
        tap(detail.findViewById(android.R.id.content), R.id.send_comment_iv);
        toast("评论成功，请等待审核");
        refresh.endRefreshing();
        refresh.beginRefreshing();
        await(() -> comments.getData().size() == 20 && "nice".equals(comments.getData().get(0).getContent()));

        // Liking in the detail also updates the feed row (RefreshCircle).
        tap(row(rcv, 0), R.id.like_img);
        await(() -> "26".equals(text(head, R.id.like_num)));
        assertEquals(26, feed.getData().get(index).getCircleVo().getLikes());
        assertTrue(feed.getData().get(index).getCircleVo().isHasLaud());

        tap(row(rcv, 0), R.id.photo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail.findViewById(android.R.id.content), R.id.more);
        assertEquals("2", reportFirstReason());
        toast("举报成功，我们将跟进处理");
    }

    @Test
    public void releaseNeedsImageAndTextThenUploadsAndPosts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WB_ReleaseDialog release = open(WB_ReleaseDialog.class, new Intent());
        View root = release.findViewById(android.R.id.content);
        tap(root, R.id.release);
        toast("请选择图片");

        tap(root, R.id.img);
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(release.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.delete).getVisibility());
        tap(root, R.id.release);
        toast("请输入内容~");

        ((EditText) root.findViewById(R.id.content)).setText("hello square");
        tap(root, R.id.release);
        toast("发布成功，审核通过后展示");
        assertTrue(release.isFinishing());
        JsonObject mine = call("/api/new/circle/user/list", "id=1&pageNum=1&pageSize=20")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("hello square", mine.getAsJsonObject("circleVo").get("content").getAsString());
        assertTrue(mine.getAsJsonArray("circleResourceVos").get(0).getAsJsonObject().get("url").getAsString()
                .startsWith(server.url() + "/files/"));
    }

    @Test
    public void topicListReleaseChatBannerAndTeenagerButton() throws Exception {
        String login = GsonUtil.GsonToString(AppUtil.getLoginResponse()).replace("\"hasMallEntrance\":false", "\"hasMallEntrance\":true");
        AppUtil.saveLoginResponse(GsonUtil.GsonToBean(login, LoginResponse.class));
        AppUtil.setTeenagePassword("1234");
        ActivityController<WB_MainActivity> controller = Robolectric.buildActivity(WB_MainActivity.class).setup();
        settle();
        View topic = tab(controller.get(), 2);
        RecyclerView rcv = topic.findViewById(R.id.tRlv);
        TopicAdapter topics = (TopicAdapter) rcv.getAdapter();
        await(() -> topics.getData().size() == 5);
        await(() -> topic.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, topic.findViewById(R.id.ll_close_teenager).getVisibility());

        tap(topic, R.id.releaseTopicTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.sendTv), R.id.sendTv);
        toast("不能发送空白");
        ((EditText) dialog.findViewById(R.id.topicEt)).setText("周末看电影");
        tap(dialog.findViewById(R.id.sendTv), R.id.sendTv);
        toast("话题正在审核，1小时内会完成审核，请稍后");
        tap(topic, R.id.refreshTopicRl);
        await(() -> topics.getData().size() == 6 && "周末看电影".equals(topics.getData().get(0).getContent()));

        row(rcv, 1).performClick();
        Intent chat = null;
        for (long end = System.currentTimeMillis() + 10_000; chat == null && System.currentTimeMillis() < end; settle()) {
            chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(topics.getData().get(1).getMatchUserVo().getUserId(), chat.getLongExtra("toUserId", 0));

        AppUtil.clearTeenagePassword();
        controller.pause().resume();
        assertEquals(View.GONE, topic.findViewById(R.id.ll_close_teenager).getVisibility());
    }
}
