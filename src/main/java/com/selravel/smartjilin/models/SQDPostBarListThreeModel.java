/*
 * Holds only a nickname string, which is read and written through its getter and setter.
 */
package com.selravel.smartjilin.models;

public class SQDPostBarListThreeModel {

    String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
