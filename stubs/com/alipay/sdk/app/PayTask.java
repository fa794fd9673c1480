// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): only the members this app calls.
// A billing client: payV2 never pays here. It answers resultStatus "4000" (payment failed, Alipay is not
// available); only a test may change that answer through setResultStatusForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String NOT_PAID = "4000";
    private static volatile String resultStatusForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocking call (the app runs it on a worker thread). Returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatusForTest != null ? resultStatusForTest : NOT_PAID;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(status) ? "Alipay is not available" : "");
        return result;
    }

    /**
     * FOR TESTS ONLY — the app never calls this. Sets the resultStatus that payV2 answers
     * (null restores the default unpaid "4000").
     */
    public static void setResultStatusForTest(String resultStatus) {
        resultStatusForTest = resultStatus;
    }
}
