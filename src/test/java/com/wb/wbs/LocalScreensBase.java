package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.mvp.codeGet.CodeGetPresenter;
import com.miriria.base_self_innovate.mvp.codeGet.CodeGetView;
import com.miriria.base_self_innovate.mvp.userLogin.UserLoginPresenter;
import com.miriria.base_self_innovate.mvp.userLogin.UserLoginView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.stubserver.StubServer;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.data.DaoSession;
import com.wb.wbs.data.WB_DataManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Screens against the backend stand-in, signed in as seed user 1 (阿杰). */
public abstract class LocalScreensBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        Constant.PROXY_SERVER_URL = server.url();
        AppUtil.saveLoginResponse(signInAs("13800000001").login);
    }

    protected static Answer signInAs(String phone) throws InterruptedException {
        Answer a = new Answer();
        new CodeGetPresenter(a).codeGet(phone);
        await(() -> a.done);
        a.done = false;
        new UserLoginPresenter(a).userLogin(phone, server.lastSmsCode(phone));
        await(() -> a.done);
        return a;
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", TestUtil.idleMainLooperUntil(done, 10_000));
    }

    /** Runs what is due in the next frames (layout, dialog buttons). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static View tab(WB_MainActivity main, int i) {
        ((EasyNavigationBar) main.findViewById(R.id.bar)).selectTab(i);
        frame();
        return main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBar:" + i).getView();
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static Intent started(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    protected static DaoSession db() {
        return WB_DataManager.getINSTANCE().getDaoSession();
    }

    protected static WB_MainActivity main() throws InterruptedException {
        WB_MainActivity main = Robolectric.buildActivity(WB_MainActivity.class).setup().get();
        TestUtil.idleMainLooperUntil(() -> false, 300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static class Answer implements CodeGetView, UserLoginView {
        boolean done, needRegister;
        LoginResponse login;

        public void onBegin() { }
        public void onFinish() { }
        public void onMessageShow(String tip) { }
        public void codeGetSuccess() { done = true; }
        public void codeGetFailed(String message) { throw new AssertionError(message); }
        public void loginSuccess(LoginResponse response) { login = response; done = true; }
        public void needRegister() { needRegister = done = true; }
        public void loginFailed(String message) { throw new AssertionError(message); }
    }
}
