package com.selravel.smartjilin.models;

/**
 * Parameters of a phone recharge order kept on the application while the order is paid.
 */
public class PhoneRechargeParamsModel {
}
