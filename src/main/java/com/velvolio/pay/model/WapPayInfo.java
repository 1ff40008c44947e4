package com.velvolio.pay.model;

import java.util.Map;

/**
 * One wap gateway payment as PayWebView turns it into the gateway URL: the required parameters
 * (all text, each checked for emptiness before the page loads) and the optional ones as a map.
 */
public class WapPayInfo {

    /** p1_usercode, the merchant number. */
    private String userCode;
    /** p2_order, the order number. */
    private String order;
    /** p3_money, the amount. */
    private String money;
    /** The page the gateway returns to. */
    private String returnUrl;
    /** The address the gateway reports the result to. */
    private String notifyUrl;
    /** p6_ordertime, when the order was made. */
    private String orderTime;
    /** The order's signature. */
    private String sign;
    /** The pay channel. */
    private String payMethod;
    /** p14_customname, who ordered. */
    private String customName;
    /** p17_customip, the orderer's address. */
    private String customIp;
    /** p25_terminal, the client type. */
    private String terminal;
    /** p26_iswappay, set when the payment comes from the app. */
    private String isWapPay;
    /** The gateway address the parameters are appended to. */
    private String baseUrl;
    /** The optional parameters (p8_signtype ... p24_remark) by name. */
    private Map<String, String> optionalMap;

    /**
     * Every field starts null, and no setter checks, trims or converts its value. Emptiness is
     * left to the check PayWebView makes before the page loads.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The amount is kept as text, so its format (decimal places, separator) is passed on exactly
     * as the caller set it.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * The format of the time is up to the caller; it is not parsed here.
     */
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The signature is stored as given. Changing a signed field afterwards does not refresh it, so
     * set it last.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomIp() {
        return customIp;
    }

    public void setCustomIp(String customIp) {
        this.customIp = customIp;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getIsWapPay() {
        return isWapPay;
    }

    /**
     * This is text, not a boolean; any string is accepted.
     */
    public void setIsWapPay(String isWapPay) {
        this.isWapPay = isWapPay;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Kept as given, with no check for a trailing separator before parameters are added.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the stored map itself, not a copy, or null when it was never set.
     */
    public Map<String, String> getOptionalMap() {
        return optionalMap;
    }

    /**
     * Keeps the caller's map, not a copy, so later changes by the caller show through
     * getOptionalMap.
     */
    public void setOptionalMap(Map<String, String> optionalMap) {
        this.optionalMap = optionalMap;
    }
}
