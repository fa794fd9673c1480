/*
 * Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat): the Wechat share platform and its NAME; sharing reports that the
 * WeChat app is not installed here.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "WeChat");
    }
}
