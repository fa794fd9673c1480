/*
 * Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): the QQ share platform and its NAME; sharing reports that the
 * QQ app is not installed here.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME, "QQ");
    }
}
