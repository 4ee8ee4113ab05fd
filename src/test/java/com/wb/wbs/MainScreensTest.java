/*
 * Exercises the main screens while signed in as user 1: the home carousel, the square feed and its
 * recreation, user info, post detail, releasing a post and the topic tab. call() posts forms
 * straight to the server with the current token, both to seed data and to read back server state,
 * such as follows(), independently of the UI. UI steps go through tap(), row() and open(), which
 * settle the looper for 150 ms after acting. toast() waits for an exact text and then clears it,
 * so each step is checked against its own toast. Because the tests share the server state, rows
 * are found by content with indexOf() and not by a fixed position.
 */
package com.wb.wbs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dl.module_topic.adapter.TopicAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.wbs.activity.DownloadActivity;
import com.wb.wbs.activity.VC_ChatActivity;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.activity.WB_SquareInfoActivity;
import com.wb.wbs.activity.WB_UserInfoActivity;
import com.wb.wbs.adapter.CommentAdapter;
import com.wb.wbs.adapter.SquareAdapter;
import com.wb.wbs.adapter.WB_OAdapter;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.dialog.WB_ReleaseDialog;
import com.wb.wbs.fragment.WB_TFragment;
import com.yy.chat.activity.ChatActivity;
import com.yy.editinformation.utils.GG_TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Home, user info, square, post detail, release and topic, signed in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends LocalScreensBase {

    /**
     * Appends the token of the current login to every form, and treats any code other than 1000 as
     * a failure, putting the whole response in the message.
     */
    private static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write((form + "&token=" + AppUtil.getLoginResponse().getUserTokenVo().getToken()).getBytes(UTF_8));
        JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject();
        assertEquals(r.toString(), 1000, r.get("code").getAsInt());
        return r;
    }

    /**
     * Reads hasRelation from user 1's view of the target, so the follow state is checked on the
     * server and not on screen.
     */
    private static boolean follows(long id) throws Exception {
        return call("/api/user/get", "id=1&targetId=" + id).getAsJsonObject("data").get("hasRelation").getAsBoolean();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static void settle() throws InterruptedException {
        idleUntil(() -> false, 150);
    }

    private static void toast(String text) throws InterruptedException {
        // Reset after the match, so the next toast() cannot be satisfied by this same text.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void tap(View root, int id) throws InterruptedException {
        assertTrue(root.findViewById(id).performClick());
        settle();
    }

    /**
     * Scrolling first makes the row bound; findViewHolderForAdapterPosition gives null for a
     * position with no bound holder.
     */
    private static View row(RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the first reason of the showing report dialog; returns the reported user id. */
    private static String report() throws InterruptedException {
        // The count is taken before the click, so the new record is the one at index before, even
        // if earlier tests already filed reports.
        int before = reports().size();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.reportReasons)).getChildAt(0).performClick();
        await(() -> reports().size() > before);
        assertEquals("色情低俗", reports().get(before).get("detail"));
        return reports().get(before).get("toUserId");
    }

    private static List<Map<String, String>> reports() {
        // Before any report is filed the server has no "report" list, and an empty list stands in
        // for it.
        return server.state().records.getOrDefault("report", List.of());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Whether the placeholder word is drawn: one that goes with a hidden button is 0 by 0. */
    private static boolean wordShown(View root, String word) {
        // A view hidden together with its button keeps its text but is laid out 0 wide, so width
        // and not a text match decides.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> v.getWidth() > 0);
    }

    /** Rows are looked up, not counted: the tests of this class share the server state. */
    private static int indexOf(SquareAdapter feed, Predicate<CircleListRespone> p) {
        // Has no upper bound: if no row matches, get() throws and the test fails.
        for (int i = 0; ; i++) if (p.test(feed.getData().get(i))) return i;
    }

    @Test
    public void homeCarousel() throws Exception {
        WB_MainActivity main = main();
        View home = tab(main, 0);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBar:0");
        RecyclerView rcv = home.findViewById(R.id.oRCV);
        List<UserVo> users = ((WB_OAdapter) rcv.getAdapter()).getData();
        // Five users load, and the list must have drawn children before the centred card can be
        // read.
        await(() -> users.size() == 5 && rcv.getChildCount() > 0);
        long centred = users.get(1).getUserId(); // the middle of three cards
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

        // Position bounds: the end of the list, then past it (like, unlike and chat do nothing).
        Field position = fragment.getClass().getDeclaredField("rcv_position");
        position.setAccessible(true);
        rcv.scrollBy(5000, 0);
        settle();
        // Scrolling far to the end leaves the centre at index 3 of the five cards (cards 2, 3 and
        // 4 on screen), the last index a card can be centred at.
        assertEquals(3, position.getInt(fragment));
        // Index 5 is past the last card (4), so the three buttons must show no toast and start no
        // activity.
        position.setInt(fragment, 5);
        for (int id : new int[]{R.id.like, R.id.unlike, R.id.chat}) tap(home, id);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());

        tap(home, R.id.filter); // a new filter starts again from page 1
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(filter, R.id.girl);
        tap(filter, R.id.commitBtn);
        // Choosing girl and committing reloads from page 1, leaving three users, all of sex 2.
        await(() -> users.size() == 3);
        for (UserVo u : users) assertEquals(2, u.getSex());
        tap(home, R.id.next); // page 2 is empty: toast, the cards stay
        toast("获取用户数据失败，请稍后重试");
        assertEquals(3, users.size());
    }

    @Test
    public void squareTabSurvivesRecreationWithItsOnePage() throws Exception {
        ActivityController<WB_MainActivity> controller = mainController();
        // After recreation the tab fragments are re-added from saved state, and the square tab
        // must still build its single pager page.
        controller.recreate(); // the bar drops the restored tabs, the messages tab before it had a view
        tab(controller.get(), 1);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        Fragment restored = new WB_TFragment(); // its pager's square is re-created from the saved state
        // A new fragment built from tab 1's saved state, then rebuilt, reproduces a restore; the
        // pager must still hold exactly one page and the feed must still load.
        restored.setInitialSavedState(fragments.saveFragmentInstanceState(fragments.findFragmentByTag("EasyNavigationBar:1")));
        fragments.beginTransaction().add(android.R.id.content, restored).commitNow();
        View square = rebuildView(restored);
        assertEquals(1, ((ViewPager) square.findViewById(R.id.squareViewPager)).getAdapter().getCount());
        SquareAdapter feed = (SquareAdapter) ((RecyclerView) square.findViewById(R.id.RCV)).getAdapter();
        await(() -> !feed.getData().isEmpty());
    }

    @Test
    public void mainHandsAPendingDownloadOn() throws Exception {
        // A pending download in the start intent is passed on to DownloadActivity with its URL,
        // image and tailId unchanged.
        open(WB_MainActivity.class, new Intent().putExtra("download", true).putExtra("tailId", 7L)
                .putExtra("download_url", "http://x/a.apk").putExtra("image_url", "img"));
        Intent download = started(DownloadActivity.class);
        assertEquals("http://x/a.apk", download.getStringExtra("download_url"));
        assertEquals("img", download.getStringExtra("image_url"));
        assertEquals(7L, download.getLongExtra("tailId", 0));
        // With the download flag but no URL, main starts nothing.
        open(WB_MainActivity.class, new Intent().putExtra("download", true));
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void userInfo() throws Exception {
        WB_UserInfoActivity info = open(WB_UserInfoActivity.class, new Intent().putExtra("user_id", 2L));
        View root = info.findViewById(android.R.id.content);
        RecyclerView posts = info.findViewById(R.id.circleRCV);
        await(() -> "小雨".equals(text(root, R.id.nick)) && ((SquareAdapter) posts.getAdapter()).getData().size() == 1);
        // The expected age comes from the same utility with the same birth time, so the assertion
        // does not depend on today's date.
        assertEquals(GG_TimeUtil.getAgeFromBirthTime(796665600000L) + "岁 · 女 · 杭州", text(root, R.id.info));
        View post = row(posts, 0); // like and report are the square's and the title bar's
        // On a user page the post row hides its like and more buttons, and wordShown confirms
        // their captions are not drawn either.
        assertFalse(post.findViewById(R.id.like_img).isShown() || post.findViewById(R.id.more).isShown());
        assertFalse(wordShown(post, "点赞") || wordShown(post, "举报"));
        // Each tap flips both the button text and the server relation, which is checked after each
        // step.
        tap(root, R.id.follow);
        await(() -> "已关注".equals(text(root, R.id.follow)));
        assertTrue(follows(2));
        tap(root, R.id.follow);
        await(() -> "关注".equals(text(root, R.id.follow)));
        assertFalse(follows(2));
        tap(root, R.id.more);
        assertEquals("2", report());
        toast("举报成功，我们将跟进处理");
        row(posts, 0).performClick();
        started(WB_SquareInfoActivity.class);
        tap(root, R.id.chat);
        assertEquals(2L, started(VC_ChatActivity.class).getLongExtra("toUserId", 0));
        // The profile that was opened was also stored in the local WB_User table.
        assertEquals("小雨", WB_DataManager.getINSTANCE().getDaoSession().getWB_UserDao().loadAll().get(0).getNick());
    }

    @Test
    public void squareFeed() throws Exception {
        // Fifteen new posts push the total past one page of 20, so a short second page exists.
        for (int i = 0; i < 15; i++) call("/api/new/circle/add", "type=1&content=p" + i);
        int total = call("/api/new/circle/list", "type=0&pageNum=1&pageSize=99").getAsJsonArray("data").size();
        // The 99-row request returns everything at once; between 21 and 39 rows means exactly page
        // 1 of 20 and a short page 2.
        assertTrue(total > 20 && total < 40); // a page of 20, then a short page
        View square = tab(main(), 1);
        RecyclerView rcv = square.findViewById(R.id.RCV);
        SquareAdapter feed = (SquareAdapter) rcv.getAdapter();
        await(() -> feed.getData().size() == 20 && rcv.getChildCount() > 0);
        View first = row(rcv, 0);
        // The count only changes once the server has accepted the like, hence the awaits; either
        // the heart or the number toggles it.
        tap(first, R.id.like_img); // flips after the server took it: 0 -> 1 -> 0
        await(() -> "1".equals(text(first, R.id.like_num)));
        tap(first, R.id.like_num);
        await(() -> "0".equals(text(first, R.id.like_num)));
        // The first row is expected to be user 1's own post, so reporting it is refused with a
        // toast.
        tap(first, R.id.more);
        toast("不能举报自己哦");
        int other = indexOf(feed, c -> c.getUserVo().getUserId() != 1);
        tap(row(rcv, other), R.id.more);
        assertEquals(String.valueOf(feed.getData().get(other).getUserVo().getUserId()), report());
        tap(row(rcv, indexOf(feed, c -> !c.getCircleResourceVos().isEmpty())), R.id.photo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Reaching the last row loads page 2; because it holds fewer than 20 rows, paging stops
        // and the footer shows its end text.
        row(rcv, feed.getItemCount() - 1); // page 2 is short: paging ends
        await(() -> feed.getData().size() == total);
        assertEquals("没有更多了", ((TextView) row(rcv, feed.getItemCount() - 1).findViewWithTag("load_more_text")).getText().toString());
        ((BGARefreshLayout) square.findViewById(R.id.refreshLayout)).beginRefreshing();
        await(() -> feed.getData().size() == 20);
        row(rcv, 0).performClick();
        assertEquals(feed.getData().get(0).getCircleVo().getId(), started(WB_SquareInfoActivity.class).getLongExtra("circle_id", 0));
    }

    @Test
    public void postDetail() throws Exception {
        RecyclerView feedRcv = tab(main(), 1).findViewById(R.id.RCV);
        SquareAdapter feed = (SquareAdapter) feedRcv.getAdapter();
        await(() -> feed.getData().size() > 0);
        // User 2's post is picked because it carries a photo and 25 likes; the 25 comments added
        // next fill one page of 20 and then 5 more.
        int index = indexOf(feed, c -> c.getUserVo().getUserId() == 2); // 25 likes, a photo
        for (int i = 0; i < 25; i++) call("/api/new/circle/comment/add", "circleId=" + feed.getData().get(index).getCircleVo().getId() + "&content=c" + i);
        row(feedRcv, index).performClick();
        // The intent the feed row started is replayed to build the detail screen.
        WB_SquareInfoActivity detail = open(WB_SquareInfoActivity.class, started(WB_SquareInfoActivity.class));
        View root = detail.findViewById(android.R.id.content);
        RecyclerView rcv = detail.findViewById(R.id.rcv_comment);
        List<?> comments = ((CommentAdapter) rcv.getAdapter()).getData();
        await(() -> comments.size() == 20);
        // Row 0 of the comment list is the post itself, and its more button is hidden.
        View head = row(rcv, 0);
        assertEquals("第一次做的蛋糕，颜值还可以吧", text(head, R.id.content));
        assertTrue(wordShown(head, "点赞") && !wordShown(head, "举报")); // its more is hidden
        BGARefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        refresh.beginLoadingMore();
        await(() -> comments.size() == 25);

        EditText input = root.findViewById(R.id.comment_et);
        input.setText(" ");
        // A comment of a single space is rejected, so the text is evidently trimmed before the
        // empty check.
        tap(root, R.id.send_comment_iv);
        toast("评论内容不能为空");
        input.setText("nice");
        tap(root, R.id.send_comment_iv);
        toast("评论成功，请等待审核");
        refresh.beginRefreshing();
        // After the refresh the list is back to one page of 20, with the new comment first.
        await(() -> comments.size() == 20 && "nice".equals(((CommentAdapter) rcv.getAdapter()).getData().get(0).getContent()));

        // Liking from the detail head raises the count from 25 to 26, and the same post in the
        // feed list shows the like and the new count.
        tap(head, R.id.like_img); // the feed row follows (RefreshCircle)
        await(() -> "26".equals(text(head, R.id.like_num)));
        assertTrue(feed.getData().get(index).getCircleVo().isHasLaud());
        assertEquals(26, feed.getData().get(index).getCircleVo().getLikes());
        tap(head, R.id.photo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(root, R.id.more);
        assertEquals("2", report());
        toast("举报成功，我们将跟进处理");
    }

    @Test
    public void releaseAPost() throws Exception {
        // Granting storage permissions up front keeps a permission request from taking over the
        // image tap.
        app().grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // WB_ReleaseDialog is built as an activity.
        WB_ReleaseDialog release = open(WB_ReleaseDialog.class, new Intent());
        View root = release.findViewById(android.R.id.content);
        tap(root, R.id.release);
        // The checks come in a fixed order: the image is required before the content.
        toast("请选择图片");
        tap(root, R.id.img);
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(release.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A real 64 by 48 PNG is written to the cache and returned as the picked file, so the
        // upload has actual bytes to send.
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(root, R.id.release);
        toast("请输入内容~");
        ((EditText) root.findViewById(R.id.content)).setText("hello square");
        tap(root, R.id.release);
        toast("发布成功，审核通过后展示");
        assertTrue(release.isFinishing());
        // The server's first post for user 1 must hold the text and an image URL under the
        // server's /files/ path, which shows the picked file was uploaded.
        String mine = call("/api/new/circle/user/list", "id=1&pageNum=1&pageSize=20").getAsJsonArray("data").get(0).toString();
        assertTrue(mine, mine.contains("\"content\":\"hello square\"") && mine.contains("\"url\":\"" + server.url() + "/files/"));
    }

    @Test
    public void topicTab() throws Exception {
        // With a teenage password set, the tab shows its close-teenager bar above the banner card.
        AppUtil.setTeenagePassword("1234");
        ActivityController<WB_MainActivity> controller = Robolectric.buildActivity(WB_MainActivity.class).setup();
        View topic = tab(controller.get(), 2);
        RecyclerView rcv = topic.findViewById(R.id.tRlv);
        TopicAdapter topics = (TopicAdapter) rcv.getAdapter();
        await(() -> topics.getData().size() == 5 && topic.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, topic.findViewById(R.id.ll_close_teenager).getVisibility());
        int[] banner = new int[2], close = new int[2]; // the close button covers nothing
        topic.findViewById(R.id.card).getLocationInWindow(banner);
        topic.findViewById(R.id.ll_close_teenager).getLocationInWindow(close);
        // The banner's top edge must sit at or below the bottom of the close bar, so the bar
        // covers none of it.
        assertTrue(banner[1] >= close[1] + topic.findViewById(R.id.ll_close_teenager).getHeight());

        tap(topic, R.id.releaseTopicTv);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, R.id.sendTv);
        // A blank topic is refused; a real one is sent for review and, after a refresh, comes
        // first, making six topics.
        toast("不能发送空白");
        ((EditText) dialog.findViewById(R.id.topicEt)).setText("周末看电影");
        tap(dialog, R.id.sendTv);
        toast("话题正在审核，1小时内会完成审核，请稍后");
        tap(topic, R.id.refreshTopicRl);
        await(() -> topics.getData().size() == 6 && "周末看电影".equals(topics.getData().get(0).getContent()));

        row(rcv, 1).performClick();
        assertEquals(topics.getData().get(1).getMatchUserVo().getUserId(), started(ChatActivity.class).getLongExtra("toUserId", 0));
        AppUtil.clearTeenagePassword();
        // The bar's visibility is checked again on resume, so clearing the password and resuming
        // hides it.
        controller.pause().resume();
        assertEquals(View.GONE, topic.findViewById(R.id.ll_close_teenager).getVisibility());
    }
}
