/*
 * Declares the Retrofit service contract for the app's backend: the nested Api class keeps each
 * endpoint path as a constant, and each interface method binds one of those paths to an HTTP POST.
 * Callers pass request parameters as a string map. Every method except getProtocol sends that map
 * as an application/x-www-form-urlencoded body, while getProtocol appends it to the URL query.
 * Every call returns an RxJava 1 Observable of the shared NetWordResult envelope, so the
 * implementation must come from a Retrofit instance with an RxJava call adapter, and the request
 * is sent only when that Observable is subscribed.
 */
package com.miriria.base_self_innovate.base_network.request;

import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

 /**
  * Package-private, so only code in this request package can reach it; Retrofit generates the
  * implementation as a dynamic proxy driven by the annotations below.
  */
 interface NetWorkApi {

    class Api{
        /**
         * If this is used as the Retrofit base URL, note that every path below starts with '/', so
         * Retrofit resolves it against the host root and drops any path segment in this address
         * rather than prefixing it.
         */
        static final String BASE_API= Constant.PROXY_SERVER_URL;
        /**
         * The SMS code endpoints, like GET_VIDEO and DY, sit under /v1/svc without the /api prefix
         * that most other paths carry.
         */
        static final String CODE_GET="/v1/svc/sms";
        static final String CODE_VALID="/v1/svc/sms/verify";
        static final String USER_REGISTE="/api/user/register";
        static final String USER_LOGIN="/api/user/login";
        static final String ADD_TOPIC="/api/match/topic/add";
        static final String    ADD_CIRCLE="/api/new/circle/add";
        static final String    LAUD_CIRCLE="/api/new/circle/laud/add";
        static final String    TOPIC_LIST="/api/match/topic/list";
        static final String  GET_CIRCLE="/api/new/circle/list";
        static final String  GET_COMMENT="/api/new/circle/comment/list";
        static final String  ADD_COMMENT="/api/new/circle/comment/add";
        static final String  GET_CIRCLE_DETAIL="/api/new/circle/detail";
        /**
         * GET_USER and GET_USER_INFO hold the same path, so userGet and getUser reach one
         * endpoint; editing only one constant would split them.
         */
        static final String GET_USER="/api/user/get";
        static final String SOMEONE_CIRCLE ="/api/new/circle/user/list";
        static final String  GET_HOBBY_LIST="/api/new/hobby/list";
        static final String  GET_USER_INFO="/api/user/get";
        static final String GET_USER_LIST="/api/new/user/list";
        static final String  LOGIN_TOKEN_SUCCESS ="/api/login/token/success";
        static final String  LOGIN_TOKEN_VERIFY ="/api/login/token/verify";
        static final String  UPDATE_USER ="/api/user/update";
        static final String  BEHAVIOR_ADD ="/api/behavior/add";
        static final String  USER_LIST_RELATION ="/api/new/user/relation/list";
        static final String  COMMODITY_DETAIL ="/api/mall/item/detail";
        static final String PAY_SHOP ="/api/pay/mall/order";
        static final String USER_ADD_RELATION ="/api/new/user/relation/add";
        static final String AUTO_LOGIN ="/api/user/autoLogin";
        static final String  ADD_PHOTO ="/api/user/photo/add";
        /**
         * ARTICLE and PROTOCOL are the same path, used by getArticle as a form body and by
         * getProtocol as query parameters.
         */
        static final String ARTICLE ="/api/v1/svc/pack/protocol/get";
        static final String INPUT_PHONE ="/api/user/bill/phone";
        static final String CANCELLATION ="/api/user/logout";
        static final String ORDER_LIST ="/api/mall/order/list";
        static final String GET_ADDRESS ="/api/mall/user/address";
        static final String PAY_ORDER ="/api/pay/order";
        static final String PROTOCOL ="/api/v1/svc/pack/protocol/get";
        static final String GET_BANNER="/api/v1/svc/banner/get";
        static final String GET_VIDEO ="/v1/svc/video";
        static final String CONFIG_DATA ="/api/v1/svc/loadData";
        static final String PAY_VIP_ITEM ="/api/pay/getVipItem";
        static final String SEND_MESSAGE ="/api/chat/private";
        static final String SAY_HELLO ="/api/user/greet";
        static final String DY ="/v1/svc/dy/report";
        static final String    UPDATE_ADDRESS="/api/mall/user/address/add";
        static final String REPORT_USER="/api/v1/svc/report/add";
        static final String DOWNLOAD_BEHAVIOR_ADD="/api/v1/svc/behavior/add";
        static final String FEEB_BACK="/api/v1/svc/feedback/add";
    }
    /**
     * Retrofit turns each map entry into a form field. A null map, or a null key or value inside
     * it, makes Retrofit throw IllegalArgumentException when the request is built, so callers must
     * pass a map without nulls.
     */
    @FormUrlEncoded
    @POST(Api.CODE_GET)
    Observable<NetWordResult>codeGet(@FieldMap Map<String,String> params);
    /**
     * Each subscription to the returned Observable issues its own HTTP request, so subscribing
     * twice sends the code twice.
     */
    @FormUrlEncoded
    @POST(Api.CODE_VALID)
    Observable<NetWordResult>codeValid(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.USER_REGISTE)
    Observable<NetWordResult>userRegiste(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.ADD_TOPIC)
    Observable<NetWordResult>addTopic(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.ADD_CIRCLE)
    Observable<NetWordResult>addCircle(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.LAUD_CIRCLE)
    Observable<NetWordResult>laudCircle(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.TOPIC_LIST)
    Observable<NetWordResult>topicList(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_CIRCLE)
    Observable<NetWordResult>getCircle(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_COMMENT)
    Observable<NetWordResult>getComment(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.ADD_COMMENT)
    Observable<NetWordResult>addComment(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.SOMEONE_CIRCLE)
    Observable<NetWordResult> getSomeoneCircle(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_CIRCLE_DETAIL)
    Observable<NetWordResult>getCircleDetail(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_HOBBY_LIST)
    Observable<NetWordResult>getHobbyList(@FieldMap Map<String,String> params);
    /**
     * Posts to the same path with the same encoding as getUser further down.
     */
    @FormUrlEncoded
    @POST(Api.GET_USER_INFO)
    Observable<NetWordResult>userGet(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_USER_LIST)
    Observable<NetWordResult>getUserList(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.USER_LOGIN)
    Observable<NetWordResult>userLogin(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.LOGIN_TOKEN_SUCCESS)
    Observable<NetWordResult>loginTokenSuccess(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.LOGIN_TOKEN_VERIFY)
    Observable<NetWordResult>loginTokenVerify(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.UPDATE_USER)
    Observable<NetWordResult> updateUser(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST(Api.COMMODITY_DETAIL)
    Observable<NetWordResult> commodityDtail(@FieldMap Map<String,String> params);
    /**
     * PAY_SHOP posts to /api/pay/mall/order, a different endpoint from PAY_ORDER, which payOrder
     * uses.
     */
    @FormUrlEncoded
    @POST(Api.PAY_SHOP)
    Observable<NetWordResult> payShop(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST(Api.USER_LIST_RELATION)
    Observable<NetWordResult> userRelationList(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.USER_ADD_RELATION)
    Observable<NetWordResult> addUserRelation(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.AUTO_LOGIN)
    Observable<NetWordResult> autoLogin(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.ADD_PHOTO)
    Observable<NetWordResult> addPhoto(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.ARTICLE)
    Observable<NetWordResult>getArticle(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.INPUT_PHONE)
    Observable<NetWordResult>  inputPhone(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.CANCELLATION)
    Observable<NetWordResult> cancellation(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.ORDER_LIST)
    Observable<NetWordResult>orderList(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_ADDRESS)
    Observable<NetWordResult>getAddress(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.PAY_ORDER)
    Observable<NetWordResult>payOrder(@FieldMap Map<String,String> params);
    @POST(Api.PROTOCOL)
    Observable<NetWordResult> getProtocol(@QueryMap Map<String,String> params);

    /**
     * Same endpoint and encoding as userGet, so either method builds an identical request for the
     * same map.
     */
    @FormUrlEncoded
    @POST(Api.GET_USER)
    Observable<NetWordResult> getUser(@FieldMap Map<String,String> params);
    /**
     * Behaviour records go to /api/behavior/add here, while addDownloadBehavior below posts to a
     * separate path under /api/v1/svc.
     */
    @FormUrlEncoded
    @POST(Api.BEHAVIOR_ADD)
    Observable<NetWordResult>addBehavior(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_BANNER)
    Observable<NetWordResult>getBanner(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.GET_VIDEO)
    Observable<NetWordResult> getVideo(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.CONFIG_DATA)
    Observable<NetWordResult>loadConfigData(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.PAY_VIP_ITEM)
    Observable<NetWordResult>getVipItem(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.SEND_MESSAGE)
    Observable<NetWordResult>sendMessage(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.SAY_HELLO)
    Observable<NetWordResult>sayHello(@FieldMap Map<String,String> params);
    /**
     * DY, like GET_VIDEO, lacks the /api prefix, so it resolves beside the SMS endpoints rather
     * than under /api.
     */
    @FormUrlEncoded
    @POST(Api.DY)
    Observable<NetWordResult>dyReport(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.UPDATE_ADDRESS)
    Observable<NetWordResult>updateAddress(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.REPORT_USER)
    Observable<NetWordResult> reportUser(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST(Api.DOWNLOAD_BEHAVIOR_ADD)
    Observable<NetWordResult>addDownloadBehavior(@FieldMap Map<String,String> params);
    /**
     * Bound to the FEEB_BACK constant, so renaming that constant must be mirrored here.
     */
    @FormUrlEncoded
    @POST(Api.FEEB_BACK)
    Observable<NetWordResult>  feedBack(@FieldMap Map<String,String> params);

}
