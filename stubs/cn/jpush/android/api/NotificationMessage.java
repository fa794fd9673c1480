/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.NotificationMessage): a delivered notification;
 * only notificationExtras, the JSON string the push carries, is read by this app.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
