/*
 * Shows a horizontally scrolling, snapping deck of user cards fetched page by page, and lets the
 * user like, unlike, chat with or open the profile of the centred card. GetUserListPresenter
 * delivers each page to GetUserListSuccess, which replaces the deck and advances pageInfo.
 * Meanwhile a scroll listener keeps rcv_position on the centred card for the like, unlike and chat
 * handlers. AddUserRelationPresenter sends like and unlike requests, and two flags block a new
 * request until its success or failure callback clears them.
 */
package com.wb.wbs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationPresenter;
import com.miriria.base_self_innovate.mvp.addUserRelation.AddUserRelationView;
import com.miriria.base_self_innovate.mvp.getUserList.GetUserListPresenter;
import com.miriria.base_self_innovate.mvp.getUserList.GetUserListView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.PageInfo;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.miriria.base_self_innovate.util.ToastCommon;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.wb.wbs.R;
import com.wb.wbs.adapter.WB_OAdapter;
import com.wb.wbs.databinding.WbFragmentOBinding;
import com.wb.wbs.dialog.WB_FilterDialog;

import java.util.List;
import java.util.Objects;

public class WB_OFragment extends Fragment implements GetUserListView, AddUserRelationView {

    private Activity activity;
    private WbFragmentOBinding oBinding;
    private WB_OAdapter oAdapter;
    /**
     * Starts at 0 and is not reset when a new page replaces the list, so every reader compares it
     * with the list size before indexing.
     */
    private int rcv_position;                               //RecyclerView当前所处单位位置
    private GetUserListPresenter getUserListPresenter;
    private PageInfo pageInfo;                              //分页信息
    private int sex;                                        //查询性别
    private AddUserRelationPresenter addUserRelationPresenter;
    /**
     * addRelation sets exactly one of these per request, and both relation callbacks clear them;
     * the success toast reads addRelating to pick its text.
     */
    private boolean addRelating, unAddRelating;             //关注和取消关注

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        oBinding = DataBindingUtil.inflate(inflater, R.layout.wb_fragment_o, container, false);
        oBinding.setOHandler(new OHandler());
        return oBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity is null once the fragment is detached, which makes requireNonNull throw. The
        // loop climbs getParent to the outermost activity, which is later used as the filter
        // dialog's context.
        activity = getActivity();
        while (Objects.requireNonNull(activity).getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    private void init() {
        pageInfo = new PageInfo();
        getUserListPresenter = new GetUserListPresenter(this);
        addUserRelationPresenter = new AddUserRelationPresenter(this);
        // The adapter must exist before the first page arrives, since GetUserListSuccess fills it.
        initRCV();
        getData();
    }

    private void initRCV() {
        oAdapter = new WB_OAdapter(R.layout.wb_recyclerview_o_item);
        oBinding.oRCV.setAdapter(oAdapter);
        ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(new ScaleLayoutManager.Builder(getContext(), 15)
                .setMinScale(0.95f));
        oBinding.oRCV.setLayoutManager(scaleLayoutManager);
        oBinding.oRCV.addItemDecoration(new SpacesItemDecoration(0, 15));
        oBinding.oRCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps rcv_position on the centred card. Normally the last fully visible card
                // sits one past the centre, so one is subtracted, floored at 0. With only two
                // cards laid out and the last card fully visible, the deck is at its end and that
                // card is the centred one. A result of -1 means no card is fully visible, so the
                // previous value p is kept. Example with 5 cards: last fully visible 3 gives 2;
                // two children with 4 fully visible gives 4.
                int p = rcv_position;
                if (scaleLayoutManager.getChildCount() == 2 &&
                        scaleLayoutManager.findLastCompletelyVisibleItemPosition() ==
                                oAdapter.getData().size() - 1) {
                    if (scaleLayoutManager.findLastCompletelyVisibleItemPosition() == -1) {
                        rcv_position = p;
                    } else {
                        rcv_position = scaleLayoutManager.findLastCompletelyVisibleItemPosition();
                    }
                } else {
                    if (scaleLayoutManager.findLastCompletelyVisibleItemPosition() == -1) {
                        rcv_position = p;
                    } else {
                        rcv_position = Math.max(0, scaleLayoutManager.findLastCompletelyVisibleItemPosition() - 1);
                    }
                }
            }
        });
        // A RecyclerView holds a single OnFlingListener, so any existing one is cleared before the
        // snap helper attaches.
        oBinding.oRCV.setOnFlingListener(null);
        CenterSnapHelper snapHelper = new CenterSnapHelper() ;
        snapHelper.attachToRecyclerView(oBinding.oRCV);
        oAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data, so the tapped card's user id is sent to the
                // profile route.
                ARouter.getInstance().build(Constant.AROUTER_USER_INFO_ACTIVITY)
                        .withLong(Constant.USER_ID, oAdapter.getData().get(position).getUserId())
                        .navigation();
            }
        });
    }

    /**
     * Bound to the layout in onCreateView; each case handles one tapped view id.
     */
    public class OHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                //筛选
                case R.id.filter:
                    WB_FilterDialog dialog = new WB_FilterDialog(activity);
                    dialog.setOnFilterListener(new WB_FilterDialog.OnFilterListener() {
                        @Override
                        public void onFilter(int sex, int age) {
                            // Only sex is stored. Age is not used by getData.
                            WB_OFragment.this.sex = sex;
                            // Paging restarts so that results for the new sex are not fetched from
                            // the old filter's page position.
                            pageInfo.reset();
                            getData();
                        }
                    });
                    dialog.show();
                    break;
                //不喜欢
                case R.id.unlike:
                    // Skipped while either relation request is pending or rcv_position is past the
                    // end. With an empty list size - 1 is -1, so the check always fails.
                    if (!unAddRelating && !addRelating && rcv_position <= oAdapter.getData().size() - 1) {
                        addRelation(oAdapter.getData().get(rcv_position).getUserId(), false);
                    }
                    break;
                //跳过
                case R.id.next:
                    // No reset here: the last successful load already advanced pageInfo, so this
                    // fetches the following page.
                    getData();
                    break;
                //关注
                case R.id.like:
                    if (!addRelating && !unAddRelating && rcv_position <= oAdapter.getData().size() - 1) {
                        addRelation(oAdapter.getData().get(rcv_position).getUserId(), true);
                    }
                    break;
                //消息
                case R.id.chat:
                    // Opens a chat with the centred card's user, passing its id, nickname and IM
                    // id as route extras.
                    if (oAdapter.getData().size() > 0 &&
                            rcv_position <= oAdapter.getData().size() - 1 &&
                            oAdapter.getData().get(rcv_position) != null) {
                        UserVo userVo = oAdapter.getData().get(rcv_position);
                        ARouter.getInstance().build(Constant.AROUTER_CHAT)
                                .withLong("toUserId", userVo.getUserId())
                                .withString("toUserName", userVo.getNick())
                                .withString("toUserImId", userVo.getImId())
                                .navigation();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the logged-in user's id, the current sex filter and pageInfo's current page; the
     * answer arrives in GetUserListSuccess or GetUserListFailed.
     */
    private void getData() {           //获取用户列表
        getUserListPresenter.getUserList(AppUtil.getLoginResponse().getUserVo().getUserId()
                , 20, sex, pageInfo.getPage(), 1);
    }

    /**
     * Repeats the callers' bounds and null checks, marks which request type is pending, then sends
     * 1 for like and 0 for unlike. If a check fails, no flag is set and nothing is sent.
     */
    private void addRelation(long relationId, boolean isRelation) {            //关注或取消关注
        if (oAdapter.getData().size() > 0) {
            if (rcv_position <= oAdapter.getData().size() - 1) {
                if (oAdapter.getData().get(rcv_position) != null) {
                    unAddRelating = !isRelation;
                    addRelating = isRelation;
                    addUserRelationPresenter.addUserRelationList(relationId, isRelation ? 1 : 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    //获取用户列表成功
    @Override
    public void GetUserListSuccess(List<UserVo> userVo) {
        // An empty page resets paging and keeps the current deck on screen. A non-empty page
        // replaces the whole deck and moves pageInfo on, so the next fetch asks for the page after
        // it.
        if (userVo.size() == 0) {
            pageInfo.reset();
            ToastCommon.showMyToast(getContext(), "获取用户数据失败，请稍后重试");
        } else {
            oAdapter.setList(userVo);
            pageInfo.nextPage();
        }
    }

    //获取用户列表失败
    @Override
    public void GetUserListFailed(String message) {
        ToastCommon.showMyToast(getContext(), message);
    }

    //添加用户关注成功
    @Override
    public void addUserRelationListSuccess(NetWordResult netWordResult) {
        ToastCommon.showMyToast(getContext(), addRelating ? "关注成功" : "取消关注");
        addRelating = false;
        unAddRelating = false;
    }

    //添加用户关注失败
    @Override
    public void addUserRelationListFiled(String message) {
        ToastCommon.showMyToast(getContext(), message);
        addRelating = false;
        unAddRelating = false;
    }

    //请求返回信息
    @Override
    public void onMessageShow(String msg) {

    }

}
