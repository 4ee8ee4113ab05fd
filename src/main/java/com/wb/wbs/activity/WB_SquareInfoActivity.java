/*
 * Shows one circle post with its comment list and lets the user like it, comment on it, report it
 * or open its photo full screen. onCreate binds views, reads the circle id and type, builds five
 * presenters, inflates a header view and requests the post detail. Only a successful detail
 * response stores circleListRespone, fills the header and starts loading comments. Comment pages
 * are tracked in pageInfo and driven by the refresh layout's pull-down and load-more callbacks.
 * Most actions return early while circleListRespone is still null, and a successful like posts a
 * RefreshCircle event so other screens can update.
 */
package com.wb.wbs.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.evenBus.RefreshCircle;
import com.miriria.base_self_innovate.model.CircleCommentsVo;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.CircleResourceVo;
import com.miriria.base_self_innovate.model.SelectModel;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.comment.CommentPresenter;
import com.miriria.base_self_innovate.mvp.comment.CommentView;
import com.miriria.base_self_innovate.mvp.getCircleDetail.GetCircleDetailPresenter;
import com.miriria.base_self_innovate.mvp.getCircleDetail.GetCircleDetailView;
import com.miriria.base_self_innovate.mvp.getComment.GetCommentPresenter;
import com.miriria.base_self_innovate.mvp.getComment.GetCommentView;
import com.miriria.base_self_innovate.mvp.laudCircle.LaudCirclePresenter;
import com.miriria.base_self_innovate.mvp.laudCircle.LaudCircleView;
import com.miriria.base_self_innovate.mvp.report.ReportPresenter;
import com.miriria.base_self_innovate.mvp.report.ReportView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.PageInfo;
import com.miriria.base_self_innovate.util.ScreenUtil;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.miriria.base_self_innovate.util.StringUtil;
import com.wb.wbs.R;
import com.wb.wbs.adapter.CommentAdapter;
import com.yy.chat.dialog.GG_ReportDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WB_SquareInfoActivity extends BaseActivity implements View.OnClickListener, GetCircleDetailView, CommentView, GetCommentView, LaudCircleView, ReportView {
    /**
     * Filled from the "circle_id" extra during ARouter injection and left at 0 if the extra is
     * absent; every detail, comment and like request uses it.
     */
    long circleId;
    /**
     * Read from the "type" extra and used only inside the RefreshCircle event posted after a like.
     */
    int type;
    /**
     * Holds the post itself and is shown as the adapter's header above the comments.
     */
    private View headView;
    private LaudCirclePresenter laudCirclePresenter;
    /**
     * Post detail from the last successful detail request; null until then, which most handlers
     * check before acting.
     */
    private CircleListRespone circleListRespone;
    private GetCircleDetailPresenter getCircleDetailPresenter;
    private GetCommentPresenter getCommentPresenter;
    private CommentPresenter commentPresenter;
    private CommentAdapter commentAdapter;
    private ReportPresenter reportPresenter;

    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.send_comment_iv)
    ImageView send_comment_iv;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    /**
     * Tracks which comment page to request next: reset on pull-down and advanced after each
     * successful page.
     */
    private PageInfo pageInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        setContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        // Injection runs before getCircleData, so circleId already holds the extra when the first
        // request is sent.
        ARouter.getInstance().inject(this);
        init();
        initRefreshLayout();
        // The header must be inflated before initCommentAdapter attaches headView to the adapter;
        // swapping these two calls would attach null.
        initHeadView();
        initCommentAdapter();
        // Comments are not requested here; getCircleDetailSuccess starts them once the post
        // arrives.
        getCircleData();
    }

    private void init() {
        send_comment_iv.setOnClickListener(this);
        pageInfo = new PageInfo();
        getCircleDetailPresenter = new GetCircleDetailPresenter(this);
        getCommentPresenter = new GetCommentPresenter(this);
        commentPresenter = new CommentPresenter(this);
        laudCirclePresenter = new LaudCirclePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    private void initRefreshLayout() {
        // The activity receives the refresh and load-more callbacks that are overridden at the end
        // of this class.
        refreshLayout.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        refreshViewHolder.setLoadingMoreText("玩命加载更多...");
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initCommentAdapter() {
        commentAdapter = new CommentAdapter(R.layout.item_comment);
        rcv_comment.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rcv_comment.addItemDecoration(new SpacesItemDecoration(0, ScreenUtil.dip2px(getBaseContext(), 8)));
        rcv_comment.setAdapter(commentAdapter);
        commentAdapter.setHeaderView(headView);
    }

    private void initHeadView() {
        // Inflated with a null parent, so it is not attached to any layout until the adapter adds
        // it as the header.
        headView = LayoutInflater.from(getBaseContext()).inflate(R.layout.recyclerview_square_item, null, false);
    }

    /**
     * Does nothing until both the header and the post detail exist, and expects a received detail
     * to carry its user and circle objects.
     */
    private void setHeadData() {
        if (headView == null || circleListRespone == null) {
            return;
        }
        // Passing true hides the header's own more view; reporting goes through the more view
        // bound in the activity layout instead.
        setVisibility(headView, R.id.more, true);
        Glide.with(this).load(circleListRespone.getUserVo().getFace()).circleCrop().into(((ImageView) getView(headView, R.id.headPhoto)));
        setText(headView, R.id.nick, circleListRespone.getUserVo().getNick());
        setText(headView, R.id.time, circleListRespone.getCircleVo().getTimeStr());
        setText(headView, R.id.content, circleListRespone.getCircleVo().getContent());
        // Only the first resource URL is shown; with no resources the photo view is hidden (false
        // means visible for setVisibility).
        if (circleListRespone.getCircleResourceVos() != null && circleListRespone.getCircleResourceVos().size() > 0) {
            setVisibility(headView, R.id.photo, false);
            Glide.with(this).load(circleListRespone.getCircleResourceVos().get(0).getUrl()).centerCrop().into((ImageView) getView(headView, R.id.photo));
        } else {
            setVisibility(headView, R.id.photo, true);
        }
        // The icon and count show the server's state here; laudCircleSuccess updates them after
        // each toggle.
        setImgRes(headView, R.id.like_img, circleListRespone.getCircleVo().isHasLaud() ? R.drawable.like_s : R.drawable.like_n);
        setText(headView, R.id.like_num, circleListRespone.getCircleVo().getLikes() + "");
        setText(headView, R.id.comment_num, circleListRespone.getCircleVo().getComments() + "");
        // Clicks on the like icon, like count and photo go to onClick; calling this again only
        // replaces the same listener.
        setClick(headView, R.id.like_img, R.id.like_num, R.id.photo);
    }

    private void getCircleData() {
        getCircleDetailPresenter.getCircleDetail(circleId);
    }

    private void getCommentData() {
        // Requests 20 comments from whatever page pageInfo currently holds.
        getCommentPresenter.getCommentList(pageInfo.getPage(), 20, circleId);
    }

    private void showReportDialog() {
        // Blocks reporting one's own post by comparing the author's id with the logged-in user's
        // id; if no detail is loaded yet, the dialog still opens.
        if (circleListRespone != null && circleListRespone.getUserVo().getUserId() == AppUtil.getLoginResponse().getUserVo().getUserId()) {
            showCustomToast("不能举报自己哦");
            return;
        }
        new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel model) {
                // Sends the author's user id with the chosen reason's position and detail text;
                // nothing is sent if no detail is loaded.
                if (circleListRespone != null && circleListRespone.getUserVo() != null) {
                    UserVo userVo = circleListRespone.getUserVo();
                    reportPresenter.report(userVo.getUserId(), model.getPos(), model.getDetail());
                }
            }
        }).show();
    }

    private void laudCircle() {
        if (circleListRespone == null) {
            return;
        }
        // The local state only flips in laudCircleSuccess.
        laudCirclePresenter.laudCircle(circleId, circleListRespone.getCircleVo().isHasLaud() ? Constant.CANCEL_LAUD : Constant.LAUD, Constant.LAUD_CIRCLE);
    }

    /**
     * Opens a full-screen preview of the first resource's URL only, starting at index 0; a null or
     * empty list does nothing.
     */
    private void showPhotoView(List<CircleResourceVo> CircleResourceVoList) {
        if (CircleResourceVoList != null && CircleResourceVoList.size() > 0) {
            List<String> photoList = new ArrayList<>();
            photoList.add(CircleResourceVoList.get(0).getUrl());
            if (photoList.size() <= 0) {
                return;
            }
            ImagePreview.getInstance()
                    .setContext(this)
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(0)
                    // 直接设置图片URL的List
                    .setImageList(photoList)
                    .setEnableDragClose(true)
                    .setZoomTransitionDuration(0)
                    .start();
        }
    }


    /**
     * Each view helper looks up the id inside the given root, so it works on headView, which is
     * not the activity's content view.
     */
    private void setText(View mirrView, int tvId, String text) {
        ((TextView) getView(mirrView, tvId)).setText(text);
    }

    private void setCircleImg(View mirrView, int imgId, String imgPath) {
        ImageView imageView = getView(mirrView, imgId);
        Glide.with(imageView).load(imgPath).circleCrop().into(imageView);
    }

    private void setImgRes(View mirrView, int imgId, int res) {
        ImageView imageView = getView(mirrView, imgId);
        Glide.with(imageView).load(res).centerCrop().into(imageView);
    }

    /**
     * Hides the view (GONE) when the flag is true and shows it when the flag is false.
     */
    private void setVisibility(View mirrView, int id, boolean gone) {
        (getView(mirrView, id)).setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    private void setClick(View mirrView, int... ids) {
        for (int id : ids) {
            getView(mirrView, id).setOnClickListener(this);
        }
    }

    /**
     * The generic return lets callers assign the view without a cast; a mismatched view type fails
     * with ClassCastException at the caller.
     */
    private <T extends View> T getView(View mirrView, int id) {
        return mirrView.findViewById(id);
    }

    /**
     * ButterKnife binds this to views in the activity layout: back closes the screen and more
     * opens the report dialog.
     */
    @OnClick({R.id.back, R.id.more})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                showReportDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Handles views that register this as their listener: the send button from init and the header
     * views from setHeadData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo:
                if (circleListRespone != null) {
                    showPhotoView(circleListRespone.getCircleResourceVos());
                }
                break;
            case R.id.send_comment_iv:
                if (circleListRespone == null) {
                    return;
                }
                // Input is trimmed, so text made only of spaces is refused by the blank check.
                String content = commentEt.getText().toString().trim();
                if (StringUtil.isBlank(content)) {
                    showCustomToast("评论内容不能为空");
                    return;
                }
                commentPresenter.commentCircle(circleId, 1, circleListRespone.getUserVo().getUserId(), commentEt.getText().toString().trim());
                // The box is cleared as soon as the request is sent; commentSuccess only shows a
                // toast and does not reload the list.
                commentEt.setText("");
                break;
            case R.id.like_img:
            case R.id.like_num:
                laudCircle();
                break;
        }
    }

    @Override
    public void commentSuccess() {
        showCustomToast("评论成功，请等待审核");
    }

    @Override
    public void commentFailed(NetWordResult result, String responseString) {
        showCustomToast(responseString);
    }

    @Override
    public void getCircleDetailSuccess(CircleListRespone circleListRespone) {
        // A null detail is ignored, so the header stays empty and comments are never requested.
        if (circleListRespone == null) {
            return;
        }
        this.circleListRespone = circleListRespone;
        setHeadData();
        // Requesting comments only here means they load only after a successful detail response.
        getCommentData();
    }

    @Override
    public void getCircleDetailFailed(NetWordResult result, String responseString) {
        showCustomToast(responseString);
    }

    @Override
    public void getCommentSuccess(List<CircleCommentsVo> circleCommentsVos) {
        // Both indicators are ended, whichever one started the request. The first page replaces
        // the list and later pages are appended. The page advances only on success, so a failed
        // page is requested again on the next load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (pageInfo.isFirstPage()) {
            commentAdapter.setList(circleCommentsVos);
        } else {
            commentAdapter.addData(circleCommentsVos);
        }
        pageInfo.nextPage();
    }

    @Override
    public void getCommentFailed(NetWordResult result, String responseString) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        showCustomToast(responseString);
    }

    @Override
    public void laudCircleSuccess() {
        // Example: hasLaud true with 5 likes becomes false with 4 and the like_n icon; false with
        // 5 becomes true with 6 and like_s. Relies on laudCircle having checked that
        // circleListRespone is set.
        boolean hasLaud = circleListRespone.getCircleVo().isHasLaud();
        long likes = circleListRespone.getCircleVo().getLikes();
        circleListRespone.getCircleVo().setHasLaud(!hasLaud);
        circleListRespone.getCircleVo().setLikes(hasLaud ? (likes - 1) : (likes + 1));
        setImgRes(headView, R.id.like_img, circleListRespone.getCircleVo().isHasLaud() ? R.drawable.like_s : R.drawable.like_n);
        setText(headView, R.id.like_num, circleListRespone.getCircleVo().getLikes() + "");
        // Posts the updated post and this screen's type on the default EventBus so subscribers can
        // refresh their copies.
        EventBus.getDefault().post(new RefreshCircle(circleListRespone, type));
    }

    @Override
    public void laudCircleFailed(NetWordResult result, String responseString) {
        showCustomToast(responseString);
    }

    @Override
    public void reportSuccess() {
        showCustomToast("举报成功，我们将跟进处理");
    }

    @Override
    public void reportFailed(NetWordResult result, String responseString) {
        showCustomToast(responseString);
    }

    /**
     * Left empty, so these callbacks show nothing on screen.
     */
    @Override
    public void onMessageShow(String mess) {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        // Resetting first makes getCommentSuccess treat the reply as the first page and replace
        // the list.
        pageInfo.reset();
        getCommentData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the page pageInfo holds; the comment callbacks end the loading indicator
        // whether the request succeeds or fails.
        getCommentData();
        return true;
    }
}
