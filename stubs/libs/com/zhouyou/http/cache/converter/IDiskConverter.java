package com.zhouyou.http.cache.converter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) IDiskConverter: turns a cached object into bytes
 * and back.
 */
public interface IDiskConverter {
    <T> T load(InputStream source, Type type);

    boolean writer(OutputStream sink, Object data);
}
