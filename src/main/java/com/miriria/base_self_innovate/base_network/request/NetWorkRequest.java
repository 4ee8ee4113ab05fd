package com.miriria.base_self_innovate.base_network.request;

import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.util.AppUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One static method per backend call. Each posts its parameters as form fields of the same names,
 * plus the stored login's userId and token when the call does not name them, on an io thread; the
 * callback runs on the main thread. The service is rebuilt whenever
 * {@link Constant#PROXY_SERVER_URL} changes.
 */
public class NetWorkRequest {

    private static String serviceUrl;
    private static NetWorkApi service;

    private interface ApiCall {
        Observable<NetWordResult> call(NetWorkApi api, Map<String, String> params);
    }

    private static synchronized NetWorkApi api() {
        String url = Constant.PROXY_SERVER_URL;
        if (service == null || !url.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(NetWorkApi.class);
            serviceUrl = url;
        }
        return service;
    }

    /**
     * userId and token of the stored login; empty when nobody is logged in.
     */
    public static Map<String, String> loginFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        LoginResponse login = AppUtil.getLoginResponse();
        if (login.getUserVo() != null) {
            fields.put("userId", String.valueOf(login.getUserVo().getUserId()));
        }
        if (login.getUserTokenVo() != null && login.getUserTokenVo().getToken() != null) {
            fields.put("token", login.getUserTokenVo().getToken());
        }
        return fields;
    }

    /**
     * Pairs of name and value; null values are left out.
     */
    private static Map<String, String> params(Object... namesAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                params.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
            }
        }
        for (Map.Entry<String, String> field : loginFields().entrySet()) {
            params.putIfAbsent(field.getKey(), field.getValue());
        }
        return params;
    }

    private static Subscription request(ApiCall call, Map<String, String> params, NetWorkCallBack callBack) {
        Observable<NetWordResult> observable;
        try {
            observable = call.call(api(), params);
        } catch (RuntimeException e) {
            // e.g. no usable server address
            observable = Observable.error(e);
        }
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    // ---- sign-in

    public static Subscription codeGet(String phone, NetWorkCallBack callBack) {
        return request(NetWorkApi::codeGet, params("phone", phone), callBack);
    }

    public static Subscription userLogin(String phone, String code, NetWorkCallBack callBack) {
        return request(NetWorkApi::userLogin, params("phone", phone, "code", code), callBack);
    }

    public static Subscription userRegiste(String phone, String code, int sex, String source, NetWorkCallBack callBack) {
        return request(NetWorkApi::userRegiste, params("phone", phone, "code", code, "sex", sex, "source", source), callBack);
    }

    public static Subscription autoLogin(long userId, NetWorkCallBack callBack) {
        return request(NetWorkApi::autoLogin, params("userId", userId), callBack);
    }

    public static Subscription cancellation(NetWorkCallBack callBack) {
        return request(NetWorkApi::cancellation, params(), callBack);
    }

    public static Subscription loadConfigData(NetWorkCallBack callBack) {
        return request(NetWorkApi::loadConfigData, params(), callBack);
    }

    /**
     * Sent in the query string, as the service declares it.
     */
    public static Subscription getProtocol(int type, NetWorkCallBack callBack) {
        return request(NetWorkApi::getProtocol, params("type", type), callBack);
    }

    // ---- users

    public static Subscription getUserInfo(long id, long targetId, NetWorkCallBack callBack) {
        return request(NetWorkApi::getUser, params("id", id, "targetId", targetId), callBack);
    }

    public static Subscription getUserList(Long id, int pageNum, int pageSize, int sex, int online, NetWorkCallBack callBack) {
        return request(NetWorkApi::getUserList,
                params("id", id, "pageNum", pageNum, "pageSize", pageSize, "sex", sex, "online", online), callBack);
    }

    public static Subscription updateUser(long userId, String nick, String face, int sex, long birth, String proCode,
                                          String cityCode, String occupation, int height, int weight, String sign,
                                          String hobby, NetWorkCallBack callBack) {
        return request(NetWorkApi::updateUser, params("userId", userId, "nick", nick, "face", face, "sex", sex,
                "birth", birth, "proCode", proCode, "cityCode", cityCode, "occupation", occupation,
                "height", height, "weight", weight, "sign", sign, "hobby", hobby), callBack);
    }

    public static Subscription getHobbyList(int sex, NetWorkCallBack callBack) {
        return request(NetWorkApi::getHobbyList, params("sex", sex), callBack);
    }

    public static Subscription addUserRelation(long toId, int relationType, int operType, int sourceType, NetWorkCallBack callBack) {
        return request(NetWorkApi::addUserRelation, params("toId", toId, "relationType", relationType,
                "operType", operType, "sourceType", sourceType), callBack);
    }

    public static Subscription getUserRelationList(long userId, int type, int pageNum, int pageSize, NetWorkCallBack callBack) {
        return request(NetWorkApi::userRelationList, params("userId", userId, "type", type,
                "pageNum", pageNum, "pageSize", pageSize), callBack);
    }

    public static Subscription reportUser(long toUserId, int reportType, String detail, NetWorkCallBack callBack) {
        return request(NetWorkApi::reportUser, params("toUserId", toUserId, "reportType", reportType, "detail", detail), callBack);
    }

    public static Subscription sayHello(long toUserId, NetWorkCallBack callBack) {
        return request(NetWorkApi::sayHello, params("toUserId", toUserId), callBack);
    }

    public static Subscription feedBack(String contact, String content, NetWorkCallBack callBack) {
        return request(NetWorkApi::feedBack, params("contact", contact, "content", content), callBack);
    }

    // ---- circles and topics

    public static Subscription getCircleV1List(int pageNum, int pageSize, int type, int status, int sort, NetWorkCallBack callBack) {
        return request(NetWorkApi::getCircle, params("pageNum", pageNum, "pageSize", pageSize, "type", type,
                "status", status, "sort", sort), callBack);
    }

    public static Subscription getSomeoneCircle(int pageNum, int pageSize, long id, NetWorkCallBack callBack) {
        return request(NetWorkApi::getSomeoneCircle, params("pageNum", pageNum, "pageSize", pageSize, "id", id), callBack);
    }

    public static Subscription getCircleDetail(long circleId, NetWorkCallBack callBack) {
        return request(NetWorkApi::getCircleDetail, params("circleId", circleId), callBack);
    }

    public static Subscription addCircle(String content, byte type, String resources, NetWorkCallBack callBack) {
        return request(NetWorkApi::addCircle, params("content", content, "type", type, "resources", resources), callBack);
    }

    public static Subscription laudCircle(long circleId, int laudType, int type, NetWorkCallBack callBack) {
        return request(NetWorkApi::laudCircle, params("circleId", circleId, "laudType", laudType, "type", type), callBack);
    }

    public static Subscription getCommentList(int pageNum, int pageSize, long circleId, NetWorkCallBack callBack) {
        return request(NetWorkApi::getComment, params("pageNum", pageNum, "pageSize", pageSize, "circleId", circleId), callBack);
    }

    public static Subscription commentCircle(long circleId, int type, long toUserId, String content, NetWorkCallBack callBack) {
        return request(NetWorkApi::addComment, params("circleId", circleId, "type", type, "toUserId", toUserId,
                "content", content), callBack);
    }

    public static Subscription getTopicList(int pageNum, int pageSize, NetWorkCallBack callBack) {
        return request(NetWorkApi::topicList, params("pageNum", pageNum, "pageSize", pageSize), callBack);
    }

    public static Subscription topicAdd(long userId, String content, NetWorkCallBack callBack) {
        return request(NetWorkApi::addTopic, params("userId", userId, "content", content), callBack);
    }

    // ---- misc

    public static Subscription getBanner(int type, NetWorkCallBack callBack) {
        return request(NetWorkApi::getBanner, params("type", type), callBack);
    }

    public static Subscription getVideo(int pageNum, int pageSize, NetWorkCallBack callBack) {
        return request(NetWorkApi::getVideo, params("pageNum", pageNum, "pageSize", pageSize), callBack);
    }

    public static Subscription dyReport(NetWorkCallBack callBack) {
        return request(NetWorkApi::dyReport, params(), callBack);
    }

    public static Subscription addDownloadBehavior(String downloadUrl, NetWorkCallBack callBack) {
        return request(NetWorkApi::addDownloadBehavior, params("downloadUrl", downloadUrl), callBack);
    }
}
