/*
 * Drives the profile-related screens under Robolectric against the test server: the mine tab of
 * the main activity, the profile editor with its text, hobby, birthday, constellation and avatar
 * pickers, the follow list, the settings screen and account cancellation. Each test builds
 * activities, clicks their views and waits with await, so replies posted to the paused main looper
 * get run. It then checks the views, the login stored through AppUtil, the local chat table or the
 * records the server kept. The private helpers at the end wrap the floating text editor, list
 * taps, the date picker and a follow request, and Calls turns presenter callbacks into a done
 * flag.
 */
package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.evenBus.RefreshUserInfo;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationPresenter;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationView;
import com.miriria.base_self_innovate.mvp.config.ConfigDataPresenter;
import com.miriria.base_self_innovate.mvp.config.ConfigDataView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.module_login_register.activity.LoginActivity;
import com.miriria.module_login_register.activity.ProtocolActivity;
import com.wb.wbs.activity.KJ_FeedBackActivity;
import com.wb.wbs.activity.WB_EditActivity;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.activity.WB_MyFollowActivity;
import com.wb.wbs.activity.WB_SettingActivity;
import com.wb.wbs.activity.WB_UserInfoActivity;
import com.wb.wbs.adapter.WB_FollowAdapter;
import com.wb.wbs.data.VC_Chat;
import com.wb.wbs.editBox.FloatEditorActivity;
import com.yy.editinformation.utils.GG_TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** The mine tab, profile editor (hobby and age rules), my follows, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends LocalScreensBase {

    @Test
    public void mineTabShowsTheStoredUserAndRefreshes() throws Exception {
        // The controller is kept, not just its activity, because the end of the test pauses and
        // resumes the same main activity.
        ActivityController<WB_MainActivity> main = mainController();
        View mine = tab(main.get(), 4);
        assertEquals("周末一起去爬山吗", text(mine, R.id.sign));
        // The expected age goes through GG_TimeUtil from the same millisecond value instead of
        // being a fixed number, so the check keeps holding as the current date moves on.
        assertEquals(GG_TimeUtil.getAgeFromBirthTime(733593600000L) + "", text(mine, R.id.age));
        assertEquals("白羊座", text(mine, R.id.xz));
        assertEquals(View.GONE, mine.findViewById(R.id.vip).getVisibility());
        // Only the stored login is changed here; the tab learns of it through the RefreshUserInfo
        // event, and the nick is read straight after the post with no await.
        LoginResponse login = AppUtil.getLoginResponse();
        login.getUserVo().setNick("阿杰杰");
        AppUtil.saveLoginResponse(login);
        EventBus.getDefault().post(new RefreshUserInfo(true));
        assertEquals("阿杰杰", text(mine, R.id.nick));
        // started() waits for the queued intent and fails unless it targets WB_EditActivity.
        mine.findViewById(R.id.edit_info).performClick();
        started(WB_EditActivity.class);
        login.setUserVo(null); // a login without a user: the tab keeps what it shows
        AppUtil.saveLoginResponse(login);
        // The pause and resume give the tab its chance to reload from storage; the same view
        // object is read again afterwards.
        main.pause().resume();
        assertEquals("阿杰杰", text(mine, R.id.nick));
    }

    /** Also the hobby rule: none is refused, a fourth is refused. */
    @Test
    public void editedProfileIsSavedAndShownOnTheMineTab() throws Exception {
        // setup() runs create, start and resume, so the rows can be clicked at once.
        WB_EditActivity edit = Robolectric.buildActivity(WB_EditActivity.class).setup().get();
        // Ten characters are typed, but the mine tab is later expected to show only the first
        // eight of them.
        enter(edit, R.id.nickRl, "一二三四五六七八九十");
        enter(edit, R.id.signRl, "  爱爬山 ");
        // The two leading spaces and the trailing one are expected to be trimmed away.
        assertEquals("爱爬山", text(edit, R.id.sign));

        click(edit, R.id.hobbyRl);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = dialog.findViewById(R.id.rlv);
        // The hobby list fills in after a server reply, so this waits until the adapter holds all
        // six entries before tapping any.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // Saving with nothing chosen must be refused with a toast, leaving the dialog open for the
        // taps below.
        dialog.findViewById(R.id.tv_save).performClick();
        assertToast("请选择兴趣");
        // Four taps on rows 0 to 3: the first three are taken, the fourth is refused, and the
        // title then reads 3 of 3.
        for (int i = 0; i < 4; i++) {
            tap(list, i);
        }
        assertToast("最多选择3个");
        assertEquals("兴趣(3/3)", text(dialog, R.id.tv_title));
        // Tapping row 0 again unselects it, which frees a slot for row 3, so the choice becomes
        // rows 1, 2 and 3; the saved hobby string is expected to list those three names joined by
        // commas.
        tap(list, 0);
        tap(list, 3);
        dialog.findViewById(R.id.tv_save).performClick();

        click(edit, R.id.ageRl);
        // The returned value is the millisecond time of 1 January 1990, compared later with the
        // saved birth.
        long birth = pickBirthday(1990);
        click(edit, R.id.xzRl);
        // The positive button is pressed without choosing an entry first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertEquals("白羊座", text(edit, R.id.xz));

        // The read permission is granted up front so clicking the avatar row goes straight to the
        // picker instead of asking for it.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.faceRl);
        // The picker intent is taken from the queue so its result can be delivered back to the
        // same request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A real 64 by 64 PNG is written into the cache directory, so the screen has an actual
        // image file to read and upload.
        File png = new File(edit.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // The activity finishes only after saving succeeds, so waiting for isFinishing also waits
        // for the server round trips.
        click(edit, R.id.save);
        await(edit::isFinishing);
        UserVo saved = AppUtil.getLoginResponse().getUserVo();
        assertEquals("健身,摄影,旅行", saved.getHobby());
        assertEquals(birth, saved.getBirth());
        // The face URL must point at the test server and must not end in face-1.png, showing that
        // the new upload replaced the earlier image.
        assertTrue(saved.getFace().startsWith(server.url()) && !saved.getFace().endsWith("face-1.png"));
        // A fresh main activity is built, so the mine tab reads the saved profile; the nick shows
        // only eight of the ten typed characters.
        assertEquals("一二三四五六七八", text(tab(main(), 4), R.id.nick));
    }

    @Test
    public void birthdayUnder18IsRefusedAnd18IsTaken() throws Exception {
        WB_EditActivity edit = Robolectric.buildActivity(WB_EditActivity.class).setup().get();
        // The age shown before picking is kept, to prove that a refused birthday leaves it
        // unchanged.
        String age = text(edit, R.id.age);
        click(edit, R.id.ageRl);
        // In year Y a birthday of 1 January Y-17 gives age 17 on every day of Y, so this is always
        // under 18 whatever today's date is.
        pickBirthday(Calendar.getInstance().get(Calendar.YEAR) - 17);
        assertToast("年龄未满18~");
        assertEquals(age, text(edit, R.id.age));
        // The toast record is cleared so that the null check below sees only toasts from the
        // second pick.
        ShadowToast.reset();
        click(edit, R.id.ageRl);
        // 1 January Y-18 makes the user exactly 18 from the first day of Y, the lowest age the
        // screen accepts.
        pickBirthday(Calendar.getInstance().get(Calendar.YEAR) - 18);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("18岁", text(edit, R.id.age));
    }

    @Test
    public void myFollowsListRefreshesUnfollowsAndShowsEmpty() throws Exception {
        // User 2 is followed through the presenter before the screen opens, so the first load
        // already holds one entry.
        follow(2);
        tab(main(), 4).findViewById(R.id.myFollow).performClick();
        WB_MyFollowActivity screen = open(WB_MyFollowActivity.class);
        RecyclerView list = screen.findViewById(R.id.followRCV);
        WB_FollowAdapter adapter = (WB_FollowAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 1);
        // User 3 is followed while the screen is open; it appears only after a pull-to-refresh
        // reloads from the server.
        follow(3);
        BGARefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.beginRefreshing();
        await(() -> adapter.getData().size() == 2);
        // Position 0 holds the later follow, user 3, so the list is ordered newest first; position
        // 1 is user 2.
        assertEquals("老周", adapter.getData().get(0).getUserVo().getNick());
        // Loading more with no further page must stop loading and keep the two entries without
        // duplicating them.
        refresh.beginLoadingMore();
        await(() -> !refresh.isLoadingMore());
        assertEquals(2, adapter.getData().size());
        // frame() is called before looking up holders, which exist only once the rows are laid
        // out.
        frame();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click on position 1 must open the profile of user 2, the earliest follow.
        assertEquals(2, started(WB_UserInfoActivity.class).getLongExtra("user_id", 0));

        // The toast count is taken first so the wait below counts only the two unfollow toasts.
        int toasts = ShadowToast.shownToastCount();
        // Both unfollows tap position 0: after the first removal the remaining entry moves up to
        // position 0. Each unfollow also needs a confirm in a dialog.
        for (int i = 0; i < 2; i++) {
            frame();
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        }
        await(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertToast("取消关注成功");
        frame();
        // With both follows gone the list shows its empty view, which is found inside the
        // RecyclerView.
        assertNotNull(list.findViewById(R.id.tv_empty_follow));
    }

    @Test
    public void settingsShowVersionProtocolsComplaintFeedbackAndExit() throws Exception {
        // The config is fetched and stored through Calls before the settings screen is opened, so
        // anything it reads from the stored config is already there.
        Calls config = new Calls();
        new ConfigDataPresenter(config).getConfigData();
        await(() -> config.done);
        tab(main(), 4).findViewById(R.id.setting).performClick();
        WB_SettingActivity settings = open(WB_SettingActivity.class);
        assertEquals("版本1.0", text(settings, R.id.version));
        click(settings, R.id.privacy);
        // The privacy link opens ProtocolActivity with type 1 and the agreement link with type 2.
        assertEquals(1, started(ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));
        click(settings, R.id.agreement);
        assertEquals(2, started(ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));

        click(settings, R.id.complain);
        View complaint = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("投诉与举报", text(complaint, R.id.tv_title));
        assertTrue(text(complaint, R.id.tv_content).startsWith("如遇骚扰"));
        complaint.findViewById(R.id.tv_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(settings, R.id.feedback);
        KJ_FeedBackActivity feedback = open(KJ_FeedBackActivity.class);
        EditText content = feedback.findViewById(R.id.content);
        // Spaces only count as empty content.
        content.setText("   ");
        click(feedback, R.id.ok);
        assertToast("内容不能为空哦");
        // With content given, the missing contact is refused next; the checks run in that order.
        content.setText(" 消息列表打不开 ");
        click(feedback, R.id.ok);
        assertToast("请输入联系方式");
        ((EditText) feedback.findViewById(R.id.contact)).setText("13900000000");
        click(feedback, R.id.ok);
        await(feedback::isFinishing);
        assertToast("反馈成功，我们将跟进处理");
        // The server received the content trimmed of its surrounding spaces.
        assertEquals("消息列表打不开", server.state().records.get("feedback").get(0).get("content"));

        // A chat row is inserted so that the zero count after exit proves the local chat table was
        // cleared.
        db().getVC_ChatDao().insert(new VC_Chat());
        click(settings, R.id.exit);
        started(LoginActivity.class);
        assertNull(AppUtil.getLoginResponse().getUserVo());
        assertEquals(0, db().getVC_ChatDao().count());
    }

    @Test
    public void cancelledAccountIsGoneFromServerAndDevice() throws Exception {
        // A separate phone is signed in and its login is stored, so the cancel request carries
        // this account's token.
        signIn("13800000006");
        db().getVC_ChatDao().insert(new VC_Chat());
        WB_SettingActivity settings = Robolectric.buildActivity(WB_SettingActivity.class).setup().get();
        click(settings, R.id.logout);
        // Cancelling must be confirmed in a dialog before any request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        started(LoginActivity.class);
        assertNull(AppUtil.getLoginResponse().getUserVo());
        assertEquals(0, db().getVC_ChatDao().count());
        // Signing in again with the same phone now reports needRegister, proving the server
        // removed the account.
        assertTrue(signInAs("13800000006").needRegister);
    }

    /**
     * Opens the floating editor from a row of the profile editor, types the text and submits it
     * back; open() waits for the editor's intent.
     */
    private static void enter(WB_EditActivity edit, int row, String typed) throws InterruptedException {
        click(edit, row);
        FloatEditorActivity editor = open(FloatEditorActivity.class);
        ((EditText) editor.findViewById(R.id.et_content)).setText(typed);
        click(editor, R.id.tv_submit);
    }

    /**
     * Lays out first, since findViewHolderForAdapterPosition returns null for rows not yet laid
     * out and the click would then throw.
     */
    private static void tap(RecyclerView list, int position) {
        frame();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks 1 January of the year; gives that day's time. */
    private static long pickBirthday(int year) {
        // The latest dialog must be the date picker opened by the caller's click; anything else
        // fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, Calendar.JANUARY, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        // clear() zeroes every field, including the hour, minute, second and millisecond, so the
        // result is local midnight of 1 January in the default time zone.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, Calendar.JANUARY, 1);
        return day.getTimeInMillis();
    }

    private static void follow(long userId) throws InterruptedException {
        Calls r = new Calls();
        // Waits until the relation request succeeds; a failure throws from the callback.
        new AddUserRelationPresenter(r).addUserRelationList(userId, 1, 0, 0);
        await(() -> r.done);
    }

    /**
     * One object serves both presenter views. done only ever turns true, so each request needs its
     * own instance, and every failure callback throws an AssertionError.
     */
    static class Calls implements AddUserRelationView, ConfigDataView {
        boolean done;

        public void onBegin() { }
        public void onFinish() { }
        public void onMessageShow(String tip) { }
        public void addUserRelationListSuccess(NetWordResult result) { done = true; }
        public void addUserRelationListFiled(String message) { throw new AssertionError(message); }
        public void getDataSuccess(ConfigResponse response) { AppUtil.saveConfig(response); done = true; }
        public void getDataFailed(String message) { throw new AssertionError(message); }
    }
}
