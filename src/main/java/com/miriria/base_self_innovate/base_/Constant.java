/*
 * Holds app-wide static values: int codes for article categories, request modes, like actions and
 * protocol pages; string keys for passing ids and URLs between screens; action strings prefixed
 * with the app package; and slash-separated route paths. Several fields are non-final (DEBUG,
 * RESET_URL, PROXY_SERVER_URL, STATIC_URL), so any code can reassign them and every reader in the
 * process sees the change. The one method reads the installed version name and caches it in a
 * private static field.
 */
package com.miriria.base_self_innovate.base_;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

public class Constant {

    /**
     * Category codes 1 to 3 select hot, newest or followed articles; CIRCLE_TYPE below is the key
     * under which one of these codes travels.
     */
    public static final int CIRCLE_TYPE_HOT = 1; //热门文章
    public static final int CIRCLE_TYPE_NEW = 2; //最新文章
    public static final int CIRCLE_TYPE_FOLLOW = 3; //关注文章

    /**
     * 正式包
     */
    public static boolean DEBUG = false;


    /**
     * Key whose value is AGREEMENT (2) or PRIVACY (1), choosing which protocol page to show.
     */
    public static final String PROTOCOL_TYPE = "PROTOCOL_TYPE";
    /**
     * 用户协议
     */
    public static final int AGREEMENT = 2;
    /**
     * 隐私条
     */
    public static final int PRIVACY = 1;

    /**
     * Distinguishes reloading a list from the start (1) from appending the next batch (2).
     */
    public static final int REQUEST_REFRESH = 1;
    public static final int REQUEST_MORE = 2;

    /**
     * Zero-based codes, unlike the 1-based CIRCLE_TYPE codes above, so the two sets cannot be
     * swapped.
     */
    public static final int DYNAMIC_NEW = 0;
    public static final int DYNAMIC_HOT = 1;
    /**
     * Cache filled by getAppVersion; stays empty until a lookup succeeds.
     */
    private static String appVersion = "";

    /**
     * The same int 2 means CANCEL_LAUD here and LAUD_COMMENT below, so a value only has meaning
     * next to the field it is sent in.
     */
    public static final int LAUD = 1;
    public static final int CANCEL_LAUD = 2;

    public static final int LAUD_COMMENT = 2;
    public static final int LAUD_CIRCLE = 1;

    /**
     * Empty by default; code that reads it needs it assigned first.
     */
    public static String PROXY_SERVER_URL = "";
    /**
     * Built once when the class loads, from the external storage root plus a relative folder. The
     * trailing slash lets a file name be appended directly.
     */
    public final static String USER_VOICE_LOCAL = Environment.getExternalStorageDirectory() + "/tongda/Downloader/voice/";

    /**
     * Keys for passing ids between screens; sender and receiver must use the same constant.
     */
    public static final String CIRCLE_ID = "circle_id";
    public static final String TAIL_ID = "tailId";
    public static final String USER_ID = "user_id";
    public static final String SYS_CONVERSATION_ID = "sys_conversation_id";


    public static final int VERSION = 2;
    public static final int PACKAGE_ID = 0;
    /**
     * Package name used as the prefix of the action strings below.
     */
    public static final String PACKAGE = "com.tongda.tcrl";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String IS_DOWNLOAD = "download";
    public static final String IMAGE_URL = "image_url";
    public static String PROXY_SERVER_URL1 = "https://assets-one.example/icon/1584926464803-100-136-1.png";
    public static String PROXY_SERVER_URL2 = "https://assets-two.example/icon/1584926464828-100-136-1.png";
    /**
     * Empty until assigned at runtime.
     */
    public static String STATIC_URL = "";
    public static final String CIRCLE_TYPE = "circleType";
    /**
     * 是否重新设置服务器地址ip
     */
    public static boolean RESET_URL = false;


    /***充值Status***/
    public static final String RECHARGE_SUCCESS = "com.tongda.tcrl.RECHARGE_SUCCESS";
    /**
     * Action strings namespaced by the package prefix; a sender and a receiver match only when
     * both use the exact same string.
     */
    public static final String SHOW_MESSAGE_RED = "com.tongda.tcrl.SHOW_MESSAGE_RED";
    /***微信Status***/
    public static final String WEPAY_LOGIN_SUCCESS = "com.tongda.tcrl.WEPAY_LOGIN_SUCCESS";
    public static final String WEPAY_DISSMISS = "com.tongda.tcrl.WXPAY_DISSMISS";
    public static final String WEPAY_PAY_FAIL = "com.tongda.tcrl.WEPAY_PAY_FAIL";

