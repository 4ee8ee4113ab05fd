/*
 * Loads one page of video entries and reports them to the GetVideoView given to the constructor.
 * getVideo passes pageNum and pageSize to NetWorkRequest.getVideo along with a NetWorkCallBack
 * wrapping an anonymous BaseCallBack. onSuccess parses the data into VideoListResponse objects.
 * onFail sends only the message. start, stop, onBegin and onEnd are empty, so the view gets no
 * loading signals.
 */
package com.miriria.base_self_innovate.mvp.getVideo;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetVideoPresenter implements BasePresenter {

    private GetVideoView getVideoView;


    public GetVideoPresenter(GetVideoView getVideoView) {
        this.getVideoView = getVideoView;
    }

    public void getVideo(int pageNum , int pageSize) {
        NetWorkRequest.getVideo(pageNum,pageSize, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // The NetWordResult is dropped here; the view learns of the failure only through
                // the message string.
                getVideoView.getVideoFailed(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // A null data field produces a new empty list, so an empty page still reaches
                // getVideoSuccess.
                List<VideoListResponse> videoList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), VideoListResponse.class);
                getVideoView.getVideoSuccess(videoList);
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
