/*
 * Lazily created, process-wide holder that passes agree and disagree events to the single
 * registered listener, so whatever calls onAgree triggers the startup work that the application
 * registered.
 */
package cn.fenbevel.qufalv;

import android.content.Context;

public class IsAgreeListenerMsg {

    private static IsAgreeListenerMsg manager;

    private Context mContext;

    private IsAgreeListener isAgreeListener;

    /**
     * Not synchronized, and the first caller's context fixes the instance; later contexts are
     * ignored.
     */
    public static IsAgreeListenerMsg getInstance(Context context) {
        if (manager == null) {
            manager = new IsAgreeListenerMsg(context);
        }
        return manager;
    }

    public IsAgreeListenerMsg(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setIsAgreeListener(IsAgreeListener isAgreeListener) {
        this.isAgreeListener = isAgreeListener;
    }

    /**
     * Does nothing when no listener is set, as when consent was already stored at launch.
     */
    public void onAgree() {
        if (null != isAgreeListener) {
            isAgreeListener.onAgree();
        }
    }

    public void onDisAgree() {
        if (null != isAgreeListener) {
            isAgreeListener.onDisAgree();
        }
    }

}
