/*
 * Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore.TUICore): only startActivity, which
 * starts the app's declared Activity whose simple class name is the given name, with the bundle as
 * its extras. An unknown name starts nothing.
 */
package com.tencent.qcloud.tuicore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TUICore {

    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Context context = getContext();
        if (context == null) {
            Log.e(TAG, "startActivity " + activityName + ": no context");
            return;
        }
        ActivityInfo[] activities;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            activities = packageInfo.activities;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity " + activityName, e);
            return;
        }
        if (activities != null) {
            for (ActivityInfo activityInfo : activities) {
                String className = activityInfo.name;
                String simpleName = className.substring(className.lastIndexOf('.') + 1);
                if (simpleName.equals(activityName)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(context.getPackageName(), className));
                    if (param != null) {
                        intent.putExtras(param);
                    }
                    // Started from the application context, so it needs its own task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
        }
        Log.e(TAG, "startActivity: no declared activity named " + activityName);
    }

    /** The context TUILogin.init kept, else the running application. */
    private static Context getContext() {
        Context context = TUILogin.getAppContext();
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
