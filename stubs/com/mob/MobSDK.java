/*
 * Stand-in for MobSDK (com.mob.MobSDK): only submitPolicyGrantResult, whose grant is kept in this
 * process and reported to the callback on the main thread.
 */
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
