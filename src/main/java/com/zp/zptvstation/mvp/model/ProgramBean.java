/*
 * Holds one programme slot: its air time, its name and a live flag, with plain accessors and a
 * toString for logging.
 */
package com.zp.zptvstation.mvp.model;

/**
 * @描述 节目的model
 */
public class ProgramBean {

    /**
     * isLive is an int, so nothing limits it to these two codes. A new bean reads 0, which matches
     * NO_LIVE.
     */
    public static final int NO_LIVE = 0; //非直播
    public static final int LIVE = 1; //直播

    private String time; //播出时间
    private String name; //节目名称
    private int isLive;//是否直播

    public int getIsLive() {
        return isLive;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ProgramBean{" +
                "time='" + time + '\'' +
                ", name='" + name + '\'' +
                ", isLive=" + isLive +
                '}';
    }
}
