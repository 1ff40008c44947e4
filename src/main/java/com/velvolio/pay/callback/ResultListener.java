package com.velvolio.pay.callback;

/**
 * 支付输出结果的接口回调
 * onResult 支付成功或失败
 * success  true 错误    false 正确
 */
public interface ResultListener {

    /**
     * Inverted flag: true reports an error or failure, false a correct result.
     */
    void onResult(boolean success);

    /**
     * The whitelist request of DomainRuleChecker was refused by the gateway; reported as a failed
     * payment unless the listener says otherwise.
     */
    default void onRequestFailed() {
        onResult(true);
    }
}
