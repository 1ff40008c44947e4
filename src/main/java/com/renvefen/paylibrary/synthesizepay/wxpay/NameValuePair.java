/*
 * Holds one named parameter for building signature strings.
 */
package com.renvefen.paylibrary.synthesizepay.wxpay;

public class NameValuePair {

  public String key; //参数名

  public String value; //参数值

  public NameValuePair(String k, String v) {
    key = k;
    value = v;
  }

}
