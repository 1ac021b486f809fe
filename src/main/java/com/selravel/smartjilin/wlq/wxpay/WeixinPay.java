/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.selravel.smartjilin.wlq.wxpay;

public class WeixinPay {
}
