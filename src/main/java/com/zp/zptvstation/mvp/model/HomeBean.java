/*
 * Gathers what one home screen response holds in a mutable bean with a getter and a setter per
 * field. That covers carousel, module, activity and video lists, three news lists, a top video, a
 * top news item, three section names, two flags and a weather int. Setters store the given objects
 * as they are, and toString prints the whole tree through each list's and item's own toString.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

public class HomeBean {

    /**
     * Every list field is null, not empty, until its setter runs, so a caller must check for null
     * before iterating.
     */
    private List<CarouseBean> carouselList;
    private List<ModualBean>  modualList;
    private List<ActivityBean>  activityList;
    private List<VideoBean>   videoList;
    private List<NewsBean>    newsList;
    private List<NewsBean>    topNewsList;
    private List<NewsBean>    hotNewsList;
    /**
     * Single items held beside the lists; both are null until they are set.
     */
    private VideoBean         topVideo;
    private NewsBean          topNews;
    private String activityName;
    private String newName;
    private String videoName;
    /**
     * The fields are named isVideo1 and isVideo2, but the accessors are isVideo1() and
     * setVideo1(), so the bean-style property name is video1, not isVideo1.
     */
    private boolean isVideo1;
    private boolean isVideo2;
    /**
     * An int that defaults to 0; this class gives no meaning to its values.
     */
    private int weather;


    public List<ActivityBean> getActivityList() {
        return activityList;
    }

    public String getActivityName() {
        return activityName;
    }

    public List<CarouseBean> getCarouselList() {
        return carouselList;
    }

    public List<NewsBean> getHotNewsList() {
        return hotNewsList;
    }

    public List<ModualBean> getModualList() {
        return modualList;
    }

    public String getNewName() {
        return newName;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public NewsBean getTopNews() {
        return topNews;
    }

    public List<NewsBean> getTopNewsList() {
        return topNewsList;
    }

    public VideoBean getTopVideo() {
        return topVideo;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getWeather() {
        return weather;
    }

    public boolean isVideo1() {
        return isVideo1;
    }

    public boolean isVideo2() {
        return isVideo2;
    }

    public void setActivityList(List<ActivityBean> activityList) {
        this.activityList = activityList;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCarouselList(List<CarouseBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setHotNewsList(List<NewsBean> hotNewsList) {
        this.hotNewsList = hotNewsList;
    }

    public void setModualList(List<ModualBean> modualList) {
        this.modualList = modualList;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public void setTopNews(NewsBean topNews) {
        this.topNews = topNews;
    }

    public void setTopNewsList(List<NewsBean> topNewsList) {
        this.topNewsList = topNewsList;
    }

    public void setTopVideo(VideoBean topVideo) {
        this.topVideo = topVideo;
    }

    /**
     * Writes the is-prefixed field even though the setter name drops the prefix.
     */
    public void setVideo1(boolean video1) {
        isVideo1 = video1;
    }

    public void setVideo2(boolean video2) {
        isVideo2 = video2;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, one element toString each, so the output grows with
        // the list sizes; unset lists print as null.
        return "HomeBean{" +
                "carouselList=" + carouselList +
                ", modualList=" + modualList +
                ", activityList=" + activityList +
                ", videoList=" + videoList +
                ", newsList=" + newsList +
                ", topNewsList=" + topNewsList +
                ", hotNewsList=" + hotNewsList +
                ", topVideo=" + topVideo +
                ", topNews=" + topNews +
                ", activityName='" + activityName + '\'' +
                ", newName='" + newName + '\'' +
                ", videoName='" + videoName + '\'' +
                ", isVideo1=" + isVideo1 +
                ", isVideo2=" + isVideo2 +
                ", weather=" + weather +
                '}';
    }
}
