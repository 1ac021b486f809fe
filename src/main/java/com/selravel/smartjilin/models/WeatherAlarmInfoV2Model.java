package com.selravel.smartjilin.models;

/**
 * One weather alarm.
 */
public class WeatherAlarmInfoV2Model {
}
