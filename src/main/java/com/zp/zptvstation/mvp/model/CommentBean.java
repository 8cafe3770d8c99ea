/*
 * Holds one comment as a mutable bean of sixteen fields: the comment's own ids, author, text,
 * reply count and times, plus parent and article details. Each field has a getter and a setter,
 * and toString prints them all. getInstance returns one lazily created shared instance, and the
 * nested CommentBeanTemp wraps a single CommentBean rather than a list.
 */
package com.zp.zptvstation.mvp.model;

public class CommentBean {
    public static CommentBean instance;

    /**
     * The outer check skips locking once the instance exists. The inner check, under the class
     * lock, keeps two threads that both saw null from each creating an instance.
     */
    public static CommentBean getInstance() {
        if(instance==null){
            synchronized (CommentBean.class){
                if(instance==null){
                    instance = new CommentBean();
                }
            }
        }
        return instance;
    }


    /**
     * A non-static inner class, so it needs an enclosing CommentBean to be constructed; cbTemp is
     * null until setCbTemp is called.
     */
    public class CommentBeanTemp{
        private CommentBean cbTemp;

        public CommentBean getCbTemp() {
            return cbTemp;
        }

        public void setCbTemp(CommentBean cbTemp) {
            this.cbTemp = cbTemp;
        }
    }


    private int    id;
    private int    articleId;
    /**
     * A plain int, so an unset parent reads as 0, and nothing here tells that apart from a real id
     * of 0.
     */
    private int    parentId;
    private int    userId;
    private String nickName;
    private String userHead;
    private String content;
    /**
     * Stored exactly as given; it is not recomputed from any list of replies.
     */
    private int    replyCount;
    private String showTime;
    private String replyContent;
    private String parentName;
    private String articleTitle;
    private String articleImage;
    private int    channelId;
    private String categoryName;
    /**
     * Kept as text next to showTime, and nothing in this class parses or orders the two.
     */
    private String timeSort;

    public int getArticleId() {
        return articleId;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTimeSort() {
        return timeSort;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getUserId() {
        return userId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTimeSort(String timeSort) {
        this.timeSort = timeSort;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Unset String fields print as quoted null, so content='null' can mean either no content
        // or the literal text "null". The int fields show 0 when never set.
        return "CommentBean{" +
                "id=" + id +
                ", articleId=" + articleId +
                ", parentId=" + parentId +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", userHead='" + userHead + '\'' +
                ", content='" + content + '\'' +
                ", replyCount=" + replyCount +
                ", showTime='" + showTime + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", parentName='" + parentName + '\'' +
                ", articleTitle='" + articleTitle + '\'' +
                ", articleImage='" + articleImage + '\'' +
                ", channelId=" + channelId +
                ", categoryName='" + categoryName + '\'' +
                ", timeSort='" + timeSort + '\'' +
                '}';
    }

}
