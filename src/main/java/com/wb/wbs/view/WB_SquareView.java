/*
 * Shows a paged list of posts in a RecyclerView, with pull-to-refresh and scroll-triggered
 * load-more both funnelling into getData, whose results come back through getCircleV1Success or
 * getCircleV1Failed. A tap on a row opens a detail screen through ARouter, and taps inside a row
 * open the first image in a preview, send a like or unlike request, or open a report dialog.
 * clickPos records the last tapped row, and both the like callback and the EventBus handler
 * refreshCircle patch that row's like state in place and redraw it. Presenters and paging state
 * are built in onActivityCreated before the first fetch, and EventBus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.wb.wbs.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.evenBus.RefreshCircle;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.model.CircleResourceVo;
import com.miriria.base_self_innovate.model.CircleVo;
import com.miriria.base_self_innovate.model.SelectModel;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.getCircle.GetCirclePresenter;
import com.miriria.base_self_innovate.mvp.getCircle.GetCircleView;
import com.miriria.base_self_innovate.mvp.laudCircle.LaudCirclePresenter;
import com.miriria.base_self_innovate.mvp.laudCircle.LaudCircleView;
import com.miriria.base_self_innovate.mvp.report.ReportPresenter;
import com.miriria.base_self_innovate.mvp.report.ReportView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.PageInfo;
import com.miriria.base_self_innovate.util.ScreenUtil;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.miriria.base_self_innovate.util.ToastCommon;
import com.wb.wbs.R;
import com.wb.wbs.adapter.SquareAdapter;
import com.wb.wbs.databinding.WbViewSquareBinding;
import com.yy.chat.dialog.GG_ReportDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 广场页面
 */
public class WB_SquareView extends Fragment implements GetCircleView, OnItemClickListener, OnItemChildClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, ReportView, LaudCircleView {
    private WbViewSquareBinding squareBinding;
    private SquareAdapter squareAdapter;

    private GetCirclePresenter getCirclePresenter;
    private LaudCirclePresenter laudCirclePresenter;
    private ReportPresenter reportPresenter;
    /**
     * Paging cursor: getData reads the page number from it, a pull-down refresh resets it, and
     * each successful fetch advances it.
     */
    private PageInfo pageInfo;
    /**
     * Row index of the last row tap or like tap, or -1 before any. Later callbacks use it to index
     * the adapter's current list.
     */
    private int clickPos = -1;
    /**
     * Null when the no-argument constructor is used, until onActivityCreated fills it. The refresh
     * header and the report dialog are built with it.
     */
    private Activity activity;
    private int type;

    public WB_SquareView(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** The form a FragmentManager re-creates; the host activity is then taken in onActivityCreated. */
    public WB_SquareView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        squareBinding = DataBindingUtil.inflate(inflater, R.layout.wb_view_square, container, false);
        // The guard keeps registration to one, since EventBus throws when the same subscriber
        // registers twice. onDestroyView unregisters, so a re-created view registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return squareBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the host activity when the fragment was built without one.
        if (activity == null) {
            activity = getActivity();
        }
        // The order matters: getData uses the presenter and pageInfo from init, and its success
        // callback writes into the adapter, so both must exist before the first fetch.
        init();
        initRefreshLayout();
        initAdapter();
        getData();
    }

