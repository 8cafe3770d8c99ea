/*
 * Read-only message record. No constructor or setter is declared, so every field keeps its default
 * of null or 0 until something outside this class fills it in.
 */
package com.zp.zptvstation.mvp.model;

/**
 * One message of the user's message list, with the target it opens.
 */
public class MessageBean {

    private String title;
    private String content;
    private String showTime;
    /**
     * Paging cursor: the next page starts after the last message's timeSort.
     */
    private String timeSort;
    private int type;
    private int channelId;
    private String linkId;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * The cursor is text, so a caller hands it back unchanged when asking for the next page.
     */
    public String getTimeSort() {
        return timeSort;
    }

    public int getType() {
        return type;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getUrl() {
        return url;
    }
}
