/*
 * Receives banner results only on success; failures are logged by the presenter and never reach
 * this view.
 */
package com.miriria.base_self_innovate.mvp.banner;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.vo.BannerVo;

import java.util.List;

public interface BannerViews extends BaseView {

    /**
     * Never null: missing data arrives as an empty list.
     */
    void onGetBanner(List<BannerVo> data);
}
