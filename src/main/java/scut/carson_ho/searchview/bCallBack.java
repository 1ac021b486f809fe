/*
 * Listener interface whose single method runs after the back key is tapped.
 */
package scut.carson_ho.searchview;

/**
 * 点击返回按键后的回调
 */
public interface bCallBack {
    void BackAciton();
}
