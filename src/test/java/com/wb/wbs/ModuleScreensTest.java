/*
 * Opens the module screens (chat, another person's profile, profile editing, teenager mode, system
 * messages and download) through ARouter routes or by clicking their callers. The tests then check
 * views, started intents, stored settings and the records the server kept. IM traffic goes through
 * TIMManager: chat() logs the signed-in user in with MyTIMManager before opening a chat, and
 * imSend logs in as another account to send messages, then logs the app user back in. Small
 * helpers read list sizes and visibility, type and click, and build touch events for the chat's
 * voice button and pull-to-refresh.
 */
package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lj.module_teenager.activity.TeenagerActivity;
import com.miriria.base_self_innovate.dialog.LoadBeanDlg;
import com.miriria.base_self_innovate.im.MyTIMManager;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.wb.wbs.activity.DownloadActivity;
import com.wb.wbs.activity.MM_SysMsgActivity;
import com.wb.wbs.activity.WB_EditActivity;
import com.wb.wbs.dialog.SayHelloDialog;
import com.yy.chat.activity.ChatActivity;
import com.yy.editinformation.activity.GG_EditInformationActivity;
import com.yy.editinformation.activity.GG_OtherPersonInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The module screens, opened by their routes or callers. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest extends LocalScreensBase {

    /**
     * navigation() only queues the start intent; open(cls) waits for it and builds the activity
     * with it. The 300 ms idle with a condition that never holds lets replies to the screen's
     * first requests arrive before the test checks anything.
     */
    private static <T extends Activity> T open(Postcard card, Class<T> cls) throws InterruptedException {
        card.navigation();
        T activity = open(cls);
        idleUntil(() -> false, 300);
        return activity;
    }

    /**
     * Builds a Postcard for a route; extras are added by the caller before it is passed to open.
     */
    private static Postcard go(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Id of the chat message list, used for every row count in the chat tests.
     */
    private static final int LIST = R.id.topLoadMoreRCV;

    /**
     * IM login comes before the screen opens, so the chat can send at once; the partner's IM id is
     * built as im followed by the user id.
     */
    private static ChatActivity chat(long userId) throws InterruptedException {
        MyTIMManager.getInstance().initAndLogin();
        return open(go("/chat/chat").withLong("toUserId", userId)
                .withString("toUserName", "老周").withString("toUserImId", "im" + userId), ChatActivity.class);
    }

    /** Another account's client writes to the signed-in user, who then logs in to IM again as the app does. */
    private static void imSend(String from, String... texts) {
        TIMManager im = TIMManager.getInstance();
        String to = AppUtil.getLoginResponse().getUserTokenVo().getImId();
        IgnoredResult ignored = new IgnoredResult();
        // Logging in as the sender replaces the app user's IM session, so every message below goes
        // out under that sender's identity to the signed-in user's IM id.
        im.login(from, "sig-" + from, ignored);
        for (String text : texts) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            TIMMessage message = new TIMMessage();
            message.addElement(elem);
            im.getConversation(TIMConversationType.C2C, to).sendMessage(message, ignored);
        }
        // Logs the app user back in, as the app does, so the open chat receives the messages.
        MyTIMManager.getInstance().initAndLogin();
    }

    /**
     * Shared callback for the login and the sends: success is ignored, and any error fails the
     * test with its description.
     */
    private static class IgnoredResult implements TIMCallBack, TIMValueCallBack<TIMMessage> {
        public void onError(int code, String desc) { throw new AssertionError(desc); }
        public void onSuccess() { }
        public void onSuccess(TIMMessage message) { }
    }

    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void type(Activity a, int edit, String text, int button) {
        ((EditText) a.findViewById(edit)).setText(text);
        click(a, button);
    }

    private static void touch(View view, int action, float y) {
        // The event has zero down and event times and x fixed at 20, so only the action and the
        // height matter to the receiving view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20, y, 0));
    }

    @Test
    public void chat() throws Exception {
        // A chat with user 4 checks that closing the tip hides it without adding a row.
        ChatActivity other = chat(4);
        click(other, R.id.make_friend_tip_close);
        assertEquals(View.GONE, shown(other, R.id.make_friend_tip_ll));
        assertEquals(0, rows(other, LIST));

        ChatActivity chat = chat(3);
        assertEquals("老周", text(chat, R.id.nick));
        // Clicking the tip itself sends a greeting: the tip hides, one row appears, and the server
        // records one greet.
        click(chat, R.id.make_friend_tip_ll);
        await(() -> rows(chat, LIST) == 1);
        assertEquals(View.GONE, shown(chat, R.id.make_friend_tip_ll));
        assertEquals(1, server.state().records.get("greet").size());
        // Sending with an empty input is refused.
        click(chat, R.id.img_send);
        assertToast("请输入内容");

        click(chat, R.id.img_emoji);
        ((RecyclerView) chat.findViewById(R.id.emoji_rcv)).getChildAt(0).performClick();
        assertEquals("😀", text(chat, R.id.edt_content));
        click(chat, R.id.img_send);
        await(() -> rows(chat, LIST) == 2);

        // Audio recording is granted on the application so holding the voice button records
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(chat, R.id.img_voice);
        assertEquals(View.GONE, shown(chat, R.id.edt_content));
        View record = chat.findViewById(R.id.btn_voice);
        // The button is held while the main looper is advanced two seconds, then released,
        // producing a voice message as the third row.
        touch(record, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(record, MotionEvent.ACTION_UP, 10);
        await(() -> rows(chat, LIST) == 3);

        // Switches back to text input before typing.
        click(chat, R.id.img_voice);
        // Twenty-two more messages bring the total to 3 + 22 = 25 rows.
        for (int i = 0; i < 22; i++) {
            type(chat, R.id.edt_content, "m" + i, R.id.img_send);
        }
        await(() -> rows(chat, LIST) == 25);
        // reopened: the newest 20, pull down for the older 5
        ChatActivity again = chat(3);
        assertEquals(20, rows(again, LIST));
        ((RecyclerView) again.findViewById(LIST)).scrollToPosition(0);
        idleUntil(() -> false, 100);
        View refresh = again.findViewById(R.id.refreshLayout);
        // Press at height 10, drag down through 60 to 400 and release there; the pull loads the 5
        // older messages.
        touch(refresh, MotionEvent.ACTION_DOWN, 10);
        touch(refresh, MotionEvent.ACTION_MOVE, 60);
        touch(refresh, MotionEvent.ACTION_MOVE, 400);
        touch(refresh, MotionEvent.ACTION_UP, 400);
        await(() -> rows(again, LIST) == 25);

        click(chat, R.id.more);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.reportReasons)).getChildAt(0).performClick();
        await(() -> "举报成功，我们将跟进处理".equals(ShadowToast.getTextOfLatestToast()));

        // Clicking the nick opens the partner's profile with the UserVo serialized into the
        // intent.
        click(chat, R.id.nick);
        Intent info = started(GG_OtherPersonInformationActivity.class);
        assertEquals("老周", ((UserVo) info.getSerializableExtra("userVo")).getNick());
        // Built with that same intent, the profile page must hide its chat button.
        GG_OtherPersonInformationActivity page = Robolectric.buildActivity(GG_OtherPersonInformationActivity.class, info).setup().get();
        assertEquals(View.GONE, shown(page, R.id.chat_btn));
        // The back button finishes the earlier chat activity.
        click(chat, R.id.back);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void partnerMessagesReachTheOpenChat() throws Exception {
        ChatActivity chat = chat(5);
        // A message from user 5's IM account must appear in the open chat as the partner's
        // message, with the own bubble hidden.
        imSend("im5", "好啊，周六见！");
        await(() -> rows(chat, LIST) == 1);
        assertEquals("好啊，周六见！", text(chat, R.id.msg_other));
        assertEquals(View.GONE, shown(chat, R.id.msg_self));
    }

    @Test
    public void chatWithoutImIdSendsNothing() throws Exception {
        MyTIMManager.getInstance().initAndLogin();
        // No toUserImId is passed, so sending is refused with the chat_no_im string and no row is
        // added.
        ChatActivity chat = open(go("/chat/chat").withLong("toUserId", 5).withString("toUserName", "北辰"), ChatActivity.class);
        type(chat, R.id.edt_content, "你好", R.id.img_send);
        assertToast(chat.getString(R.string.chat_no_im));
        assertEquals(0, rows(chat, LIST));
    }

    @Test
    public void otherPersonInfo() throws Exception {
        // The signed-in user's own UserVo serves as the profile shown, so each view is compared
        // against its fields.
        UserVo user = AppUtil.getLoginResponse().getUserVo();
        GG_OtherPersonInformationActivity page = open(go("/editinformation/otherPersonInfo")
                .withSerializable("userVo", user), GG_OtherPersonInformationActivity.class);
        assertEquals(user.getNick(), text(page, R.id.nick));
        assertEquals(String.valueOf(user.getAge()), text(page, R.id.age));
        assertEquals("身高：" + user.getHeight() + "cm", text(page, R.id.height));
        assertTrue(text(page, R.id.constellation).endsWith("座"));
        assertEquals(user.getLabelList().size(), rows(page, R.id.personal_label_rcv));
        // The chat button passes the profile's IM id on to ChatActivity.
        click(page, R.id.chat_btn);
        assertEquals(user.getImId(), started(ChatActivity.class).getStringExtra("toUserImId"));

        // Opened without a userVo extra, the page refuses to open a chat and shows a toast.
        click(open(go("/editinformation/otherPersonInfo"), GG_OtherPersonInformationActivity.class), R.id.chat_btn);
        assertToast("无用户信息无法跳转聊天");
    }

    @Test
    public void editInformation() throws Exception {
        GG_EditInformationActivity edit = Robolectric.buildActivity(GG_EditInformationActivity.class).setup().get();
        assertEquals(AppUtil.getLoginResponse().getUserVo().getNick(), text(edit, R.id.nick));
        // This row of the module's editor leads to the app's own WB_EditActivity.
        click(edit, R.id.sport_rl);
        started(WB_EditActivity.class);
        click(edit, R.id.back);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void teenagerMode() throws Exception {
        TeenagerActivity set = open(go("/teenager/teenager"), TeenagerActivity.class);
        click(set, R.id.tv_next);
        // The first password is entered and confirmed, then the second must match it; a mismatch
        // is refused and nothing is stored.
        type(set, R.id.edt_pass1, "1234", R.id.tv_confirm);
        type(set, R.id.edt_pass2, "4321", R.id.tv_done);
        assertToast("两次输入的密码不一致");
        type(set, R.id.edt_pass2, "1234", R.id.tv_done);
        assertEquals("1234", AppUtil.getTeenagePassword());

        // Once a password is set, the main activity offers the entry for closing teenager mode.
        View close = main().findViewById(R.id.ll_close_teenager);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        TeenagerActivity closing = open(TeenagerActivity.class);
        // A wrong password is refused; the right one clears the stored password to an empty string
        // and finishes the screen.
        type(closing, R.id.edt_pass1, "0000", R.id.tv_confirm);
        assertToast("密码错误");
        type(closing, R.id.edt_pass1, "1234", R.id.tv_confirm);
        assertEquals("", AppUtil.getTeenagePassword());
        assertTrue(closing.isFinishing());
    }

    @Test
    public void sysMsg() throws Exception {
        // Three system messages are sent from the admin account before the page opens, so it must
        // load them as history.
        imSend("admin10000", "欢迎加入", "请文明交友", "资料已审核");
        MM_SysMsgActivity page = open(go("/app/sys_msg_activity").withString("sys_conversation_id", "admin10000"), MM_SysMsgActivity.class);
        assertEquals(3, rows(page, R.id.sys_msg_rcv));
        // findViewById returns the first matching view, so this reads the first row, which holds
        // the earliest message.
        assertEquals("欢迎加入", text(page, R.id.sys_msg_content));
        click(page, R.id.back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void download() throws Exception {
        // A file the test server serves is used both as the image and as the download.
        String url = server.url() + "/files/face-1.png";
        DownloadActivity page = open(go("/app/download")
                .withString("image_url", url).withString("download_url", url), DownloadActivity.class);
        // Waits until the screen reports the download done, then expects the progress bar at 100.
        await(() -> "下载完成".equals(text(page, R.id.tv_progress)));
        assertEquals(100, ((ProgressBar) page.findViewById(R.id.progress)).getProgress());
        // The download is also reported to the server as a behavior record carrying the download
        // URL.
        await(() -> server.state().records.get("behavior") != null);
        assertEquals(url, server.state().records.get("behavior").get(0).get("downloadUrl"));
        // When finished the screen starts an ACTION_VIEW intent for the file with the PNG type.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
    }

    @Test
    public void dialogs() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every callback from both dialogs appends to this list, so the final assertion also
        // checks their order.
        List<String> calls = new ArrayList<>();
        LoadBeanDlg.OnClickListener listener = new LoadBeanDlg.OnClickListener() {
            public void onClick() { calls.add("click"); }
            public void onShow() { calls.add("show"); }
            public void onDissmiss() { calls.add("dismiss"); }
        };
        // The close image is expected hidden here, and clicking the parent layout dismisses the
        // dialog.
        new LoadBeanDlg(host, null, false, listener).builder().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.img_close).getVisibility());
        dialog.findViewById(R.id.rl_parent).performClick();
        assertFalse(dialog.isShowing());

        // The send and dismiss views are public fields, so the test replaces their listeners and
        // clicks them directly.
        SayHelloDialog hello = new SayHelloDialog(host);
        hello.sendTv.setOnClickListener(v -> calls.add("send"));
        hello.dismissTv.setOnClickListener(v -> calls.add("no"));
        hello.sendTv.performClick();
        hello.dismissTv.performClick();
        // The dismiss callback is expected to run before the click callback of the parent layout.
        assertEquals(List.of("show", "dismiss", "click", "send", "no"), calls);
    }
}
