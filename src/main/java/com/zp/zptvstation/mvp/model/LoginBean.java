/*
 * Keeps the phone number and password in memory through plain setters and getters, with no checks.
 * Both fields are null until set.
 */
package com.zp.zptvstation.mvp.model;

/**
 * The phone number and password of the last password login, kept for signing in again.
 */
public class LoginBean {

    private String mobile;
    private String pwd;

    public String getMobile() {
        return mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
