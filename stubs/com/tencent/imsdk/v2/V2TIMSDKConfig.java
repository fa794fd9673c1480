/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMSDKConfig): only the type of the
 * config argument of TUILogin.init, which this app passes as null.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
