/*
 * Holds one video item with the same fields as NewsBean, timeSort and topName included, and the
 * same lazily created shared instance through getInstance. The two classes are unrelated types, so
 * a NewsBean cannot be passed where a VideoBean is wanted, and data must be copied field by field.
 * The inner VideoBeanTemp wraps a list of VideoBean with a video flag. It is not static, so it
 * needs an enclosing VideoBean to be created.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * @ 描述 电视剧model
 */

public class VideoBean {

    /**
     * Like the other int fields, id reads 0 until its setter runs, while the String fields read
     * null.
     */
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
    private String topName; //头条

    /**
     * Starts null. getInstance fills it on the first call and then returns that same object, which
     * is separate from NewsBean's shared instance.
     */
    public static VideoBean instance;

    /**
     * The second null check runs under the class lock, so threads that race past the first check
     * still build only one VideoBean. Once the field is set, calls return without locking.
     */
    public static VideoBean getInstance() {
        if (instance == null) {
            synchronized (VideoBean.class) {
                if (instance == null) {
                    instance = new VideoBean();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存数据
     */
    public class VideoBeanTemp {

        /**
         * The getter isVideo and setter setVideo make JavaBeans-style tools name this property
         * video.
         */
        private boolean isVideo;

        /**
         * Null until setList runs. The list passed in is kept as is, not copied, so changes to it
         * appear through getList.
         */
        private List<VideoBean> list;

        public List<VideoBean> getList() {
            return list;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setList(List<VideoBean> list) {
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
        // Fields print in declaration order up to timeSort. topName is left out, so two items that
        // differ only in topName print alike.
        return "VideoBean{" +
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
