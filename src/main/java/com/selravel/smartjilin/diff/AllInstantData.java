/*
 * Bundle keys that HomeNewsDiff uses to record which news fields changed and what their new values
 * are.
 */
package com.selravel.smartjilin.diff;

public class AllInstantData {
    public static String DIFF_TITLE = "DIFF_TITLE";
    public static String DIFF_SOURCE = "DIFF_SOURCE";
    public static String DIFF_DATE = "DIFF_DATE";
    public static String DIFF_IMG = "DIFF_IMG";
    public static String DIFF_VIEW = "DIFF_VIEW";

  }
