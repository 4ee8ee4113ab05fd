/*
 * Presenter that loads the app configuration and hands it to its view. getConfigData forwards the
 * network begin and end events to onBegin and onFinish. It parses the data of a successful result
 * into a ConfigResponse with GsonUtil, and on failure passes only the message.
 */
package com.miriria.base_self_innovate.mvp.config;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

public class ConfigDataPresenter implements BasePresenter {

    private ConfigDataView configDataView;

    public ConfigDataPresenter(ConfigDataView configDataView) {
        this.configDataView = configDataView;
    }

    public void getConfigData() {
        NetWorkRequest.loadConfigData(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                configDataView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The parsed object goes to the view just as GsonUtil returns it, with no null
                // check here.
                ConfigResponse response = GsonUtil.GsonToBean(netWordResult.getData(), ConfigResponse.class);
                configDataView.getDataSuccess(response);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                configDataView.getDataFailed(message);
            }

            @Override
            public void onEnd() {
                configDataView.onFinish();
            }
        }));
    }

    /**
     * start and stop only call the view's onBegin and onFinish, so using them together with
     * getConfigData gives the view each of these calls twice.
     */
    @Override
    public void start() {
        configDataView.onBegin();
    }

    @Override
    public void stop() {
        configDataView.onFinish();
    }
}
