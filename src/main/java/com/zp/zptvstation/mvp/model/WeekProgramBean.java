/*
 * Groups one week code with the list of programmes for that week.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * @描述 星期的model
 */
public class WeekProgramBean {

    /**
     * No field of this class stores these two codes; week and programList are its only state.
     */
    public static final int ZHIBO = 1; //电视
    public static final int RADIO = 2; //广播

    private int week; //星期
    private List<ProgramBean> programList; //该星期的节目List

    public List<ProgramBean> getProgramList() {
        return programList;
    }

    public int getWeek() {
        return week;
    }

    public void setProgramList(List<ProgramBean> programList) {
        this.programList = programList;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
