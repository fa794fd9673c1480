/*
 * Stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments): the WechatMoments share platform and its NAME; sharing reports that the
 * WeChat app is not installed here.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "WeChat");
    }
}
