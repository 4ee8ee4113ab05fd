package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationPresenter;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationView;
import com.miriria.base_self_innovate.mvp.config.ConfigDataPresenter;
import com.miriria.base_self_innovate.mvp.config.ConfigDataView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.module_login_register.activity.LoginActivity;
import com.miriria.module_login_register.activity.ProtocolActivity;
import com.wb.wbs.activity.KJ_FeedBackActivity;
import com.wb.wbs.activity.WB_MyFollowActivity;
import com.wb.wbs.activity.WB_SettingActivity;
import com.wb.wbs.activity.WB_UserInfoActivity;
import com.wb.wbs.adapter.WB_FollowAdapter;
import com.wb.wbs.data.VC_Chat;
import com.wb.wbs.data.WB_DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Issue 6 jobs 5 and 6: my follows and settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFollowTest extends LocalScreensBase {

    @Test
    public void myFollowsListRefreshesUnfollowsAndShowsEmpty() throws Exception {
        follow(2);
        follow(3);
        tab(main(), 4).findViewById(R.id.myFollow).performClick();
        WB_MyFollowActivity screen = Robolectric.buildActivity(WB_MyFollowActivity.class, started(WB_MyFollowActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.followRCV);
        WB_FollowAdapter adapter = (WB_FollowAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 2);
        assertEquals("老周", adapter.getData().get(0).getUserVo().getNick());

        follow(4);
        BGARefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.beginRefreshing();
        await(() -> adapter.getData().size() == 3);
        assertEquals("糖糖", adapter.getData().get(0).getUserVo().getNick());
        refresh.beginLoadingMore();
        await(() -> !refresh.isLoadingMore());
        assertEquals(3, adapter.getData().size());

        frame();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, started(WB_UserInfoActivity.class).getLongExtra("user_id", 0));

        for (int left = 2; left >= 0; left--) {
            frame();
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            int toasts = ShadowToast.shownToastCount();
            await(() -> ShadowToast.shownToastCount() > toasts);
            assertToast("取消关注成功");
            assertEquals(left, adapter.getData().size());
        }
        frame();
        assertNotNull(list.findViewById(R.id.tv_empty_follow));
    }

    @Test
    public void settingsShowVersionProtocolsComplaintFeedbackAndExit() throws Exception {
        Calls config = new Calls();
        new ConfigDataPresenter(config).getConfigData();
        await(() -> config.done);
        tab(main(), 4).findViewById(R.id.setting).performClick();
        WB_SettingActivity settings = Robolectric.buildActivity(WB_SettingActivity.class, started(WB_SettingActivity.class)).setup().get();
        assertEquals("版本1.0", text(settings, R.id.version));

        click(settings, R.id.privacy);
        assertEquals(1, started(ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));
        click(settings, R.id.agreement);
        assertEquals(2, started(ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));

        click(settings, R.id.complain);
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertEquals("投诉与举报", text(complaint, R.id.tv_title));
        assertTrue(text(complaint, R.id.tv_content).startsWith("如遇骚扰"));
        complaint.findViewById(R.id.tv_confirm).performClick();
        assertFalse(complaint.isShowing());

        click(settings, R.id.feedback);
        KJ_FeedBackActivity feedback = Robolectric.buildActivity(KJ_FeedBackActivity.class, started(KJ_FeedBackActivity.class)).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText("   ");
        click(feedback, R.id.ok);
        assertToast("内容不能为空哦");
        ((EditText) feedback.findViewById(R.id.content)).setText(" 消息列表打不开 ");
        click(feedback, R.id.ok);
        assertToast("请输入联系方式");
        ((EditText) feedback.findViewById(R.id.contact)).setText("13900000000");
        click(feedback, R.id.ok);
        await(feedback::isFinishing);
        assertToast("反馈成功，我们将跟进处理");
        Map<String, String> sent = server.state().records.get("feedback").get(0);
        assertEquals("消息列表打不开", sent.get("content"));
        assertEquals("13900000000", sent.get("contact"));

        VC_Chat chat = new VC_Chat();
        chat.setToUserNick("小雨");
        WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao().insert(chat);
        click(settings, R.id.exit);
        started(LoginActivity.class);
        assertNull(AppUtil.getLoginResponse().getUserVo());
        assertEquals(0, WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao().count());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelledAccountIsGoneFromServerAndDevice() throws Exception {
        AppUtil.saveLoginResponse(signInAs("13800000006").login);
        WB_SettingActivity settings = Robolectric.buildActivity(WB_SettingActivity.class).setup().get();
        click(settings, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        started(LoginActivity.class);
        assertNull(AppUtil.getLoginResponse().getUserVo());
        assertTrue(signInAs("13800000006").needRegister);
    }

    private static void follow(long userId) throws InterruptedException {
        Calls r = new Calls();
        new AddUserRelationPresenter(r).addUserRelationList(userId, 1, 0, 0);
        await(() -> r.done);
    }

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
