package scut.carson_ho.searchview;

/**
 * 点击清空（×）按键后的回调：the box has just been emptied.
 */
public interface cCallBack {
    void ClearAciton();
}
