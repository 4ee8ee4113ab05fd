/*
 * Drives the sign-in screens under Robolectric against the local server of ServerTestBase, each
 * test starting from the intent the launcher would send. launch() checks that this intent targets
 * LoginActivity and builds it. noteLogin() ticks the agreement, moves on to NoteLoginActivity,
 * requests a code and types the code the server recorded for that phone. toastAfter() clears the
 * toast record before each click, so it returns only the toast that click raised. The tests cover
 * the agreement gate, a known phone logging in and staying logged in, a new phone registering, the
 * protocol pages and the VIP guide.
 */
package com.miriria.module_login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.module_login_register.activity.GuideVipActivity;
import com.miriria.module_login_register.activity.LoginActivity;
import com.miriria.module_login_register.activity.NoteLoginActivity;
import com.miriria.module_login_register.activity.ProtocolActivity;
import com.miriria.module_login_register.activity.SexActivity;
import com.wb.stubserver.State;
import com.wb.wbs.R;
import com.wb.wbs.ServerTestBase;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.activity.WB_SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in jobs, each from the manifest's launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends ServerTestBase {

    /**
     * Fails early if the launcher stops pointing at LoginActivity, so every test starts where a
     * real app start would.
     */
    private static LoginActivity launch() {
        Intent intent = launchIntent();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Without the reset, a toast left by an earlier step would satisfy the wait at once and its
     * text would be returned instead.
     */
    private static String toastAfter(Activity activity, int clickId) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(clickId).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The code has to be requested before lastSmsCode is read, because the server only holds a
     * code for the phone after the send. The returned screen is ready for the login click.
     */
    private static NoteLoginActivity noteLogin(String phone) throws Exception {
        LoginActivity login = launch();
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        NoteLoginActivity note = open(NoteLoginActivity.class);
        ((EditText) note.findViewById(R.id.phone)).setText(phone);
        assertEquals("验证码已发送", toastAfter(note, R.id.getCode));
        ((EditText) note.findViewById(R.id.code)).setText(server.lastSmsCode(phone));
        return note;
    }

    /**
     * On a first start the button does nothing but toast while the box is unticked. The null check
     * proves no activity was started by that click.
     */
    @Test
    public void firstStartNeedsTheAgreementTicked() throws Exception {
        LoginActivity login = launch();
        assertEquals("手机号登录", text(login, R.id.loginBtn));
        assertTrue(toastAfter(login, R.id.loginBtn).contains("同意"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        started(NoteLoginActivity.class);
    }

    /**
     * The first two code requests are rejected on the client: an empty phone, then a 7-digit one.
     */
    @Test
    public void registeredPhoneLogsInAndStaysLoggedIn() throws Exception {
        LoginActivity first = launch();
        first.findViewById(R.id.checkbox).performClick();
        first.findViewById(R.id.loginBtn).performClick();
        NoteLoginActivity note = open(NoteLoginActivity.class);
        assertEquals("请输入手机号", toastAfter(note, R.id.getCode));
        ((EditText) note.findViewById(R.id.phone)).setText("1380013");
        assertEquals("手机号格式不正确", toastAfter(note, R.id.getCode));

        // A wrong code is built so it can never equal the real one: if the sent code is 000000 the
        // test types 111111, otherwise 000000.
        note = noteLogin("13800000001");
        String code = text(note, R.id.code);
        ((EditText) note.findViewById(R.id.code)).setText(code.equals("000000") ? "111111" : "000000");
        assertEquals(State.WRONG_CODE_MESSAGE, toastAfter(note, R.id.login));
        ((EditText) note.findViewById(R.id.code)).setText(code);
        note.findViewById(R.id.login).performClick();
        started(WB_MainActivity.class);
        // A successful login closes both the code screen and the original login screen behind it.
        assertTrue(note.isFinishing() && first.isFinishing());
        assertNotNull(AppUtil.getLoginResponse().getUserVo());

        // A second launch finds the stored login and goes straight to main, finishing the login
        // screen.
        LoginActivity restart = launch();
        started(WB_MainActivity.class);
        assertTrue(restart.isFinishing());
    }

    @Test
    public void unknownPhoneRegistersAfterPickingASex() throws Exception {
        // Forms 139 plus the last 8 digits of nanoTime, e.g. 12345678901234 gives 13978901234, an
        // 11-digit phone that differs from run to run and so is not yet registered.
        NoteLoginActivity note = noteLogin(String.format("139%08d", System.nanoTime() % 100_000_000L));
        note.findViewById(R.id.login).performClick();
        SexActivity sex = open(SexActivity.class);
        sex.findViewById(R.id.girl).performClick();
        started(WB_MainActivity.class);
        // Tapping the girl option registers the user with sex 2.
        assertEquals(2, AppUtil.getLoginResponse().getUserVo().getSex());
    }

    /**
     * The same ProtocolActivity serves both pages: the agreement is reached from the login screen
     * and the privacy policy from settings. Each page's content is loaded later, so it is awaited,
     * and it must start with the page title.
     */
    @Test
    public void protocolsShowTheServersText() throws Exception {
        LoginActivity login = launch();
        login.findViewById(R.id.agreementBtn).performClick();
        ProtocolActivity agreement = open(ProtocolActivity.class);
        assertEquals("用户协议", text(agreement, R.id.title));
        await(() -> text(agreement, R.id.content).startsWith("用户协议"));

        Activity settings = Robolectric.buildActivity(WB_SettingActivity.class).setup().get();
        settings.findViewById(R.id.privacy).performClick();
        ProtocolActivity privacy = open(ProtocolActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.title));
        await(() -> text(privacy, R.id.content).startsWith("隐私政策"));
    }

    @Test
    public void guideVipContinuesToMain() throws Exception {
        // Navigates by the route constant, with a freshly launched login screen as the starting
        // context.
        ARouter.getInstance().build(Constant.AROUTER_GUIDE_VIP).navigation(launch());
        GuideVipActivity guide = open(GuideVipActivity.class);
        guide.findViewById(R.id.next).performClick();
        started(WB_MainActivity.class);
    }
}
