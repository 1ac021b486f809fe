package com.selravel.smartjilin.models;

/**
 * One forecast day of the legacy weather reply.
 */
public class SQDWeatherInfoFutureitemModel {
}
