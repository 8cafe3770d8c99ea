/*
 * Wraps a list of NewsBean items in one public field with no accessors.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * @描述 上下滚动的新闻bean
 */
public class ScrollNewBean {

    public List<NewsBean> titleList;

}
