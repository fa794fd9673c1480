/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMSDKListener): only the type of the
 * listener argument of TUILogin.init, which this app passes as null.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
