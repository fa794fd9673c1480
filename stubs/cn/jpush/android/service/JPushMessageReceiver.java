/*
 * Stand-in for the JPush SDK (cn.jpush.android.service.JPushMessageReceiver): a BroadcastReceiver
 * base whose onReceive turns a delivered broadcast into the callbacks this app overrides; the other
 * callbacks do nothing here. A push is delivered with an intent sent to the app's subclass
 * (e.g. new Intent(context, JpushMessageReceiver.class).setAction(...), then sendBroadcast, or a
 * direct onReceive call):
 *
 *   ACTION_REGISTRATION_ID        "cn.jpush.android.intent.REGISTRATION"
 *       extra EXTRA_REGISTRATION_ID "cn.jpush.android.REGISTRATION_ID" (String) -> onRegister(context, id)
 *   ACTION_NOTIFICATION_RECEIVED  "cn.jpush.android.intent.NOTIFICATION_RECEIVED"
 *       extra EXTRA_EXTRA "cn.jpush.android.EXTRA" (String, JSON)  -> onNotifyMessageArrived(context, message)
 *   ACTION_NOTIFICATION_OPENED    "cn.jpush.android.intent.NOTIFICATION_OPENED"
 *       extra EXTRA_EXTRA "cn.jpush.android.EXTRA" (String, JSON)  -> onNotifyMessageOpened(context, message)
 *
 * The NotificationMessage's notificationExtras is the EXTRA_EXTRA string as sent.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
        } else if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, toNotificationMessage(intent));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, toNotificationMessage(intent));
        }
    }

    private NotificationMessage toNotificationMessage(Intent intent) {
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return notificationMessage;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
