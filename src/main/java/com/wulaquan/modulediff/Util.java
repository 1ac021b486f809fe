package com.wulaquan.modulediff;

import java.io.Serializable;

/**
 * 差异比较用的工具
 */
public class Util {

    /**
     * 可比较的数据基类
     * Base of the row beans compared by BaseDiff. Subclasses give a toString that lists every
     * shown field, so two rows can be told apart in logs.
     */
    public static class BaseBen implements Serializable {
    }
}