    private void init() {
        pageInfo = new PageInfo();
        getCirclePresenter = new GetCirclePresenter(this);
        laudCirclePresenter = new LaudCirclePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    private void initRefreshLayout() {
        squareBinding.refreshLayout.setDelegate(this);
        // BGA's own load-more footer stays hidden because paging comes from the adapter's
        // load-more module. onBGARefreshLayoutBeginLoadingMore returns false for the same reason.
        squareBinding.refreshLayout.setIsShowLoadingMoreView(false);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(activity, false);
        holder.setPullDownRefreshText("下拉刷新");
        holder.setRefreshingText("加载中...");
        holder.setReleaseRefreshText("松开加载");
        squareBinding.refreshLayout.setRefreshViewHolder(holder);
    }

    private void initAdapter() {
        squareAdapter = new SquareAdapter(R.layout.recyclerview_square_item);
        squareBinding.RCV.setLayoutManager(new LinearLayoutManager(getContext()));
        squareBinding.RCV.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getContext(), 5), ScreenUtil.dip2px(getContext(), 10)));
        squareBinding.RCV.setAdapter(squareAdapter);
        ((DefaultItemAnimator) squareBinding.RCV.getItemAnimator()).setSupportsChangeAnimations(false);
        // Load-more fetches whatever page pageInfo already points to. The last success advanced
        // it, so this asks for the following page.
        squareAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });

        //滑动时加载更多
        squareAdapter.getLoadMoreModule().setAutoLoadMore(true);

        //不满一页时不加载
        squareAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Taps on these child views go to onItemChildClick, and taps anywhere else in the row go
        // to onItemClick.
        squareAdapter.addChildClickViewIds(R.id.photo, R.id.like_img, R.id.like_num, R.id.more);
        squareAdapter.setOnItemClickListener(this);
        squareAdapter.setOnItemChildClickListener(this);
    }

    private void getData() {
        // Asks for pageInfo's current page with a page size of 20. getCircleV1Success compares
        // against that same 20 to detect the last page.
        getCirclePresenter.getCircleV1List(
                pageInfo.getPage(),
                20,
                0,
                1, 2);
    }

    private void showReportDialog(CircleListRespone circleListRespone) {
        // Compares the poster's user id with the logged-in user's and stops with a toast before
        // any dialog is shown when they match.
        if (circleListRespone != null && circleListRespone.getUserVo().getUserId() == AppUtil.getLoginResponse().getUserVo().getUserId()) {
            ToastCommon.showMyToast(getContext(), "不能举报自己哦");
            return;
        }
        GG_ReportDialog ggReportDialog = new GG_ReportDialog(activity, new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel selectModel) {
                // The report carries the poster's user id plus the reason position and detail text
                // chosen in the dialog.
                if (circleListRespone != null && circleListRespone.getUserVo() != null) {
                    UserVo userVo = circleListRespone.getUserVo();
                    reportPresenter.report(userVo.getUserId(), selectModel.getPos(), selectModel.getDetail());
                }
            }
        });
        ggReportDialog.show();
    }

    private void showPhotoView(List<CircleResourceVo> resourceVos) {
        // Only the first resource's URL goes into the preview, even when a post has several.
        if (resourceVos != null && resourceVos.size() > 0) {
            List<String> list = new ArrayList<>();
            list.add(resourceVos.get(0).getUrl());

            if (list.size() <= 0) return;

            // The preview opens at that single image, can be dragged to close, and has no zoom
            // transition.
            ImagePreview
                    .getInstance()
                    .setContext(getContext())
                    .setIndex(0)
                    .setImageList(list)
                    .setEnableDragClose(true)
                    .setZoomTransitionDuration(0)
                    .start();
        }
    }

    @Subscribe
    public void refreshCircle(RefreshCircle circle) {
        // Only type-0 events that carry a post are applied. They copy the like flag and like count
        // onto the row at clickPos, the row last opened or liked, and redraw only that row.
        if (circle.getType() == 0 && circle.getCircleListRespone() != null) {
            if (clickPos < 0) {
                return;
            }
            squareAdapter.getData().get(clickPos).getCircleVo().setHasLaud(circle.getCircleListRespone().getCircleVo().isHasLaud());
            squareAdapter.getData().get(clickPos).getCircleVo().setLikes(circle.getCircleListRespone().getCircleVo().getLikes());
            squareAdapter.notifyItemChanged(clickPos);
        }
    }

    /**
     * 拉取动态成功的回调
     */
    @Override
    public void getCircleV1Success(List<CircleListRespone> responses) {
        // Stops the pull-down spinner whether this fetch came from a refresh, the first load or a
        // load-more.
        squareBinding.refreshLayout.endRefreshing();
        // The first page replaces the list, so a refresh discards stale rows. Later pages are
        // appended.
        if (pageInfo.isFirstPage()) {
            squareAdapter.setList(responses);
        } else {
            squareAdapter.addData(responses);
        }
        // A short later page ends paging, but the first page never does. Example: if page 1
        // returns 7 items, loadMoreComplete runs; if page 2 returns 7, loadMoreEnd runs and no
        // further loads fire.
        if (!pageInfo.isFirstPage() && responses.size() < 20) {
            squareAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            squareAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances only on success, so after a failure the next load asks for the same
        // page again.
        pageInfo.nextPage();
    }

    /**
     * 拉取动态失败回调
     */
    @Override
    public void getCircleV1Failed(NetWordResult netWordResult, String msg) {
        // Both indicators are cleared so that another pull or scroll can retry. pageInfo is left
        // unchanged.
        squareBinding.refreshLayout.endRefreshing();
        squareAdapter.getLoadMoreModule().loadMoreComplete();
        ToastCommon.showMyToast(getContext(), msg);
    }

    /**
     * 动态点击回调
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position is remembered so that a later RefreshCircle event updates this row.
        clickPos = position;
        ARouter.getInstance().build(Constant.AROUTER_SQUARE_INFO_ACTIVITY)
                .withLong(Constant.CIRCLE_ID, squareAdapter.getData().get(position).getCircleVo().getId())
                .withInt("type", 0)
                .navigation();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.photo:
                showPhotoView(squareAdapter.getData().get(position).getCircleResourceVos());
                break;
            case R.id.like_img:
            case R.id.like_num:
                clickPos = position;
                // The current like flag picks the request: a liked post sends CANCEL_LAUD and an
                // unliked one sends LAUD.
                CircleVo circleVo = squareAdapter.getData().get(position).getCircleVo();
                // The local toggle happens only in laudCircleSuccess.
                laudCirclePresenter.laudCircle(circleVo.getId(), circleVo.isHasLaud() ? Constant.CANCEL_LAUD : Constant.LAUD, Constant.LAUD_CIRCLE);
                break;
            case R.id.more:
                showReportDialog(squareAdapter.getData().get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting first makes the reply count as the first page, so getCircleV1Success replaces
        // the list instead of appending.
        pageInfo.reset();
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void reportSuccess() {

    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String msg) {

    }

    @Override
    public void laudCircleSuccess() {
        // -1 means no row has been tapped yet, so there is no row to update.
        if (clickPos == -1) {
            return;
        }
        // Flips the flag and moves the count by one, so a liked row with 5 likes becomes unliked
        // with 4. The row changed is whichever one clickPos holds when the reply arrives.
        boolean isLaud = squareAdapter.getData().get(clickPos).getCircleVo().isHasLaud();
        long size = squareAdapter.getData().get(clickPos).getCircleVo().getLikes();
        squareAdapter.getData().get(clickPos).getCircleVo().setHasLaud(!isLaud);
        squareAdapter.getData().get(clickPos).getCircleVo().setLikes(isLaud ? size - 1 : size + 1);
        squareAdapter.notifyItemChanged(clickPos);
    }

    @Override
    public void laudCircleFailed(NetWordResult netWordResult, String msg) {
        ToastCommon.showMyToast(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

}
