/*
 * Holds one user's profile: identifiers, names, avatar, phone, points, sex code, birthday,
 * registration time and sign-in state, read and written through plain getters and setters. Dates
 * are kept as strings, so this class does no parsing or checking of their format. toString prints
 * every field, the phone number included.
 */
package com.zp.zptvstation.mvp.model;

/**
 * @描述 用户信息的Bean
 */
public class UserInfoBean {

    /**
     * id reads 0 until setId runs, so a bean built without it cannot be told apart from one whose
     * id really is 0.
     */
    private int id; //id
    private String userName; //用户名
    private String avatar; //头像
    private String mobile; //手机号
    private String nickName; //昵称
    /**
     * point is the running total. This class never adds to it, so a sign-in bonus must be applied
     * by whoever calls setPoint.
     */
    private int point; //总积分
    /**
     * 1 is man and 2 is woman, as PersonActivity reads and writes it. An unset value reads as 0.
     */
    private int sexCode; //性别，1表示男，2表示女
    private String birthday; //生日
    private String regTime; //注册时间
    /**
     * Sign-in state is split over isSignIn and signInDays, and nothing here keeps them in step: a
     * bean can read isSignIn 0 with signInDays 7.
     */
    private int isSignIn; //是否签到（1：已签到；0；未签到）
    private int signInDays; //签到天数
    private String remark; //用户图标地址
    private String alias; //别名

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public String getMobile() {
        return mobile;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPoint() {
        return point;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getSexCode() {
        return sexCode;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public String getUserName() {
        return userName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSexCode(int sexCode) {
        this.sexCode = sexCode;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", point=" + point +
                ", sexCode=" + sexCode +
                ", birthday='" + birthday + '\'' +
                ", regTime='" + regTime + '\'' +
                ", isSignIn=" + isSignIn +
                ", signInDays=" + signInDays +
                ", remark='" + remark + '\'' +
                ", alias='" + alias + '\'' +
                '}';
    }
}
