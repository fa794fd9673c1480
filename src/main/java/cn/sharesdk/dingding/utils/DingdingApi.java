/*
 * Talks to the DingTalk client (package com.alibaba.android.rimet) through intents. registerApp
 * stores the app id and, once the client's signing digest matches, broadcasts a registration.
 * sendReq validates a request, serializes it into a VIEW intent chosen by request type or scene
 * and launches it. handleIntent decodes replies by command type and passes them to a callback or
 * to the handler activity. registerApp has to run before sendReq, because sendReq sends the stored
 * appId.
 */
package cn.sharesdk.dingding.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.i;

import com.mob.MobSDK;
import com.mob.tools.utils.DH;

import java.security.MessageDigest;

public class DingdingApi {
    /**
     * Set only by registerApp. Until then sendReq puts null in the app id extra.
     */
    private String appId;

    /**
     * The id is stored even when the signature check fails, so a later sendReq still carries it.
     */
    public boolean registerApp(String appId) {
        this.appId = appId;
        if (verifySignature()) {
            Intent intent = new Intent("com.dd.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER");
            String packageName = MobSDK.getContext().getPackageName();
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_SDK_VERSION", 20151125);
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_APP_PACKAGE_NAME", packageName);
            intent.putExtra("android.intent.ding.EXTRA_CALLBACK_MESSAGE_CONTENT", "dd://registerapp?appid=" + appId);
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_APP_SIGNATURE", getPackageSignature(packageName));
            // The broadcast can only be received by holders of the named permission.
            MobSDK.getContext().sendBroadcast(intent, "com.alibaba.android.rimet.permission.MM_MESSAGE");
            return true;
        }
        SSDKLog.b().a("register app failed for dingding app signature check failed", new Object[0]);
        return false;
    }

    // Checks that the installed DingTalk client carries the expected signing certificate digest.
    private boolean verifySignature() {
        SSDKLog.b().a("checking signature of dingding client...", new Object[0]);
        String signature = getPackageSignature("com.alibaba.android.rimet");
        // The digest string of the installed client must equal this fixed value. A missing client
        // gives "" and fails the check.
        if (TextUtils.equals(signature, "d2cef93010963d9273440efe6a05dd8d")) {
            return true;
        }
        return false;
    }

    /**
     * Each certificate is hashed separately and the 32-character hex digests are joined in order,
     * so a package with two certificates yields 64 characters. Returns "" when the package is
     * unknown or has no signatures.
     */
    public static String getPackageSignature(String pn) {
        Signature[] ss = getSignatures(pn);
        if (ss == null || ss.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ss.length; i++) {
            sb.append(md5Hex(ss[i].toByteArray()));
        }
        return sb.toString();
    }

    /**
     * Returns null for a null or empty name and for a package the PackageManager cannot find. In
     * both cases the caller turns this into "".
     */
    private static Signature[] getSignatures(String pn) {
        if (pn == null || pn.length() == 0) {
            return null;
        }
        PackageManager pm = MobSDK.getContext().getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(pn, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            SSDKLog.b().a(e);
            return null;
        }
        if (pi == null) {
            return null;
        }
        return pi.signatures;
    }

