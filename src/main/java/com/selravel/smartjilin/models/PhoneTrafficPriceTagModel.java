package com.selravel.smartjilin.models;

/**
 * One price tag of a mobile data package.
 */
public class PhoneTrafficPriceTagModel {
}
