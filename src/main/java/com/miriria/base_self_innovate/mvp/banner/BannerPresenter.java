/*
 * Fetches the banner slides of a given type and passes the parsed list to the view. Missing data
 * becomes an empty list, so on success the view always gets a list. onBegin, onEnd, start and stop
 * do nothing, so no loading display is driven.
 */
package com.miriria.base_self_innovate.mvp.banner;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.BannerVo;
import com.miriria.base_self_innovate.util.GsonUtil;
import com.miriria.base_self_innovate.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerPresenter implements BasePresenter {

    private BannerViews bannerViews;

    public BannerPresenter(BannerViews bannerViews) {
        this.bannerViews = bannerViews;
    }

    /**
     * type is passed to the request unchanged; nothing here checks its range.
     */
    public void getBanner(int type) {
        NetWorkRequest.getBanner(type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // GsonToList turns the data into BannerVo objects: data holding two slides gives a
                // list of size 2, and null data gives an empty list.
                List<BannerVo> bannerList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), BannerVo.class);
                // An empty list is still delivered, so the view has to handle zero slides as well
                // as a load that never arrives.
                bannerViews.onGetBanner(bannerList);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // A missing banner only leaves the banner hidden; the user is not told.
                LogUtil.d("banner onFail:" + message);
            }

            @Override
            public void onEnd() {

            }
        }));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
