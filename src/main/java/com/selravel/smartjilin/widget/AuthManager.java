/*
 * Keeps one app-wide logged-in flag in private SharedPreferences, which reads false until set;
 * setAuthenticated writes it asynchronously with apply.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.selravel.smartjilin.base.ProjectApp;

public class AuthManager {

    private static final String PREF_AUTH = "auth_prefs";

    public static boolean isAuthenticated() {
        return getPrefs().getBoolean("is_authed", false);
    }

    public static void setAuthenticated(boolean value) {
        getPrefs()
            .edit()
            .putBoolean("is_authed", value)
            .apply();
    }

    private static SharedPreferences getPrefs() {
        return ProjectApp.getInstance().getSharedPreferences(PREF_AUTH, Context.MODE_PRIVATE);
    }
}
