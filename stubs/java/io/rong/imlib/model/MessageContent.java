// Stand-in for RongCloud IM's io.rong.imlib.model.MessageContent: the body of a message, with the sender's
// info when messages carry it (the IM service cannot be had here).
package io.rong.imlib.model;

public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public abstract byte[] encode();
}
