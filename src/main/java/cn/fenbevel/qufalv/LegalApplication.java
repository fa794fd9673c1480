/*
 * Sets up the HTTP client and the analytics pre-init on every launch, but delays push, IM, sharing
 * and full analytics startup until privacy consent is recorded. If the stored consent flag is 1,
 * it starts them at once. Otherwise it registers a listener with IsAgreeListenerMsg whose onAgree
 * starts them later.
 */
package cn.fenbevel.qufalv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.fenbevel.qufalv.util.Constant;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.tencent.qcloud.tuicore.TUILogin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

public class LegalApplication extends Application {

    /**
     * Assigned in onCreate, so instance() returns null before the application is created.
     */
    private static LegalApplication instance;

    public static LegalApplication instance() {
        return instance;
    }

    SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initHttpSdk();
        UMConfigure.setLogEnabled(false);
        // Pre-init only; full analytics initialization waits for initSdk.
        UMConfigure.preInit(this, Constant.UMENG_APPKEY, Constant.UMENG_CHANNEL);
        preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT, Context.MODE_PRIVATE);
        // Defaults to 0 when the key is missing, so a first launch counts as not agreed.
        int agreementPrivacy = preferences.getInt("agreement_privacy", 0);
        if (agreementPrivacy == 1) {
            initSdk();
        } else {
            // Only onAgree acts; a refusal leaves these SDKs uninitialized.
            IsAgreeListenerMsg.getInstance(this).setIsAgreeListener(new IsAgreeListener() {
                @Override
                public void onAgree() {
                    initSdk();
                }

                @Override
                public void onDisAgree() {

                }
            });
        }
    }

    /**
     * Timeouts are in milliseconds: 120 * 1000 gives two minutes each for read, write and connect.
     */
    private void initHttpSdk() {
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(Constant.HTTP_URL) //默认请求url
                .debug("EasyHttp", false)

                .setReadTimeOut(120 * 1000)
                .setWriteTimeOut(120 * 1000)
                .setConnectTimeout(120 * 1000)//默认超时时间
                .setRetryCount(3)                  //默认重连次数
                .setCacheDiskConverter(new GsonDiskConverter()) //默认缓存使用Gson转化
                .setCacheMode(CacheMode.FIRSTREMOTE);
    }

    /**
     * Called either directly in onCreate or later through the consent callback.
     */
    private void initSdk() {
        //关闭SDK从huawei，xiaomi，oppo等厂商拉活的功能配置
        JCollectionAuth.enableAutoWakeup(this, false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //腾讯云相关
        TUILogin.init(this, Constant.TENCENT_IM_APPID, null,
                null);

        //分享相关
        /**
         * 上传用户已同意隐私政策
         * @param flag 必填：用户是否同意隐私政策
         * @param editionID：可选：上传null时对应原逻辑
         */
        MobSDK.submitPolicyGrantResult(true, null);
        //友盟相关
        UMConfigure.init(this, Constant.UMENG_APPKEY, Constant.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
