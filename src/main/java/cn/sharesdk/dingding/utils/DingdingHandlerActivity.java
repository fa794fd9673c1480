/*
 * Entry activity for intents coming back from DingTalk. It passes its launching intent to
 * DingdingShareManager and then always finishes, even when handling throws, because the throwable
 * is logged and caught. The two empty hooks are what DingdingApi.handleIntent calls for command
 * types 3 and 4.
 */
package cn.sharesdk.dingding.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.framework.utils.SSDKLog;

public class DingdingHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SSDKLog.b().a("Dingding CallBack Start", new Object[0]);
        super.onCreate(savedInstanceState);
        try {
            DingdingShareManager.getInstance().handleIntent(this);
        } catch (Throwable t) {
            SSDKLog.b().a(t);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onGetMessageFromDingdingReq(DDMediaMessage ddMediaMessage) {
    }

    public void onShowMessageFromDingdingReq(DDMediaMessage ddMediaMessage) {
    }
}
