package com.selravel.smartjilin.models;

/**
 * Weather of one day.
 */
public class WeatherDayInfoV2Model {
}
