/*
 * Holds one activity entry as a plain mutable bean: twelve private fields, each with a getter and
 * a setter, plus a toString that prints them all. getInstance hands out one lazily created shared
 * instance, and the nested ActivityBeanTemp pairs a list of these beans with an activityName
 * string. No field is checked or derived, so each value reads back exactly as it was last set,
 * with int fields starting at 0 and String fields at null.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

public class ActivityBean {


    /**
     * Public and non-final, so any code can read or replace the shared instance directly, and
     * getInstance then returns whatever was stored last.
     */
    public static ActivityBean instance;

    /**
     * Creates the instance on the first call and reuses it afterwards. The outer null check skips
     * the lock once the instance exists, and the second check inside the class-level lock stops
     * two threads that both saw null from each creating one.
     */
    public static ActivityBean getInstance() {
        if(instance==null){
            synchronized (ActivityBean.class){
                if(instance==null){
                    instance = new ActivityBean();
                }
            }
        }
        return instance;
    }


    private int               articleModel;
    private int               categoryId;
    private String            categoryName;
    private int               channelId;
    private int               click;
    private int               collectCount;
    private int               id;
    private String            imageUrl;
    private String            showTime;
    private String            title;
    private String            videoUrl;
    private String            zhaiYao;

    /**
     * A non-static inner class, so an ActivityBeanTemp can only be made through an enclosing
     * ActivityBean, for example getInstance().new ActivityBeanTemp(); its list and activityName
     * stay null until they are set.
     */
    public class ActivityBeanTemp {
        private List<ActivityBean> list;
        private String activityName;

        public String getActivityName() {
            return activityName;
        }

        public List<ActivityBean> getList() {
            return list;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setList(List<ActivityBean> list) {
            this.list = list;
        }
    }



    public int getArticleModel() {
        return articleModel;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getClick() {
        return click;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getZhaiYao() {
        return zhaiYao;
    }

    public void setArticleModel(int articleModel) {
        this.articleModel = articleModel;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setZhaiYao(String zhaiYao) {
        this.zhaiYao = zhaiYao;
    }

    @Override
    public String toString() {
        // Null String fields print as the text null inside quotes, so an unset title shows as
        // title='null', the same as a literal "null" title. Fields are printed in a different
        // order from their declarations.
        return "ActivityBean{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", title='" + title + '\'' +
                ", zhaiYao='" + zhaiYao + '\'' +
                ", click=" + click +
                ", collectCount=" + collectCount +
                ", showTime='" + showTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", articleModel=" + articleModel +
                ", channelId=" + channelId +
                '}';
    }
}
