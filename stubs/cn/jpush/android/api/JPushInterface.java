/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): only the members this app
 * calls. No push service can be reached here, so init, the debug flag and the badge number are
 * kept in this process; pushes are delivered as broadcasts to the
 * app's JPushMessageReceiver (see that class for the actions and extras).
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static boolean debugMode;
    private static int badgeNumber;

    public static void setDebugMode(boolean debugMode) {
        JPushInterface.debugMode = debugMode;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
