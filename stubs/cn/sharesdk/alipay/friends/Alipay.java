/*
 * Stand-in for ShareSDK (cn.sharesdk.alipay.friends.Alipay): the Alipay share platform and its NAME; sharing reports that the
 * Alipay app is not installed here.
 */
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

public class Alipay extends Platform {

    public static final String NAME = "Alipay";

    public Alipay() {
        super(NAME, "Alipay");
    }
}
