/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) IDiskConverter: turns a cached object into bytes
 * and back.
 */
package com.zhouyou.http.cache.converter;

public interface IDiskConverter {
}
