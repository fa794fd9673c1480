/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): only getPlatform, which answers the one
 * Platform object of each NAME this app uses (null for any other name).
 */
package cn.sharesdk.framework;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    /**
     * One cached instance per name, for the six names below only; any other name gives null here
     * and is not cached.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (Dingding.NAME.equals(name)) {
                platform = new Dingding();
            } else if (Alipay.NAME.equals(name)) {
                platform = new Alipay();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
