/*
 * Same shape as ScrollNewBean: one public list of NewsBean and no accessors.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * 首页轮播新闻
 */
public class TopScrollNewBean {
    public List<NewsBean> titleList;
}
