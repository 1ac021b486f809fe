/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) SerializableDiskConverter: Java serialization of
 * cached objects. (The app sets it as the cache converter; no request of the app asks for a
 * cache mode, so nothing is cached.)
 */
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter implements IDiskConverter {
}
