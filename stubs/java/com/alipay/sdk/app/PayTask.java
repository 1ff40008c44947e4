// Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (not served). Alipay cannot be
// reached here, so every payment answers unpaid unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an Alipay order. The answer is in Alipay's result format
 * {@code resultStatus={code};memo={text};result={text}}, where only code 9000 means paid. This
 * stand-in answers 4000 (order payment failed).
 */
public class PayTask {

    private static final String UNPAID_STATUS = "4000";

    private static volatile String resultStatus = UNPAID_STATUS;

    /**
     * The activity goes unused here, while the real PayTask shows its payment pages over it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order; called on a worker thread. Nothing is charged: the answer carries
     * the result code that is set (4000 unless a test set another).
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        String memo = "9000".equals(status) ? "" : "Alipay is not available";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    /**
     * For tests only: sets the result code every later payment answers (e.g. "9000" paid,
     * "6001" cancelled); null restores the unpaid answer 4000. The app never calls it.
     */
    public static void setResultStatusForTests(String status) {
        resultStatus = status == null ? UNPAID_STATUS : status;
    }
}
