package com.miriria.base_self_innovate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.FileUploadNetWordResult;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.miriria.base_self_innovate.model.CircleCommentsVo;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.OnlineResponse;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.miriria.base_self_innovate.model.vo.RelationResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.addCircle.*;
import com.miriria.base_self_innovate.mvp.addUserRelation.*;
import com.miriria.base_self_innovate.mvp.add_topic.*;
import com.miriria.base_self_innovate.mvp.codeGet.*;
import com.miriria.base_self_innovate.mvp.comment.*;
import com.miriria.base_self_innovate.mvp.getCircle.*;
import com.miriria.base_self_innovate.mvp.getComment.*;
import com.miriria.base_self_innovate.mvp.getUserList.*;
import com.miriria.base_self_innovate.mvp.getUserRelation.*;
import com.miriria.base_self_innovate.mvp.getVideo.*;
import com.miriria.base_self_innovate.mvp.laudCircle.*;
import com.miriria.base_self_innovate.mvp.topic_list.*;
import com.miriria.base_self_innovate.mvp.userLogin.*;
import com.miriria.base_self_innovate.mvp.userRegiste.*;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.stubserver.State;
import com.wb.wbs.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

/** Each call family through its presenter, as the screens make it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest extends ServerTestBase {
    private static final String SEED_MAN = "13800000001";

    /** Every view the tests use: records the success payload or the failure message. */
    static class V implements CodeGetView, UserLoginView, UserRegisteView, GetUserListView, AddUserRelationView,
            GetUserRelationView, AddCircleView, GetCircleView, LaudCircleView, CommentView, GetCommentView,
            TopicAddView, TopicListView, GetVideoView {
        Object ok;
        String failed;
        boolean done;

        void ok(Object o) { ok = o; done = true; }
        void fail(String m) { failed = m; done = true; }
        @SuppressWarnings("unchecked") <T> List<T> list() { return (List<T>) ok; }

        public void onBegin() { }
        public void onFinish() { }
        public void onMessageShow(String msg) { }
        public void codeGetSuccess() { ok(true); }
        public void codeGetFailed(String m) { fail(m); }
        public void loginSuccess(LoginResponse r) { ok(r); }
        public void needRegister() { ok("register"); }
        public void loginFailed(String m) { fail(m); }
        public void registeSuccess(LoginResponse r) { ok(r); }
        public void registeFailed(String m) { fail(m); }
        public void GetUserListSuccess(List<UserVo> l) { ok(l); }
        public void GetUserListFailed(String m) { fail(m); }
        public void addUserRelationListSuccess(NetWordResult r) { ok(r); }
        public void addUserRelationListFiled(String m) { fail(m); }
        public void getUserRelationList(List<RelationResponse> l, int total) { ok(l); }
        public void userListFiled(String m) { fail(m); }
        public void addCircleSuccess() { ok(true); }
        public void addCircleFailed(NetWordResult r, String m) { fail(m); }
        public void getCircleV1Success(List<CircleListRespone> l) { ok(l); }
        public void getCircleV1Failed(NetWordResult r, String m) { fail(m); }
        public void laudCircleSuccess() { ok(true); }
        public void laudCircleFailed(NetWordResult r, String m) { fail(m); }
        public void commentSuccess() { ok(true); }
        public void commentFailed(NetWordResult r, String m) { fail(m); }
        public void getCommentSuccess(List<CircleCommentsVo> l) { ok(l); }
        public void getCommentFailed(NetWordResult r, String m) { fail(m); }
        public void topicAddSuccess(NetWordResult r) { ok(r); }
        public void topicAddFailed(String m) { fail(m); }
        public void getListSuccess(List<OnlineResponse> l, int type) { ok(l); }
        public void getListFailed(String m) { fail(m); }
        public void getVideoSuccess(List<VideoListResponse> l) { ok(l); }
        public void getVideoFailed(String m) { fail(m); }
    }

    private static V call(Consumer<V> call) throws InterruptedException {
        V v = new V();
        call.accept(v);
        await(() -> v.done);
        return v;
    }

    @Test
    public void signInNeedsThePrintedCode() throws Exception {
        assertEquals("手机号格式不正确", call(v -> new CodeGetPresenter(v).codeGet("12345")).failed);
        call(v -> new CodeGetPresenter(v).codeGet(SEED_MAN));
        String code = server.lastSmsCode(SEED_MAN);
        assertTrue(code.matches("\\d{4,6}"));
        V wrong = call(v -> new UserLoginPresenter(v).userLogin(SEED_MAN, code.equals("0000") ? "1111" : "0000"));
        assertEquals(State.WRONG_CODE_MESSAGE, wrong.failed);

        LoginResponse login = (LoginResponse) call(v -> new UserLoginPresenter(v).userLogin(SEED_MAN, code)).ok;
        assertEquals("阿杰", login.getUserVo().getNick());
        assertEquals(0, login.getUserVo().getVip());
        assertFalse(login.getUserTokenVo().getToken().isEmpty());
        assertFalse(login.getSwitchVo().isHasVipEntrance());
        assertTrue(login.getSwitchVo().isHasMallEntrance() && login.getSwitchVo().isHasImEntrance());

        String phone = "13912345678";
        call(v -> new CodeGetPresenter(v).codeGet(phone));
        assertEquals("register", call(v -> new UserLoginPresenter(v).userLogin(phone, server.lastSmsCode(phone))).ok);
        LoginResponse registered = (LoginResponse) call(v -> new UserRegistePresenter(v)
                .userRegiste(phone, server.lastSmsCode(phone), 2, 1)).ok;
        assertEquals(2, registered.getUserVo().getSex());
    }

    @Test
    public void userListIsPagedBySex() throws Exception {
        long me = signIn(SEED_MAN).getUserVo().getUserId();
        List<UserVo> women = call(v -> new GetUserListPresenter(v).getUserList(me, 2, 2, 1, 1)).list();
        assertEquals(2, women.size());
        List<UserVo> more = call(v -> new GetUserListPresenter(v).getUserList(me, 2, 2, 2, 1)).list();
        assertFalse(more.isEmpty()); // a woman registered by another test may be on it
        List<UserVo> men = call(v -> new GetUserListPresenter(v).getUserList(me, 20, 1, 1, 1)).list();
        assertEquals(2, men.size()); // the asking user is left out
        for (UserVo u : women) assertEquals(2, u.getSex());
        for (UserVo u : men) assertTrue(u.getSex() == 1 && u.getUserId() != me);
        assertFalse(women.get(1).getUserId() == more.get(0).getUserId());
    }

    @Test
    public void followThenListRelations() throws Exception {
        long me = signIn(SEED_MAN).getUserVo().getUserId();
        assertNotNull(call(v -> new AddUserRelationPresenter(v).addUserRelationList(2, 1, 0, 0)).ok);
        List<RelationResponse> follows = call(v -> new GetUserRelationPresenter(v).getUserRelationList(me, 2, 1)).list();
        assertEquals(2, follows.get(0).getUserVo().getUserId());
        assertEquals("用户不存在", call(v -> new AddUserRelationPresenter(v).addUserRelationList(999, 1, 0, 0)).failed);
        call(v -> new AddUserRelationPresenter(v).addUserRelationList(2, 0, 0, 0));
        assertTrue(call(v -> new GetUserRelationPresenter(v).getUserRelationList(me, 2, 1)).list().isEmpty());
    }

    @Test
    public void postThenListLikeTwiceAndComment() throws Exception {
        signIn(SEED_MAN);
        assertNotNull(call(v -> new AddCirclePresenter(v).addCircle("新动态", (byte) 1,
                "[{\"url\":\"" + server.url() + "/files/post-1.png\",\"width\":96,\"height\":96}]")).ok);
        assertNotNull(call(v -> new AddCirclePresenter(v).addCircle(" ", (byte) 1, "[]")).failed);
        List<CircleListRespone> newest = call(v -> new GetCirclePresenter(v)
                .getCircleV1List(1, 20, Constant.CIRCLE_TYPE_NEW, 0, 0)).list();
        CircleListRespone post = newest.get(0);
        assertEquals("新动态", post.getCircleVo().getContent());
        assertEquals(server.url() + "/files/post-1.png", post.getCircleResourceVos().get(0).getUrl());
        long id = post.getCircleVo().getId();

        assertTrue((Boolean) call(v -> new LaudCirclePresenter(v).laudCircle(id, Constant.LAUD, Constant.LAUD_CIRCLE)).ok);
        assertEquals("已经点过赞了", call(v -> new LaudCirclePresenter(v).laudCircle(id, Constant.LAUD, Constant.LAUD_CIRCLE)).failed);
        CircleListRespone liked = call(v -> new GetCirclePresenter(v)
                .getCircleV1List(1, 1, Constant.CIRCLE_TYPE_NEW, 0, 0)).<CircleListRespone>list().get(0);
        assertTrue(liked.getCircleVo().isHasLaud());
        assertEquals(1, liked.getCircleVo().getLikes());

        call(v -> new CommentPresenter(v).commentCircle(id, 1, post.getUserVo().getUserId(), "赞"));
        assertEquals("动态不存在", call(v -> new CommentPresenter(v).commentCircle(99999, 1, 1, "赞")).failed);
        assertNotNull(call(v -> new CommentPresenter(v).commentCircle(id, 1, 1, "")).failed);
        List<CircleCommentsVo> comments = call(v -> new GetCommentPresenter(v).getCommentList(1, 20, id)).list();
        assertEquals(1, comments.size());
        assertEquals("赞", comments.get(0).getContent());
        assertEquals("阿杰", comments.get(0).getUserVo().getNick());
    }

    @Test
    public void uploadAnswersAUrlThatServesTheFile() throws Exception {
        signIn(SEED_MAN);
        File file = File.createTempFile("face", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        V v = new V();
        new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            public void onBeforeUpload() { }
            public void onUploadSuccess(FileUploadNetWordResult r) { v.ok(r); }
            public void onUploadFail(String m) { v.fail(m); }
            public void onProgress(long current, long total, boolean done) { }
            public void onAfterUpload() { }
        }).upload(Constant.PROXY_SERVER_URL + "/api/file/upload", file, 1001);
        await(() -> v.done);
        FileUploadNetWordResult result = (FileUploadNetWordResult) v.ok;
        assertEquals(1000, result.getCode());
        try (InputStream in = new URL((String) result.getData()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void topicAddThenList() throws Exception {
        signIn(SEED_MAN);
        long me = AppUtil.getLoginResponse().getUserVo().getUserId();
        assertEquals(1000, ((NetWordResult) call(v -> new TopicAddPresenter(v).topicAdd(me, "今晚看球吗")).ok).getCode());
        assertNotNull(call(v -> new TopicAddPresenter(v).topicAdd(me, "")).failed);
        OnlineResponse first = call(v -> new TopicListPresenter(v).getTopicList(Constant.REQUEST_REFRESH)).<OnlineResponse>list().get(0);
        assertEquals("今晚看球吗", first.getContent());
        assertEquals(me, first.getMatchUserVo().getUserId());
    }

    @Test
    public void videosArePaged() throws Exception {
        List<VideoListResponse> first = call(v -> new GetVideoPresenter(v).getVideo(1, 2)).list();
        List<VideoListResponse> second = call(v -> new GetVideoPresenter(v).getVideo(2, 2)).list();
        assertEquals(2, first.size());
        assertEquals(1, second.size());
        assertTrue(first.stream().noneMatch(x -> x.getId() == second.get(0).getId()));
        assertTrue(call(v -> new GetVideoPresenter(v).getVideo(3, 2)).list().isEmpty());
    }

    @Test
    public void transportErrorReachesTheFailureCallback() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            Constant.PROXY_SERVER_URL = "http://127.0.0.1:" + free.getLocalPort();
        }
        V v = call(x -> new GetUserListPresenter(x).getUserList(1L, 20, 1, 1, 1));
        assertNull(v.ok);
        assertFalse(v.failed.isEmpty());
    }
}
