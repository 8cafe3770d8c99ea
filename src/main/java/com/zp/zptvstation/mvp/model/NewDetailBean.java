/*
 * Holds one news item's full detail: the summary fields it shares with NewsBean, plus body
 * content, subtitle, collect state, comment count, a picture group, comments and related items. It
 * carries no logic, and each field is read and written only through a plain getter and setter.
 * toString joins the fields for logging. It does not extend NewsBean, so code that moves data
 * between the two must copy each shared field one at a time.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * @描述 新闻详情的Bean
 */
public class NewDetailBean {

    /**
     * isCollect is a plain int, so these two values are a convention, not a limit. A new bean
     * reads 0 there, the same as UN_COLLECTION, until setIsCollect runs.
     */
    public static final int UN_COLLECTION = 0;//未收藏
    public static final int COLLECTION = 1;//收藏

    private int isCollect; //是否收藏
    /**
     * Kept apart from commentList: nothing here ties commentCount to commentList.size(), so a list
     * of 5 comments can sit beside a count of 120.
     */
    private int commentCount; //评论总数
    private int id; //新闻ID
    private int categoryId; //新闻栏目ID
    private String categoryName; //新闻栏目名
    private String title; //新闻标题
    private String zhaiYao; //新闻摘要
    private int click; //点击数
    /**
     * setIsCollect does not touch collectCount. A caller that flips the collect state must also
     * change the count if it wants the two in step.
     */
    private int collectCount; //收藏数
    private String showTime; //发布时间
    private String content; //新闻内容
    private String imageUrl; //标题图片地址
    private String videoUrl; //视频地址
    private String subTitle;
    private int articleModel; //模式
    private int channelId;
    private String url; //跳转地址
    /**
     * The three lists stay null until their setters run, so callers must check for null as well as
     * for an empty list.
     */
    private List<ImageListBean> imageList;//组图List
    private List<CommentBean> commentList;//评论List
    private List<NewsBean> articleList;//相关新闻

    /**
     * List getters and setters hand over the same list object, not a copy, so a change made
     * through a returned list shows in this bean.
     */
    public List<NewsBean> getArticleList() {
        return articleList;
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

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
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

    public void setArticleList(List<NewsBean> articleList) {
        this.articleList = articleList;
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

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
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
        // Lists print through List.toString, which calls toString on each element. subTitle is not
        // part of the output, and content comes first, not in declaration order.
        return "NewDetailBean{" +
                "content='" + content + '\'' +
                ", isCollect=" + isCollect +
                ", commentCount=" + commentCount +
                ", id=" + id +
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
                ", imageList=" + imageList +
                ", commentList=" + commentList +
                ", articleList=" + articleList +
                '}';
    }
}
