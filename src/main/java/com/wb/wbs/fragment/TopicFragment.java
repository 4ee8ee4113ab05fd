/*
 * Shows a pull-to-refresh list of topic items, a reusable dialog for posting a new topic, and an
 * image carousel that appears only when the login switch allows it and data comes back. The
 * fragment is the view for four presenters: TopicListPresenter answers through getListSuccess and
 * getListFailed, and TopicAddPresenter through topicAddSuccess and topicAddFailed.
 * GetUserPresenter is called on an item tap, and its result opens the chat route. BannerPresenter
 * fills the carousel through onGetBanner. initView must run before any of these callbacks, because
 * it creates the presenters, the adapter and the dialog they rely on.
 */
package com.wb.wbs.fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.enums.TargetEnum;
import com.miriria.base_self_innovate.model.OnlineResponse;
import com.miriria.base_self_innovate.model.vo.BannerVo;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.mvp.add_topic.TopicAddPresenter;
import com.miriria.base_self_innovate.mvp.add_topic.TopicAddView;
import com.miriria.base_self_innovate.mvp.banner.BannerPresenter;
import com.miriria.base_self_innovate.mvp.banner.BannerViews;
import com.miriria.base_self_innovate.mvp.getUser.GetUserPresenter;
import com.miriria.base_self_innovate.mvp.getUser.GetUserView;
import com.miriria.base_self_innovate.mvp.topic_list.TopicListPresenter;
import com.miriria.base_self_innovate.mvp.topic_list.TopicListView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.BannerImageLoader;
import com.miriria.base_self_innovate.util.GsonUtil;
import com.miriria.base_self_innovate.util.LogUtil;
import com.miriria.base_self_innovate.util.MaxTextLengthFilter;
import com.miriria.base_self_innovate.util.StringUtil;
import com.dl.module_topic.adapter.TopicAdapter;
import com.wb.wbs.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class TopicFragment extends Fragment implements TopicListView, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, BGAOnRVItemClickListener, TopicAddView, GetUserView, BannerViews {
    /**
     * Cast from the host in onCreateView, so hosting this fragment in an activity that is not a
     * BaseActivity throws ClassCastException; it supplies the toasts, the soft keyboard and the
     * contexts.
     */
    private BaseActivity activity;
    private RecyclerView tRlv;
    private BGARefreshLayout tRefreshRl;
    private TopicAdapter adapter;
    private TopicListPresenter topicListPresenter;
    /**
     * Set back to 1 by refreshList and raised by one in loadMoreList.
     */
    private int page = 1;
    private TextView releaseTopicTv;
    private AlertDialog releaseTopicDialog;
    private EditText topicEt;
    private TextView hintTv;
    private TopicAddPresenter topicAddPresenter;
    private RelativeLayout refreshTopicRl;
    private GetUserPresenter getUserPresenter;
    private TextView refreshCenterTv;
    private LinearLayout llCloseTeenager;
    private LinearLayout topicLl;
    private RelativeLayout mRl;
    /**
     * True while topicLl is slid off-screen; it makes each direction animate once per scroll
     * gesture instead of on every state change.
     */
    private boolean translate;
    Banner banner;
    /**
     * Holds the banner; onGetBanner makes it visible only when at least one item arrives.
     */
    CardView card;
    private BannerPresenter bannerPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_topic, container, false);
        // Must be assigned before initView, which uses it as the context for the refresh header,
        // layout manager and dialog.
        activity = (BaseActivity) getActivity();
        initView(view);
        return view;
    }

    private void initView(View view) {
        banner = view.findViewById(R.id.banner);
        card = view.findViewById(R.id.card);
        mRl = view.findViewById(R.id.mRl);
        tRlv = view.findViewById(R.id.tRlv);
        tRefreshRl = view.findViewById(R.id.tRefreshRl);
        releaseTopicTv = view.findViewById(R.id.releaseTopicTv);
        refreshTopicRl = view.findViewById(R.id.refreshTopicRl);
        refreshCenterTv = view.findViewById(R.id.refreshCenterTv);
        llCloseTeenager = view.findViewById(R.id.ll_close_teenager);
        topicLl = view.findViewById(R.id.topicLl);
        releaseTopicTv.setOnClickListener(this);
        refreshTopicRl.setOnClickListener(this);
        // Presenters are created before the first getTopicList call below, so its callbacks have a
        // live view.
        getUserPresenter = new GetUserPresenter(this);
        topicListPresenter = new TopicListPresenter(this);
        topicAddPresenter = new TopicAddPresenter(this);
        BGANormalRefreshViewHolder tRlvRefreshViewHolder = new BGANormalRefreshViewHolder(activity, false);
        tRefreshRl.setRefreshViewHolder(tRlvRefreshViewHolder);
        // Pull gestures now reach onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore.
        tRefreshRl.setDelegate(this);
        tRlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopicAdapter(tRlv);
        tRlv.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        // getListSuccess replaces the adapter data for a refresh.
        topicListPresenter.getTopicList(Constant.REQUEST_REFRESH);
        // The dialog is built once here and reused; this also fills hintTv and topicEt.
        initReleaseTopicDialog();
        // Slide the bottom bar out while scrolling and back in when the list is idle
        tRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Idle slides the bar back from 1000 to 0 only if it is hidden; dragging or
                // settling slides it out only if it is shown. For drag, then settle, then idle:
                // drag animates out and sets translate, settle does nothing, idle animates back
                // and clears it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (translate){
                        translate = false;
                        // translationY is in pixels, so the 1000-pixel offset is fixed rather than
                        // taken from the bar's height.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(topicLl, "translationY", 1000f, 0f);
                        animator.setDuration(300);
                        animator.start();
                    }
                }else {
                    if (!translate){
                        translate = true;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(topicLl, "translationY", 0f, 1000f);
                        animator.setDuration(300);
                        animator.start();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        bannerPresenter = new BannerPresenter(this);
        // Without the mall-entrance switch no banner request is made, so onGetBanner is never
        // reached and card keeps its layout visibility.
        if (AppUtil.getLoginResponse().getSwitchVo().isHasMallEntrance()) {
            bannerPresenter.getBanner(1);
        }
    }

    /**
     * Spins the refresh icon with the rotate_anim resource; the linear interpolator keeps the
     * speed constant instead of easing in and out.
     */
    private void rotateView() {
        Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        refreshCenterTv.startAnimation(operatingAnim);
    }

    private void initReleaseTopicDialog() {
        // mRl is passed only so the root's layout params resolve; attachToRoot is false because
        // the dialog owns the view.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_releasr_topic, mRl, false);
        RelativeLayout you = inflate.findViewById(R.id.topicEditRl);
        hintTv = inflate.findViewById(R.id.hintTv);
        topicEt = inflate.findViewById(R.id.topicEt);
        TextView sendTv = inflate.findViewById(R.id.sendTv);
        releaseTopicDialog = new AlertDialog.Builder(activity).setView(inflate).create();
        // A transparent window background lets only the inflated layout's own shape show around
        // the dialog.
        releaseTopicDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        // Topic input is limited through MaxTextLengthFilter with a limit of 20.
        topicEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(activity, 20)});
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text shows a toast and keeps the dialog open with its text
                // intact.
                if (StringUtil.isBlank(topicEt.getText().toString().trim())) {
                    activity.showCustomToast("不能发送空白");
                    return;
                }
                // The dialog is cleared and closed right away, before the server answers; success
                // or failure arrives later through topicAddSuccess or topicAddFailed.
                topicAddPresenter.topicAdd(AppUtil.getLoginResponse().getUserVo().getUserId(), topicEt.getText().toString().trim());
                topicEt.setText("");
                releaseTopicDialog.dismiss();
            }
        });
        // Tapping the edit area swaps the placeholder hint for the input box and opens the
        // keyboard.
        you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintTv.setVisibility(View.GONE);
                topicEt.setVisibility(View.VISIBLE);
                activity.showSoftInput(topicEt);
            }
        });
        // Dismissal by send, back or outside tap restores the placeholder state, so the next show
        // starts empty with the hint visible.
        releaseTopicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                topicEt.setText("");
                hintTv.setVisibility(View.VISIBLE);
                topicEt.setVisibility(View.GONE);
            }
        });
        // The visibility of this teen-mode exit button is decided in onResume.
        llCloseTeenager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build(Constant.AROUTER_CLOSE_TEENAGER)
                        .navigation();
            }
        });
    }


    /**
     * Resets page to 1 and requests a refresh, which replaces the list.
     */
    private void refreshList() {
        page = 1;
        topicListPresenter.getTopicList(Constant.REQUEST_REFRESH);
    }

    /**
     * The results are appended through addMoreData.
     */
    private void loadMoreList() {
        page++;
        topicListPresenter.getTopicList(Constant.REQUEST_MORE);
    }

    @Override
    public void getListSuccess(List<OnlineResponse> data, int operationType) {
        // A null or empty result only shows a toast, so a refresh that returns nothing leaves the
        // previous items on screen.
        if (data == null || data.size() == 0) {
            activity.showCustomToast("暂无更多数据");
            return;
        }
        switch (operationType) {
            case Constant.REQUEST_REFRESH:
                // A refresh replaces the adapter's list, while a load-more appends to it; unknown
                // types are ignored.
                adapter.setData(data);
                break;
            case Constant.REQUEST_MORE:
                adapter.addMoreData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void getListFailed(String message) {
        activity.showCustomToast(message);
    }

    @Override
    public void onFinish() {
        // Both indicators are stopped whichever one started, so one callback serves pull-down and
        // load-more alike.
        tRefreshRl.endRefreshing();
        tRefreshRl.endLoadingMore();
    }

    @Override
    public void onMessageShow(String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout tRefreshRl) {
        refreshList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout tRefreshRl) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The refresh button spins its icon and reloads from page 1.
        if (v.getId() == R.id.refreshTopicRl) {
            rotateView();
            refreshList();
        } else if (v.getId() == R.id.releaseTopicTv) {
            releaseTopicDialog.show();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // dataType 1 takes the target id from getOnlineUserVo, any other value from
        // getMatchUserVo; the own user id goes first and the result is handled in getUserSuccess.
        if (adapter.getData().get(position).getDataType() == 1) {
            getUserPresenter.getUser(AppUtil.getLoginResponse().getUserVo().getUserId(), adapter.getData().get(position).getOnlineUserVo().getUserId());
        } else {
            getUserPresenter.getUser(AppUtil.getLoginResponse().getUserVo().getUserId(), adapter.getData().get(position).getMatchUserVo().getUserId());
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void topicAddSuccess(NetWordResult data) {
        // A code of 0 and NetWordResult.SUCCESS both count as accepted and show the review notice;
        // any other code shows the server's message.
        if (data.getCode() == 0 || data.getCode() == NetWordResult.SUCCESS) {
            activity.showCustomToast("话题正在审核，1小时内会完成审核，请稍后");
        } else {
            activity.showCustomToast(data.getMessage());
        }
    }

    @Override
    public void topicAddFailed(String message) {
        activity.showCustomToast(message);
    }

    @Override
    public void getUserSuccess(UserDetailResponse userDetailResponse) {
        // Opens chat with the tapped user's id, nickname and IM id taken from the fetched details.
        ARouter.getInstance()
                .build(Constant.AROUTER_CHAT)
                .withLong("toUserId", userDetailResponse.getUserVo().getUserId())
                .withString("toUserName", userDetailResponse.getUserVo().getNick())
                .withString("toUserImId", userDetailResponse.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void getUserFailed(String message) {
        activity.showCustomToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the teen-mode exit button appears or hides after the
        // password is set or cleared on another screen.
        if (StringUtil.isBlank(AppUtil.getTeenagePassword())) {
            llCloseTeenager.setVisibility(View.GONE);
        } else {
            llCloseTeenager.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onGetBanner(List<BannerVo> data) {
        // An empty list returns before card is made visible, so the carousel stays in its layout
        // state.
        if (data.size() == 0) return;
        card.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(data);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        // The listener captures data, and position indexes into it; only items whose target type
        // equals MALL_DETAIL's type navigate, passing their target string.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtil.d("bannerVo:" + GsonUtil.GsonToString(data.get(position)));
                if (data.get(position).getTargetType() == TargetEnum.MALL_DETAIL.getType()) {
                    ARouter.getInstance()
                            .build(Constant.AROUTER_COMMODITY)
                            .withString("target", data.get(position).getTarget())
                            .navigation(getContext());
                }
            }
        });
        // Called after every setting above so the carousel starts with that configuration.
        banner.start();
    }
}
