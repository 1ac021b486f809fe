/*
 * Holds the list of friends the user invited. The reply's data object carries a count and one
 * entry per friend, each with a nickname and an invitation time, both as strings.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 我邀请的好友（Api_invitationCode_List），data = {"invitedCount":N,"friendList":[{friendNickname, inviteTime}]}.
 */
public class InvitationCodeListBean {
    /**
     * Null when the reply has no data key, so check it before reading the count or the list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Boxed so that a missing count stays null; the screen shows 0 then.
         */
        private Integer invitedCount;
        /**
         * Null, not empty, when the key is missing. The count comes from invitedCount and is not
         * derived from this list's size.
         */
        private List<FriendList> friendList;

        public Integer getInvitedCount() {
            return invitedCount;
        }

        public void setInvitedCount(Integer invitedCount) {
            this.invitedCount = invitedCount;
        }

        public List<FriendList> getFriendList() {
            return friendList;
        }

        public void setFriendList(List<FriendList> friendList) {
            this.friendList = friendList;
        }

        public static class FriendList {
            /**
             * Shown as sent; nothing here trims the name or fills in a missing one.
             */
            private String friendNickname;
            /**
             * Invitation time as the server formats it.
             */
            private String inviteTime;

            public String getFriendNickname() {
                return friendNickname;
            }

            public void setFriendNickname(String friendNickname) {
                this.friendNickname = friendNickname;
            }

            public String getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(String inviteTime) {
                this.inviteTime = inviteTime;
            }
        }
    }
}
