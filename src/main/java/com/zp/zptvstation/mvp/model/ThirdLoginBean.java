/*
 * Holds the identity returned by a login through another service: uid, user name, icon address and
 * a numeric source code, with plain accessors and toString.
 */
package com.zp.zptvstation.mvp.model;

/**
 * @描述 第三方登录的Bean
 */
public class ThirdLoginBean {

    private String uid; //uid
    private String userName; //userName
    private String iconUrl; //头像
    /**
     * source is an int, and this class defines no constants for it, so its codes must be agreed
     * between whatever sets it and whatever reads it. Unset, it reads 0.
     */
    private int source; //来源

    public String getIconUrl() {
        return iconUrl;
    }

    public int getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "ThirdLoginBean{" +
                "uid='" + uid + '\'' +
                ", userName='" + userName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", source=" + source +
                '}';
    }
}
