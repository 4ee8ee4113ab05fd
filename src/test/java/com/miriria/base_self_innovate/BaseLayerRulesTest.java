/*
 * Robolectric tests of two base-layer rules. The first is that NetWorkCallBack calls begin, then
 * success or fail, then end, and turns both a non-success code and a transport error into onFail
 * with a message. The second is that a login saved through AppUtil can still be read after a new
 * BaseApplication is attached and created.
 */
package com.miriria.base_self_innovate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerRulesTest {

    /** Records the order of the callbacks and what onFail got. */
    static class Calls implements NetWorkCallBack.BaseCallBack {
        final List<String> seen = new ArrayList<>();
        NetWordResult failed;
        String message;

        public void onBegin() { seen.add("begin"); }

        public void onSuccess(NetWordResult r) { seen.add("success"); }

        public void onFail(NetWordResult r, String m) { seen.add("fail"); failed = r; message = m; }

        public void onEnd() { seen.add("end"); }
    }

    /**
     * Observable.just and Observable.error emit during subscribe, so every callback has run by the
     * time run returns.
     */
    private static Calls run(Observable<NetWordResult> answer) {
        Calls calls = new Calls();
        answer.subscribe(new NetWorkCallBack(calls));
        return calls;
    }

    @Test
    public void callBackSplitsOnCodeAndTransportError() {
        Calls ok = run(Observable.just(new NetWordResult(NetWordResult.SUCCESS, "ok")));
        assertEquals(List.of("begin", "success", "end"), ok.seen);

        // A business failure: code 2001 and the server's message reach onFail unchanged.
        Calls refused = run(Observable.just(new NetWordResult(2001, "验证码错误")));
        assertEquals(List.of("begin", "fail", "end"), refused.seen);
        assertEquals("验证码错误", refused.message);
        assertEquals(2001, refused.failed.getCode());

        // A transport error has no server result, yet onFail still gets a NetWordResult whose code
        // is not SUCCESS and whose message equals the string argument.
        Calls down = run(Observable.error(new IOException("connection refused")));
        assertEquals(List.of("begin", "fail", "end"), down.seen);
        assertNotEquals(NetWordResult.SUCCESS, down.failed.getCode());
        assertNotNull(down.failed.getMessage());
        assertEquals(down.failed.getMessage(), down.message);
    }

    @Test
    public void storedLoginSurvivesNewApplicationObject() {
        // Starts from a state with no stored user.
        assertNull(AppUtil.getLoginResponse().getUserVo());

        LoginResponse login = GsonUtil.GsonToBean("{\"userVo\":{\"userId\":42,\"nick\":\"Ann\"},"
                + "\"userTokenVo\":{\"token\":\"t-42\"}}", LoginResponse.class);
        AppUtil.saveLoginResponse(login);

        // attach is called by reflection because it is not public API; it gives the new
        // application a base context before onCreate.
        BaseApplication fresh = new BaseApplication();
        ReflectionHelpers.callInstanceMethod(fresh, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        fresh.onCreate();
        // onCreate makes the new object the one getINSTANCE returns, so the reads below go through
        // it.
        assertTrue(BaseApplication.getINSTANCE() == fresh);

        UserVo user = AppUtil.getLoginResponse().getUserVo();
        // Values equal to those saved show the login outlives the application object that saved
        // it.
        assertEquals(42L, user.getUserId());
        assertEquals("Ann", user.getNick());
        assertEquals("t-42", AppUtil.getLoginResponse().getUserTokenVo().getToken());
    }
}
