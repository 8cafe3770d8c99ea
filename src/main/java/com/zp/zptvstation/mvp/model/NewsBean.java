/*
 * Holds one summary news item as shown in lists, with its heading, column, counts, media addresses
 * and two display strings, timeSort and topName. Besides plain getters and setters it offers a
 * lazily created shared instance through getInstance. It also has two inner holder classes:
 * TopNewsTemp pairs a headline label with an item, and NewsBeanTemp wraps a list of items with a
 * video flag. Both are inner, not static, so each needs an enclosing NewsBean to be created, and
 * the shared instance is one such object.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * @ 描述 新闻实体类
 */

public class NewsBean {

    private int id; //新闻ID
    private int categoryId; //新闻栏目ID
    private String categoryName; //新闻栏目名
    private String title; //新闻标题
    private String zhaiYao; //新闻摘要
    private int click; //点击数
    private int collectCount; //收藏数
    private String showTime; //发布时间
    private String imageUrl; //标题图片地址
    private String videoUrl; //视频地址
    private int articleModel;//模式
    private int channelId;
    private String url; //跳转地址
    private String timeSort; //时间
    /**
     * This topName is a separate field from TopNewsTemp.topName, and setting one does not change
     * the other.
     */
    private String topName; //头条


    /**
     * Starts null. getInstance fills it on the first call and returns that same object afterwards.
     */
    public static NewsBean instance;

    /**
     * Checks for null once without the lock and again inside it. Two threads that both see null on
     * the first check therefore still create only one object, and later calls skip the lock
     * altogether.
     */
    public static NewsBean getInstance() {
        if (instance == null) {
            synchronized (NewsBean.class) {
                if (instance == null) {
                    instance = new NewsBean();
                }
            }
        }
        return instance;
    }

    /**
     * 头条新闻
     */
    public class TopNewsTemp {
        /**
         * Pairs a headline label with its news item. This is an inner class, not a static one, so
         * a new instance needs an enclosing NewsBean, as in outer.new TopNewsTemp().
         */
        private String topName;

        /**
         * Refers to a separate NewsBean, independent of the enclosing instance this inner object
         * is bound to.
         */
        private NewsBean newsBean;

        public NewsBean getNewsBean() {
            return newsBean;
        }

        public String getTopName() {
            return topName;
        }

        public void setNewsBean(NewsBean newsBean) {
            this.newsBean = newsBean;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }
    }

    /**
     * 缓存数据
     */
    public class NewsBeanTemp {

        /**
         * The getter is named isVideo and the setter setVideo, so JavaBeans-style tools see this
         * as a property called video, not isVideo.
         */
        private boolean isVideo;

        /**
         * Starts null. setList stores the given list itself, so later changes to that list show
         * through getList.
         */
        private List<NewsBean> list;

        public List<NewsBean> getList() {
            return list;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setList(List<NewsBean> list) {
            this.list = list;
        }

        public void setVideo(boolean video) {
            isVideo = video;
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

    public String getTimeSort() {
        return timeSort;
    }

    public String getTitle() {
        return title;
    }

    public String getTopName() {
        return topName;
    }

    public String getUrl() {
        return url;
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

    public void setTimeSort(String timeSort) {
        this.timeSort = timeSort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setZhaiYao(String zhaiYao) {
        this.zhaiYao = zhaiYao;
    }

    @Override
    public String toString() {
        // topName is not part of the output, so two items that differ only in topName print the
        // same.
        return "NewsBean{" +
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
                ", url='" + url + '\'' +
                ", timeSort='" + timeSort + '\'' +
                '}';
    }
}
