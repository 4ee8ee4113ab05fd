package com.miriria.base_self_innovate.base_network;

import com.miriria.base_self_innovate.R;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.util.LogUtil;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of a request's NetWordResult that hands it to a {@link BaseCallBack}: onBegin when
 * subscribed, onSuccess for code 1000, onFail for any other code and for a transport error (then
 * with a result of its own whose message is set), and onEnd after either.
 */
public class NetWorkCallBack extends Subscriber<NetWordResult> {

    /**
     * Code of the result made for a request that got no answer from the backend.
     */
    public static final int CODE_NET_ERROR = -1;

    private final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStart() {
        callBack.onBegin();
    }

    @Override
    public void onNext(NetWordResult netWordResult) {
        if (netWordResult == null) {
            fail(CODE_NET_ERROR, R.string.net_server_error);
        } else if (netWordResult.getCode() == NetWordResult.SUCCESS) {
            callBack.onSuccess(netWordResult);
        } else {
            callBack.onFail(netWordResult, netWordResult.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        callBack.onEnd();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("request failed: " + e);
        if (e instanceof HttpException) {
            fail(((HttpException) e).code(), R.string.net_server_error);
        } else {
            fail(CODE_NET_ERROR, R.string.net_error);
        }
        callBack.onEnd();
    }

    private void fail(int code, int messageId) {
        String message = BaseApplication.getINSTANCE().getString(messageId);
        callBack.onFail(new NetWordResult(code, message), message);
    }

    public interface BaseCallBack {
        void onBegin();

        void onSuccess(NetWordResult netWordResult);

        void onFail(NetWordResult errResult, String message);

        void onEnd();
    }
}
