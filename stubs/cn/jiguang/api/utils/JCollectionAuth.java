/*
 * Stand-in for JCore (cn.jiguang.api.utils.JCollectionAuth): only enableAutoWakeup, whose setting
 * is kept in this process.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean autoWakeup = true;

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
