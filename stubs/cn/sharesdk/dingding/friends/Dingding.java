/*
 * Stand-in for ShareSDK (cn.sharesdk.dingding.friends.Dingding): the Dingding share platform and its NAME; sharing reports that the
 * DingTalk app is not installed here.
 */
package cn.sharesdk.dingding.friends;

import cn.sharesdk.framework.Platform;

public class Dingding extends Platform {

    public static final String NAME = "Dingding";

    public Dingding() {
        super(NAME, "DingTalk");
    }
}
