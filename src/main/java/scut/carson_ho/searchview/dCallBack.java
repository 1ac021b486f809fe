package scut.carson_ho.searchview;

/**
 * 输入框被删空后的回调：the user deleted the last character.
 */
public interface dCallBack {
    void DelAciton();
}
