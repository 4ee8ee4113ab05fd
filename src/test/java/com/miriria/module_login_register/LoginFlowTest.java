package com.miriria.module_login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.module_login_register.activity.LoginActivity;
import com.miriria.module_login_register.activity.NoteLoginActivity;
import com.wb.stubserver.State;
import com.wb.stubserver.StubServer;
import com.wb.wbs.R;
import com.wb.wbs.TestUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Issue 4's jobs, each from the manifest's launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static final String MAIN = "com.wb.wbs.activity.WB_MainActivity";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void useServer() {
        Constant.PROXY_SERVER_URL = server.url();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", TestUtil.idleMainLooperUntil(done, 10_000));
    }

    private static LoginActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The next started intent, once a request has ended; asserts its target. */
    private static Intent started(String activity) throws InterruptedException {
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(activity, intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String toastAfter(Activity activity, int clickId) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(clickId).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static NoteLoginActivity noteLogin(String phone) throws Exception {
        LoginActivity login = launch();
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        NoteLoginActivity note = open(started(NoteLoginActivity.class.getName()));
        ((EditText) note.findViewById(R.id.phone)).setText(phone);
        assertEquals("验证码已发送", toastAfter(note, R.id.getCode));
        ((EditText) note.findViewById(R.id.code)).setText(server.lastSmsCode(phone));
        return note;
    }

    @Test
    public void firstStartNeedsTheAgreementTicked() throws Exception {
        LoginActivity login = launch();
        assertEquals("手机号登录", text(login, R.id.loginBtn));
        assertTrue(toastAfter(login, R.id.loginBtn).contains("同意"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        started(NoteLoginActivity.class.getName());
    }

    @Test
    public void registeredPhoneLogsInAndStaysLoggedIn() throws Exception {
        LoginActivity first = launch();
        first.findViewById(R.id.checkbox).performClick();
        first.findViewById(R.id.loginBtn).performClick();
        NoteLoginActivity note = open(started(NoteLoginActivity.class.getName()));
        assertEquals("请输入手机号", toastAfter(note, R.id.getCode));
        ((EditText) note.findViewById(R.id.phone)).setText("1380013");
        assertEquals("手机号格式不正确", toastAfter(note, R.id.getCode));

        note = noteLogin("13800000001");
        String code = text(note, R.id.code);
        ((EditText) note.findViewById(R.id.code)).setText(code.equals("000000") ? "111111" : "000000");
        assertEquals(State.WRONG_CODE_MESSAGE, toastAfter(note, R.id.login));
        ((EditText) note.findViewById(R.id.code)).setText(code);
        note.findViewById(R.id.login).performClick();
        started(MAIN);
        assertTrue(note.isFinishing() && first.isFinishing());
        assertNotNull(AppUtil.getLoginResponse().getUserVo());

        LoginActivity restart = launch();
        started(MAIN);
        assertTrue(restart.isFinishing());
    }

    @Test
    public void unknownPhoneRegistersAfterPickingASex() throws Exception {
        NoteLoginActivity note = noteLogin(String.format("139%08d", System.nanoTime() % 100_000_000L));
        note.findViewById(R.id.login).performClick();
        Activity sex = open(started("com.miriria.module_login_register.activity.SexActivity"));
        sex.findViewById(R.id.girl).performClick();
        started(MAIN);
        assertEquals(2, AppUtil.getLoginResponse().getUserVo().getSex());
    }

    @Test
    public void protocolsShowTheServersText() throws Exception {
        LoginActivity login = launch();
        login.findViewById(R.id.agreementBtn).performClick();
        Activity agreement = open(started("com.miriria.module_login_register.activity.ProtocolActivity"));
        assertEquals("用户协议", text(agreement, R.id.title));
        await(() -> text(agreement, R.id.content).startsWith("用户协议"));

        Activity settings = Robolectric.buildActivity(com.wb.wbs.activity.WB_SettingActivity.class).setup().get();
        settings.findViewById(R.id.privacy).performClick();
        Activity privacy = open(started("com.miriria.module_login_register.activity.ProtocolActivity"));
        assertEquals("隐私政策", text(privacy, R.id.title));
        await(() -> text(privacy, R.id.content).startsWith("隐私政策"));
    }

    @Test
    public void guideVipContinuesToMain() throws Exception {
        ARouter.getInstance().build(Constant.AROUTER_GUIDE_VIP).navigation(launch());
        Activity guide = open(started("com.miriria.module_login_register.activity.GuideVipActivity"));
        guide.findViewById(R.id.next).performClick();
        started(MAIN);
    }
}
