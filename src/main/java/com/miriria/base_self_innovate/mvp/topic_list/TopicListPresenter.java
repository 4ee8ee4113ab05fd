/*
 * Loads the topic feed page by page for TopicListView, choosing the page from the operation type
 * and the stored pageNum. Each request's begin and end reach the view's onBegin and onFinish.
 * Success data is parsed into OnlineResponse items, and a failure passes on its message. pageNum
 * is the last page loaded and changes only in onSuccess.
 */
package com.miriria.base_self_innovate.mvp.topic_list;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.OnlineResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the topic feed. The presenter keeps the page: a refresh asks for page 1, a
 * load-more for the page after the last one loaded, which only a success moves on.
 */
public class TopicListPresenter implements BasePresenter {

    public static final int PAGE_SIZE = 20;

    private TopicListView topicListView;
    /**
     * Starts at 1, so the first load-more asks for page 2.
     */
    private int pageNum = 1;

    public TopicListPresenter(TopicListView topicListView) {
        this.topicListView = topicListView;
    }

    /**
     * operationType: Constant.REQUEST_REFRESH (first page) or Constant.REQUEST_MORE (next page).
     */
    public void getTopicList(final int operationType) {
        // Any type other than REQUEST_MORE asks for page 1. page is fixed here, so the callback
        // stores the page this request asked for. Example: pageNum 3 with REQUEST_MORE requests
        // page 4.
        final int page = operationType == Constant.REQUEST_MORE ? pageNum + 1 : 1;
        NetWorkRequest.getTopicList(page, PAGE_SIZE, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                topicListView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                List<OnlineResponse> topicList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), OnlineResponse.class);
                // An empty load-more page leaves the page where it was.
                if (operationType != Constant.REQUEST_MORE || !topicList.isEmpty()) {
                    // A refresh sets pageNum to 1 even when the page is empty. A load-more that
                    // brings 20 items on page 4 moves pageNum to 4; an empty one keeps it at 3, so
                    // the next load-more asks for page 4 again.
                    pageNum = page;
                }
                topicListView.getListSuccess(topicList, operationType);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // A failure leaves pageNum unchanged.
                topicListView.getListFailed(message);
            }

            @Override
            public void onEnd() {
                topicListView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        topicListView.onBegin();
    }

    @Override
    public void stop() {
        topicListView.onFinish();
    }
}
