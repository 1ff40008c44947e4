package com.renvefen.paylibrary.synthesizepay.alipay;

import android.text.TextUtils;

/**
 * The answer of the Alipay SDK's PayTask.pay, a string of the form
 * resultStatus={9000};memo={...};result={...}, split into its three parts. AlipayPayer decides
 * success or failure from the status ("9000" paid, "8000" pending, "4000" failed, "6001"
 * cancelled, "6002" network error).
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves all three parts null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Each part is matched by its key prefix, so the order of the parts does not matter.
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = valueOf(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = valueOf(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = valueOf(resultParam, "memo");
            }
        }
    }

    /** The value between the braces after key={ ... }. */
    private String valueOf(String content, String key) {
        // Checking the whole "key={" keeps a "resultStatus={...}" part from matching the key
        // "result". For example, with "memo={ok}" the prefix length is 6 and substring(6, 8) is
        // "ok".
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            // A part without its braces gives null.
            return null;
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
