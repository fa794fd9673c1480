package cn.fenbevel.qufalv.util;

/**
 * App-wide constants. Every server address comes from the "qufalv.server" system property
 * (default "http://127.0.0.1:18080/"), so the app talks to the server on this machine. The keys
 * are placeholders.
 */
public class Constant {

    //SharedPreferences 文件名
    public static final String SHARED_PREFERENCES_NAME = "qufalv";
    public static final String SHARED_PREFERENCES_AGREEMENT = "qufalv_agreement";
    public static final String SHARED_PREFERENCES_ACCOUNT = "qufalv_account";
    public static final String SHARED_PREFERENCES_SHAREORDER = "qufalv_shareorder";
    public static final String SHARED_PREFERENCES_CHAT = "qufalv_chat";
    public static final String SHARED_PREFERENCES_USER_SEARCH = "qufalv_user_search";
    public static final String SHARED_PREFERENCES_LAWYER_SEARCH = "qufalv_lawyer_search";

    //服务器地址，以 "/" 结尾
    public static final String HTTP_URL = System.getProperty("qufalv.server", "http://127.0.0.1:18080/");
    //相对路径的图片、视频、语音都拼在这个前缀后面
    public static final String IMAGE_URL = HTTP_URL + "files/";
    //分享链接，后面会拼 "?sid=" 或 "?sharetype=1&postid="
    public static final String SHARE_URL = HTTP_URL + "share/order";
    public static final String SHARE_URL_2 = HTTP_URL + "share/post";
    public static final String SHARE_IMAGE_URL = IMAGE_URL + "share/logo.png";

    //第三方平台（占位值）
    public static final String WECHAT_APPID = "wx0000000000000000";
    public static final String WECHAT_KEY = "00000000000000000000000000000000";
    public static final String UMENG_APPKEY = "000000000000000000000000";
    public static final String UMENG_CHANNEL = "local";
    public static final int TENCENT_IM_APPID = 0;
    public static final String OSS_BUCKET_NAME = "qufalv";
}
