/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. Settings handed to CyanSdk.register.
 */
package com.sohu.cyan.android.sdk.api;

public class Config {
    public UiConfig ui = new UiConfig();
    public CommentConfig comment = new CommentConfig();
    public LoginConfig login = new LoginConfig();

    public static class UiConfig {
        public int toolbar_bg;
    }

    public static class CommentConfig {
        public boolean showScore;
        public boolean uploadFiles;
        public boolean useFace;
    }

    public static class LoginConfig {
        public boolean SSOLogin;
        public Class<?> loginActivityClass;
    }
}
