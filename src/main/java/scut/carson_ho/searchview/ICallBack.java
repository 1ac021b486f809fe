package scut.carson_ho.searchview;

/**
 * 点击搜索按键后的回调：gets the searched text (trimmed, never empty).
 */
public interface ICallBack {
    void SearchAciton(String string);
}