    /**
     * Route paths shaped /group/name; the first segment groups related screens.
     */
    public static final String AROUTER_MAIN = "/app/main";
    public static final String AROUTER_CHAT = "/chat/chat";
    public static final String AROUTER_COIN = "/photo_album/coin";
    public static final String AROUTER_BILL = "/photo_album/bill";
    public static final String AROUTER_VIP = "/vip/vip";
    public static final String AROUTER_VIDEO = "/video/video_detail";
    public static final String AROUT_PROTOCOL = "/login_register/protocol";
    public static final String AROUTER_LOGIN = "/login_register/login";
    public static final String AROUTER_EDIT_USER_INFO = "/app/edit_user_info_activity";
    public static final String AROUTER_SETTING = "/app/setting";
    public static final String AROUTER_GUIDE_VIP = "/login_register/guide_vip";
    public static final String AROUTER_USER_INFO_ACTIVITY = "/app/user_info_activity";
    public static final String AROUTER_SQUARE_INFO_ACTIVITY = "/app/square_info_activity";
    public static final String AROUTER_OTHER_PERSON_INFO = "/editinformation/otherPersonInfo";
    public static final String AROUTER_COMMODITY = "/shop/commodity";
    public static final String AROUTER_ADDRESS = "/shop/address";
    public static final String AROUTER_CONFIRM = "/shop/confirm";
    public static final String AROUTER_ORDER_LIST = "/shop/orderlist";
    public static final String AROUTER_DOWNLOAD = "/app/download";
    public static final String AROUTER_NOTE_LOGIN = "/login_register/note_login";
    public static final String AROUTER_SEX = "/login_register/sex";
    public static final String AROUTER_SYS_MSG_ACTIVITY = "/app/sys_msg_activity";
    public static final String AROUTER_ALBUM_LIST = "/photo_album/album_list";
    public static final String AROUTER_ALBUM_DETAIL = "/photo_album/album_detail";
    public static final String AROUTER_TEENAGER = "/teenager/teenager";
    public static final String AROUTER_CLOSE_TEENAGER = "/teenager/closeteenager";
    public static final String AROUTER_QUIT_TEENAGER = "/teenager/quitteenager";

    /**
     * 图片
     */
    public static final int CHAT_CONTENT_TYPE_IMG = 2;
    /**
     * 语音
     */
    public static final int CHAT_CONTENT_TYPE_VOICE = 3;
    /**
     * 视频
     */
    public static final int CHAT_CONTENT_TYPE_VIDEO = 1;
    /**
     * 文本聊天
     */
    public static final int CHAT_CONTENT_TYPE_TEXT = 0;
    /**
     * 富文本聊天
     */
    public static final int CHAT_CONTENT_TYPE_RICH_TEXT = 4;
    /**
     * 系统消息（图文消息）
     */
    public static final int CHAT_CONTENT_TYPE_SYS_TIP = 5;
    /**
     * 系统消息（纯文本）
     */
    public static final int CHAT_CONTENT_TYPE_SYS_TEXT_TIP = 6;
    /**
     * 纯文本类型消息
     */
    public static final int CHAT_CONTENT_TYPE_ERR = 112233;


    /**
     * 图片
     */
    public static final int RESOURCE_TYPE_IMAGE = 1;
    /**
     * 文本
     */
    public static final int RESOURCE_TYPE_TEXT = 0;
    /**
     * 语音
     */
    public static final int RESOURCE_TYPE_VOICE = 2;
    /**
     * 视频
     */
    public static final int RESOURCE_TYPE_VIDEO = 3;

    /**
     * Looks up the caller's own package with no extra flags, stores its versionName in the shared
     * cache and returns it. Every call repeats the lookup and overwrites the cache.
     */
    public static String getAppVersion(Context context) {
        try {
            appVersion = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the stack trace is printed and execution falls through, so the method
            // returns the earlier cached value, or an empty string if no lookup has succeeded yet.
            e.printStackTrace();
        }
        return appVersion;
    }


}
