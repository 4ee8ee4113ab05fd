/*
 * Shows the logged-in user's follow list with pull-to-refresh and page-by-page loading, and lets
 * them unfollow. getData asks the presenter for relation type 2 at the current page of pageInfo.
 * Results arrive in getUserRelationList, which replaces the list on the first page or appends to
 * it otherwise, then advances the page. Unfollowing sends relation values 0, 0, 0 for the chosen
 * user and removes the row locally right away. Tapping a row opens that user's info page through
 * ARouter.
 */
package com.wb.wbs.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.RelationResponse;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationPresenter;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationView;
import com.miriria.base_self_innovate.mvp.getUserRelation.GetUserRelationPresenter;
import com.miriria.base_self_innovate.mvp.getUserRelation.GetUserRelationView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.PageInfo;
import com.wb.wbs.R;
import com.wb.wbs.adapter.WB_FollowAdapter;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.databinding.WbActivityFollowBinding;
import com.wb.wbs.utils.WB_RecyclerViewItem;

import java.util.List;

public class WB_MyFollowActivity extends VC_BaseActivity implements GetUserRelationView, AddUserRelationView {
    private WbActivityFollowBinding followBinding;
    private GetUserRelationPresenter presenter;
    /**
     * Paging cursor shared by getData and the callbacks. It is reset on pull-down refresh and
     * advanced only after a page arrives.
     */
    private PageInfo pageInfo;
    private WB_FollowAdapter followAdapter;
    private AddUserRelationPresenter addUserRelationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        followBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_follow);
        followBinding.setFollowHandler(new FollowHandler());

        init();
        initRefreshLayout();
        initAdapter();
        getData();
    }

    private void init() {
        pageInfo = new PageInfo();
        presenter = new GetUserRelationPresenter(this);
        addUserRelationPresenter = new AddUserRelationPresenter(this);
    }

    private void initRefreshLayout() {
        // The activity itself receives the refresh and load-more callbacks overridden below.
        followBinding.refreshLayout.setDelegate(this);
        followBinding.refreshLayout.setIsShowLoadingMoreView(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        followBinding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initAdapter() {
        followAdapter = new WB_FollowAdapter(R.layout.wb_recyclerview_follow_item);
        followBinding.followRCV.setAdapter(followAdapter);
        followBinding.followRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        followBinding.followRCV.addItemDecoration(new WB_RecyclerViewItem(0, 10));
        followAdapter.setEmptyView(R.layout.layout_empty_follow);
        // The follow button must be registered as a child click view, or onItemChildClick never
        // fires for it.
        followAdapter.addChildClickViewIds(R.id.follow);

        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the user id of the tapped row under Constant.USER_ID.
                ARouter.getInstance().build(Constant.AROUTER_USER_INFO_ACTIVITY)
                        .withLong(Constant.USER_ID, followAdapter.getData().get(position).getUserVo().getUserId())
                        .navigation();
            }
        });

        followAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.follow:
                        showConfirmUnFollow(position);
                        break;
                }
            }
        });
    }

    private void getData() {
        // 2 selects the kind of relation requested; the page number comes from pageInfo.
        presenter.getUserRelationList(AppUtil.getLoginResponse().getUserVo().getUserId(), 2, pageInfo.getPage());
    }

    private void showConfirmUnFollow(int position) {
        // Inflated with no parent, so the AlertDialog alone hosts the view.
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_confirm_unfollow, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // position is the one captured when the dialog opened. The row is removed right
                // after the request is sent, without waiting for its result, so on failure only a
                // toast appears and the row stays gone.
                addUserRelationPresenter.addUserRelationList(
                        followAdapter.getData().get(position).getUserVo().getUserId(), 0, 0, 0);
                //删除本地对象
                followAdapter.remove(followAdapter.getData().get(position));
            }
        });

        dialog.show();
    }

    public class FollowHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String tip) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);

        // Resetting first makes the next response count as the first page, so it replaces the list
        // instead of appending.
        pageInfo.reset();
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        getData();
        // Returning true keeps the load-more view showing while the current page is fetched.
        return true;
    }

    @Override
    public void getUserRelationList(List<RelationResponse> response, int total) {
        followBinding.refreshLayout.endRefreshing();
        followBinding.refreshLayout.endLoadingMore();

        // The first-page check must come before nextPage. For example, after a reset the first
        // response replaces the list, the cursor then moves on, and the next load appends.
        if (pageInfo.isFirstPage()) {
            followAdapter.setList(response);
        } else {
            followAdapter.addData(response);
        }

        pageInfo.nextPage();
    }

    @Override
    public void userListFiled(String msg) {
        // On failure only the indicators stop. The page is not advanced, so the next attempt asks
        // for the same page again.
        followBinding.refreshLayout.endRefreshing();
        followBinding.refreshLayout.endLoadingMore();
    }

    @Override
    public void addUserRelationListSuccess(NetWordResult netWordResult) {
        // Reports the server's answer only; the row was already removed when the request was sent.
        showCustomToast("取消关注成功");
    }

    @Override
    public void addUserRelationListFiled(String msg) {
        showCustomToast(msg);
    }
}
