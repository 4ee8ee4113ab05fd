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
            callBack.onFail(new NetWordResult(CODE_NET_ERROR, text(R.string.net_server_error, "服务器异常，请稍后重试")),
                    text(R.string.net_server_error, "服务器异常，请稍后重试"));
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
        NetWordResult errResult;
        if (e instanceof HttpException) {
            errResult = new NetWordResult(((HttpException) e).code(), text(R.string.net_server_error, "服务器异常，请稍后重试"));
        } else {
            errResult = new NetWordResult(CODE_NET_ERROR, text(R.string.net_error, "网络连接失败，请稍后重试"));
        }
        callBack.onFail(errResult, errResult.getMessage());
        callBack.onEnd();
    }

    private static String text(int resId, String fallback) {
        BaseApplication app = BaseApplication.getINSTANCE();
        return app == null ? fallback : app.getString(resId);
    }

    public interface BaseCallBack {
        void onBegin();

        void onSuccess(NetWordResult netWordResult);

        void onFail(NetWordResult errResult, String message);

        void onEnd();
    }
}
