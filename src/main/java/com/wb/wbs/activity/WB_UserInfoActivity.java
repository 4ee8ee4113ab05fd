/*
 * Shows another user's profile, their posts in a paged list, a follow toggle, a report dialog and
 * an entry into the local chat. onCreate binds the layout, has ARouter inject user_id from the
 * intent, builds one presenter per server call, and then requests the user detail and the first
 * page of posts. The presenters answer through the view callbacks at the bottom. getUserSuccess
 * fills the shared detail field, which the follow, chat and relation display all depend on.
 * getMyCircleSuccess appends pages and advances pageInfo, so each load-more request asks for the
 * next page.
 */
package com.wb.wbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.SelectModel;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationPresenter;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationView;
import com.miriria.base_self_innovate.mvp.getSomeoneCircle.GetSomeoneCirclePresenter;
import com.miriria.base_self_innovate.mvp.getSomeoneCircle.GetSomeoneCircleView;
import com.miriria.base_self_innovate.mvp.getUser.GetUserPresenter;
import com.miriria.base_self_innovate.mvp.getUser.GetUserView;
import com.miriria.base_self_innovate.mvp.report.ReportPresenter;
import com.miriria.base_self_innovate.mvp.report.ReportView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.PageInfo;
import com.miriria.base_self_innovate.util.ScreenUtil;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.wb.wbs.R;
import com.wb.wbs.adapter.SquareAdapter;
import com.wb.wbs.adapter.WB_OAdapter;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.data.WB_User;
import com.wb.wbs.data.WB_UserDao;
import com.wb.wbs.databinding.WbActivityUserInfoBinding;
import com.yy.chat.dialog.GG_ReportDialog;

import java.util.List;

