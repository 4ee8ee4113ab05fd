/*
 * Gives each test class its own StubServer on a free port, started once before the class and
 * stopped after it, and points Constant.PROXY_SERVER_URL at it before every test. Robolectric's
 * main looper runs queued work only when idled, so idleUntil and await drain it in a poll loop.
 * The other helpers sign phones in through the presenters the screens use, take started intents
 * and build the activities they target, and read text from views.
 */
package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import com.wb.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** A test class against its own backend stand-in, nobody signed in. */
public abstract class ServerTestBase {
    /**
     * Static so the class-level start and stop and every test in the class share one server.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; url() then reports the address in use.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void useServer() {
        // Set before every test, since the static URL may still point at the server of a class
        // that ran earlier.
        Constant.PROXY_SERVER_URL = server.url();
    }

    /** Robolectric's main looper is PAUSED: work posted from other threads runs only when idled. */
    protected static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Each round idles the looper, checks the condition, then sleeps 10 ms so background
        // threads can post their results.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        // One last idle and check after the deadline, so work that arrived during the final sleep
        // still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", idleUntil(done, 10_000));
    }

    /**
     * Requests a code, then logs in with the code the server recorded for that phone. The Answer
     * reports either the login or needRegister, and nothing is stored.
     */
    protected static Answer signInAs(String phone) throws InterruptedException {
        Answer a = new Answer();
        new CodeGetPresenter(a).codeGet(phone);
        await(() -> a.done);
        // done is reset because the same Answer serves both the code request and the login.
        a.done = false;
        new UserLoginPresenter(a).userLogin(phone, server.lastSmsCode(phone));
        await(() -> a.done);
        return a;
    }

    /** Signs a registered phone in as the screens do and stores the login, so later calls carry its token. */
    protected static LoginResponse signIn(String phone) throws InterruptedException {
        LoginResponse login = signInAs(phone).login;
        AppUtil.saveLoginResponse(login);
        return login;
    }

    protected static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The next started intent, once one is due; asserts its target. */
    protected static Intent started(Class<?> cls) throws InterruptedException {
        // Waits until an intent is queued, then removes it from the queue so the next call sees
        // the following one.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // Looks up through the decor view so views anywhere in the activity's window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * One object serves both presenter views: success sets done, needRegister sets both flags, and
     * any failure callback throws an AssertionError.
     */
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
