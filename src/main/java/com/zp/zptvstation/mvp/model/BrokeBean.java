/*
 * Holds one broke entry (title and content text, author id, name and head, comment count, image
 * list and two time strings) as a mutable bean with a getter and a setter per field and a
 * toString. Unlike several sibling beans it has no shared instance and no Temp wrapper, so each
 * one is created with new.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

public class BrokeBean {

    private int    id;
    private String title;
    private String showTime;
    private int    channelId;
    private String content;
    private int    userId;
    private String nickName;
    private String userHead;
    private int commentCount;
    /**
     * Stored and returned by reference: setImageList does not copy, so later changes to the
     * caller's list show through this bean. The value is null until it is set.
     */
    private List<ImageListBean> imageList;
    /**
     * Kept as text next to showTime; nothing in this class orders or parses either time string.
     */
    private String timeSort;

    public int getChannelId() {
        return channelId;
    }

    public int getCommentCount() {
        return commentCount;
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

    public String getNickName() {
        return nickName;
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

    public String getUserHead() {
        return userHead;
    }

    public int getUserId() {
        return userId;
    }


    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        // imageList prints through List.toString as brackets around each ImageListBean's own
        // toString, or as null when unset. The int fields print 0 when they were never set.
        return "BrokeBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", showTime='" + showTime + '\'' +
                ", channelId=" + channelId +
                ", content='" + content + '\'' +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", userHead='" + userHead + '\'' +
                ", commentCount=" + commentCount +
                ", imageList=" + imageList +
                ", timeSort='" + timeSort + '\'' +
                '}';
    }

}