    /**
     * Turns the 16-byte MD5 digest into 32 lowercase hex characters, high nibble first. For the
     * byte 0xA3 (-93 as a Java byte), (b >>> 4) & 15 is 10, giving 'a', and b & 15 is 3, giving
     * '3', so the pair is "a3". Returns null if the digest cannot be computed.
     */
    public static final String md5Hex(byte[] srcData) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(srcData);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[(j * 2)];
            int k = 0;
            for (byte byte0 : md) {
                int i = k + 1;
                str[k] = hexDigits[(byte0 >>> 4) & 15];
                k = i + 1;
                str[i] = hexDigits[byte0 & 15];
            }
            return new String(str);
        } catch (Exception e) {
            SSDKLog.b().a(e);
            return null;
        }
    }

    /**
     * The result arrives asynchronously through the listener and is never returned directly.
     */
    public void isAvailable(final ShareSDKCallback<Boolean> listener) {
        DH.requester(MobSDK.getContext()).getPInfoForce(true, "com.alibaba.android.rimet", 0)
                .request(new DH.DHResponder() {
                    @Override
                    public void onResponse(DH.DHResponse res) {
                        try {
                            if (listener != null) {
                                PackageInfo pi = res.getPInfoForce();
                                // When the forced query gives no PackageInfo, the value from i.a
                                // for the same package name takes its place.
                                if (pi == null) {
                                    pi = i.a("com.alibaba.android.rimet", 0);
                                }
                                // True only when the client package info exists and its signature
                                // also matches the expected digest.
                                listener.onCallback(Boolean.valueOf(pi != null && DingdingApi.this.verifySignature()));
                            }
                        } catch (Throwable t) {
                            SSDKLog.b().a("isAvailable" + t, new Object[0]);
                            if (listener != null) {
                                listener.onCallback(Boolean.valueOf(false));
                            }
                        }
                    }
                });
    }

    public boolean sendReq(DingdingBaseReq req) throws Throwable {

        if (req == null) {
            throw new NullPointerException("sendMsg error param req is null");
        } else if (req.checkArgs()) {
            Intent intent;
            // Type 100 marks an auth request and always goes to the auth URI. Any other request
            // must be a DingdingSendMessageReq, since it is cast here to read its scene.
            if (req.getType() == 100) {
                intent = getIntentForType(2);
            } else {
                intent = getIntentForType(((DingdingSendMessageReq) req).scene);
            }
            Bundle data = new Bundle();
            req.toBundle(data);
            // The request's own extras are added first, so the fixed extras that follow overwrite
            // any key they share.
            intent.putExtras(data);
            String source = MobSDK.getContext().getPackageName();
            String signature = getPackageSignature(source);
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_SDK_VERSION", 20151125);
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_APP_PACKAGE_NAME", source);
            intent.putExtra("android.intent.ding.EXTRA_ACTION_TYPE", "outShare");
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_APP_SIGNATURE", signature);
            intent.putExtra("android.intent.ding.EXTRA_MESSAGE_APP_ID", this.appId);
            // Android requires this flag when startActivity is called from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                MobSDK.getContext().startActivity(intent);
            } catch (Exception e) {
                SSDKLog.b().a(e);
                // The original exception is logged, and the caller receives only a generic
                // Throwable.
                throw new Throwable("startActivity  fail");
            }
            SSDKLog.b().a("sendToDd success:intent=" + intent, new Object[0]);
            return true;
        } else {
            throw new Throwable("sendReq checkArgs fail");
        }
    }

    /**
     * Scene 0 maps to the forward URI, 1 to the create URI and 2 to the auth URI. Any other value
     * falls back to forward.
     */
    private Intent getIntentForType(int type) {
        if (type == 0) {
            return getForwardIntent();
        }
        if (type == 1) {
            return getCreateIntent();
        }
        if (type == 2) {
            return getAuthIntent();
        }
        return getForwardIntent();
    }

    private Intent getForwardIntent() {
        return buildViewIntent("dingtalk://qr.dingtalk.com/im/forward.html");
    }

    private Intent getCreateIntent() {
        return buildViewIntent("dingtalk://qr.dingtalk.com/ding/create");
    }

    private Intent buildViewIntent(String uriStr) {
        return new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
    }

    /**
     * Returns false when there is no intent, no sender package name or no callback. Otherwise the
     * EXTRA_COMMAND_TYPE extra decides the handling, and a missing extra reads as 0 and also
     * returns false.
     */
    public boolean handleIntent(DingdingHandlerActivity activity, DingdingCallbackHandler callback) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        String packageName = intent.getStringExtra("android.intent.ding.EXTRA_MESSAGE_APP_PACKAGE_NAME");
        if (packageName == null || packageName.length() == 0 || callback == null) {
            return false;
        }
        switch (intent.getIntExtra("android.intent.ding.EXTRA_COMMAND_TYPE", 0)) {
            case 1:
            // Command types 1 and 2 are both treated as share results.
            case 2:
                SSDKLog.b().a("DingDing Share CallBack Start", new Object[0]);
                callback.handleResponse(new DingdingShareResp(intent.getExtras()));
                return true;
            case 3:
                // Types 3 and 4 do not reach the callback; only the decoded media message goes to
                // the activity hooks.
                activity.onGetMessageFromDingdingReq(new DingdingSendMessageReq(intent.getExtras()).mediaMessage);
                return true;
            case 4:
                activity.onShowMessageFromDingdingReq(new DingdingSendMessageReq(intent.getExtras()).mediaMessage);
                return true;
            // Matches the type 100 that AuthReq and AuthResp report.
            case 100:
                SSDKLog.b().a("DingDing Auth CallBack Start", new Object[0]);
                DingdingAuth.AuthResp resp = new DingdingAuth.AuthResp();
                resp.fromBundle(intent.getExtras());
                callback.handleResponse(resp);
                return true;
            default:
                return false;
        }
    }

    private Intent getAuthIntent() {
        return createViewIntent("dingtalk://qr.dingtalk.com/im/send_auth.html");
    }

    private static Intent createViewIntent(String uriStr) {
        return new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
    }
}
