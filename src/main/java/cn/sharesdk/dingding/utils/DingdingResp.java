/*
 * Base type for replies from DingTalk, holding the common error code, error text and transaction
 * id. Subclasses extend fromBundle and report a type that matches the command type.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

public abstract class DingdingResp {
    public int errCode;
    public String errStr;
    public String transaction;

    /**
     * Zero means success. Every failure code is negative.
     */
    public interface ErrCode {
        int ERR_AUTH_DENIED = -4;
        int ERR_COMM = -1;
        int ERR_OK = 0;
        int ERR_SENT_FAILED = -3;
        int ERR_UNSUPPORT = -5;
        int ERR_USER_CANCEL = -2;
    }

    public void fromBundle(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so a reply without an error code reads as
        // ERR_OK.
        this.errCode = bundle.getInt("android.intent.ding.EXTRA_BASEREQ_ERROR_CODE");
        this.errStr = bundle.getString("android.intent.ding.EXTRA_BASEREQ_ERROR_STRING");
        this.transaction = bundle.getString("android.intent.ding.EXTRA_BASEREQ_TRANSACTION");
    }

    public abstract int getType();
}
