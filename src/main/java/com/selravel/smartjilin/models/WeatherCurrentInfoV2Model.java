package com.selravel.smartjilin.models;

/**
 * Current weather.
 */
public class WeatherCurrentInfoV2Model {
}
