/*
 * Stand-in for the Tencent TUICore login helper (com.tencent.qcloud.tuicore.TUILogin): only the
 * members this app calls. init keeps the application context and the SDK app id; login and logout
 * log the user in to and out of the IM service through the V2TIMManager stand-in.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {

    private static Context appContext;
    private static int sdkAppId;

    public static void init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        TUILogin.appContext = context.getApplicationContext();
        TUILogin.sdkAppId = sdkAppId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }
}