/** Another user's page (/app/user_info_activity, user_id): profile, follow, posts, report, local chat. */
public class WB_UserInfoActivity extends VC_BaseActivity implements GetUserView, AddUserRelationView,
        GetSomeoneCircleView, ReportView {
    /**
     * Rows asked for per page; a shorter page is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Left package-visible because the ARouter injector writes it directly; it stays 0 if no extra
     * arrives.
     */
    long user_id;

    private WbActivityUserInfoBinding infoBinding;
    private GetUserPresenter getUserPresenter;
    private AddUserRelationPresenter addUserRelationPresenter;
    private GetSomeoneCirclePresenter getSomeoneCirclePresenter;
    private ReportPresenter reportPresenter;
    private SquareAdapter circleAdapter;
    private PageInfo pageInfo;
    // Null until getUser answers.
    private UserDetailResponse detail;
    /**
     * True while a follow or unfollow request is in flight, so repeated taps send only one
     * request.
     */
    private boolean relating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_user_info);
        infoBinding.setInfoHandler(new InfoHandler());
        // Must run before getUser and getCircles below, which both read user_id.
        ARouter.getInstance().inject(this);
        pageInfo = new PageInfo();
        getUserPresenter = new GetUserPresenter(this);
        addUserRelationPresenter = new AddUserRelationPresenter(this);
        getSomeoneCirclePresenter = new GetSomeoneCirclePresenter(this);
        reportPresenter = new ReportPresenter(this);
        initAdapter();
        // The caller's own id goes with the target id, so the reply can report whether the caller
        // follows this user.
        getUserPresenter.getUser(myId(), user_id);
        getCircles();
    }

    private void initAdapter() {
        // No like or report on these rows: liking is the square's, reporting the title bar's.
        circleAdapter = new SquareAdapter(R.layout.recyclerview_square_item) {
            @Override
            protected void convert(BaseViewHolder holder, CircleListRespone item) {
                super.convert(holder, item);
                holder.setGone(R.id.like_img, true).setGone(R.id.more, true);
            }
        };
        infoBinding.circleRCV.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp of vertical spacing between post cards, converted to pixels for this screen.
        infoBinding.circleRCV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtil.dip2px(this, 10)));
        infoBinding.circleRCV.setAdapter(circleAdapter);
        // Load-more fetches whatever page pageInfo currently holds; pageInfo is advanced only in
        // getMyCircleSuccess.
        circleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCircles();
            }
        });
        // Stops the load-more module from firing by itself when the first page is too short to
        // fill the screen.
        circleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the post's detail screen with the tapped post's circle id, taken from the
                // adapter data at the clicked position.
                ARouter.getInstance().build(Constant.AROUTER_SQUARE_INFO_ACTIVITY)
                        .withLong(Constant.CIRCLE_ID, circleAdapter.getData().get(position).getCircleVo().getId())
                        .withInt("type", 1)
                        .navigation(WB_UserInfoActivity.this);
            }
        });
    }

    /**
     * Reads the logged-in user's id from the stored login response, so a login response must
     * exist.
     */
    private long myId() {
        return AppUtil.getLoginResponse().getUserVo().getUserId();
    }

    private void getCircles() {
        getSomeoneCirclePresenter.getSomeoneCircle(user_id, pageInfo.getPage(), PAGE_SIZE);
    }

    /**
     * Called only after detail has been set, so detail and its user are non-null here.
     */
    private void showUser() {
        UserVo user = detail.getUserVo();
        infoBinding.nick.setText(user.getNick());
        infoBinding.info.setText(WB_OAdapter.userInfo(user));
        infoBinding.sign.setText(WB_OAdapter.sign(user));
        SquareAdapter.showFace(infoBinding.face, user);
        showRelation();
    }

    private void showRelation() {
        // With no detail yet, the button shows the not-followed state.
        boolean followed = detail != null && detail.isHasRelation();
        // Followed shows the grey outline style with grey text; not followed shows the
        // login-button style with white text.
        infoBinding.follow.setText(followed ? "已关注" : "关注");
        infoBinding.follow.setBackgroundResource(followed ? R.drawable.un_follow_bg : R.drawable.login_btn);
        infoBinding.follow.setTextColor(followed ? 0xFF666666 : 0xFFFFFFFF);
    }

    private void showReportDialog() {
        // Reporting yourself is refused before the dialog opens, so no request is sent.
        if (user_id == myId()) {
            showCustomToast("不能举报自己哦");
            return;
        }
        new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel selectModel) {
                // Sends the reported user's id together with the picked reason's position and the
                // extra detail text from the dialog.
                reportPresenter.report(user_id, selectModel.getPos(), selectModel.getDetail());
            }
        }).show();
    }

    // One stored WB_User per user id: the local chat reads it.
    private void openChat() {
        UserVo user = detail.getUserVo();
        WB_UserDao userDao = WB_DataManager.getINSTANCE().getDaoSession().getWB_UserDao();
        // Looks up any stored chat contact with this user id.
        List<WB_User> stored = userDao.queryBuilder().where(WB_UserDao.Properties.UserId.eq(user.getUserId())).list();
        // The first match is updated in place if it exists; otherwise a new contact row is created
        // and filled below.
        WB_User chatUser = stored.isEmpty() ? new WB_User() : stored.get(0);
        chatUser.setUserId(user.getUserId());
        chatUser.setNick(user.getNick());
        chatUser.setFace(user.getFace());
        chatUser.setSex(user.getSex());
        chatUser.setBirth(user.getBirth());
        chatUser.setSign(user.getSign());
        // Saves the latest profile, so the chat screen sees the current nick and face.
        userDao.insertOrReplace(chatUser);
        Intent intent = new Intent(this, VC_ChatActivity.class);
        // The chat screen identifies the partner by this id.
        intent.putExtra("toUserId", user.getUserId());
        startActivity(intent);
    }

    public class InfoHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.more:
                    showReportDialog();
                    break;
                case R.id.follow:
                    // Ignored until the profile has loaded, because the request direction comes
                    // from detail, and while an earlier request is still pending.
                    if (detail == null || relating) {
                        return;
                    }
                    relating = true;
                    // Sends 0 when already followed (unfollow) and 1 otherwise; the last two
                    // arguments are always 0 here.
                    addUserRelationPresenter.addUserRelationList(user_id, detail.isHasRelation() ? 0 : 1, 0, 0);
                    break;
                case R.id.chat:
                    // Chat needs the loaded profile to store the contact, so taps before getUser
                    // answers do nothing.
                    if (detail != null) {
                        openChat();
                    }
                    break;
            }
        }
    }

    @Override
    public void getUserSuccess(UserDetailResponse response) {
        // An empty reply leaves detail null, so the follow and chat buttons stay inert.
        if (response == null || response.getUserVo() == null) {
            return;
        }
        detail = response;
        showUser();
    }

    @Override
    public void getUserFailed(String message) {
        showCustomToast(message);
    }

    @Override
    public void addUserRelationListSuccess(NetWordResult netWordResult) {
        // Cleared first so the button accepts taps again whatever follows.
        relating = false;
        // Flips the local state instead of fetching the profile again, on the basis that the
        // server applied the requested direction.
        detail.setHasRelation(!detail.isHasRelation());
        showRelation();
        showCustomToast(detail.isHasRelation() ? "关注成功" : "取消关注");
    }

    @Override
    public void addUserRelationListFiled(String message) {
        relating = false;
        showCustomToast(message);
    }

    @Override
    public void getMyCircleSuccess(List<CircleListRespone> myCircleList) {
        // Checked before nextPage below, so the first reply replaces the list and later replies
        // append to it.
        if (pageInfo.isFirstPage()) {
            circleAdapter.setList(myCircleList);
        } else {
            circleAdapter.addData(myCircleList);
        }
        // Example: 45 posts arrive as pages of 20, 20 and 5; the page of 5 ends loading. An exact
        // multiple of 20 needs one more, empty, page before loading ends.
        if (myCircleList.size() < PAGE_SIZE) {
            circleAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            circleAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances only on success, so after a failure the next load-more asks for the
        // same page again.
        pageInfo.nextPage();
        // The empty hint follows the total rows shown, not just the latest page.
        infoBinding.emptyTv.setVisibility(circleAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getMyCircleFailed(NetWordResult netWordResult, String message) {
        // Puts the load-more footer into its failed state so the page can be requested again.
        circleAdapter.getLoadMoreModule().loadMoreFail();
        showCustomToast(message);
    }

    @Override
    public void reportSuccess() {
        showCustomToast("举报成功，我们将跟进处理");
    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String message) {
        showCustomToast(message);
    }

    /**
     * Progress and generic message hooks do nothing here; errors reach the user through the
     * failure callbacks' toasts.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String msg) {
    }
}
