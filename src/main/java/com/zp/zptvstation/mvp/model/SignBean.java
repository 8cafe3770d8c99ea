/*
 * Holds the outcome of a sign-in: streak length in days, points granted, the possible total points
 * for a streak, and a sign-in flag, with plain accessors.
 */
package com.zp.zptvstation.mvp.model;

/**
 * @描述 签到的Bean
 */
public class SignBean {

    private int days; //连续签到天数
    private int point; //签到赠送积分
    private int exPoint; //连续签到可能获取到的总积分
    /**
     * isSignIn is an int, not a boolean, and it reads 0 until setIsSignIn runs.
     */
    private int isSignIn; //是否签到

    public int getDays() {
        return days;
    }

    public int getExPoint() {
        return exPoint;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public int getPoint() {
        return point;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setExPoint(int exPoint) {
        this.exPoint = exPoint;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public String toString() {
        return "SignBean{" +
                "days=" + days +
                ", point=" + point +
                ", exPoint=" + exPoint +
                ", isSignIn=" + isSignIn +
                '}';
    }
}
