package com.selravel.smartjilin.models;

/**
 * One life index (clothing, cold, …) of the legacy weather reply.
 */
public class SQDWeatherInfoLifeIndexModel {
}
