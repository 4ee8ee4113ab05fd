/*
 * Callbacks for loading videos: success gets the parsed VideoListResponse list, failure only a
 * message.
 */
package com.miriria.base_self_innovate.mvp.getVideo;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface GetVideoView extends BaseView {

    /**
     * Never null: missing data arrives as an empty list.
     */
    void getVideoSuccess(List<VideoListResponse> videoList);

    void getVideoFailed(String message);
}
