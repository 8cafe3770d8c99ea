/*
 * Holds one carousel entry (title, image URL, page type, two link ids and a URL) as a mutable bean
 * whose equals and hashCode compare all six fields by value. getInstance returns one lazily
 * created shared instance, and the nested CarouseBeanTemp holds a list of these beans.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;
import java.util.Objects;

public class CarouseBean {
    public static CarouseBean instance;

    /**
     * Double null check: the check outside the lock avoids locking once the instance exists, and
     * the check inside it keeps two threads that both saw null from each creating one.
     */
    public static CarouseBean getInstance() {
        if(instance==null){
            synchronized (CarouseBean.class){
                if(instance==null){
                    instance = new CarouseBean();
                }
            }
        }
        return instance;
    }


    /**
     * A non-static inner class, so it has to be built through an enclosing bean, for example
     * getInstance().new CarouseBeanTemp(); its list stays null until setList runs.
     */
    public class CarouseBeanTemp{

        private List<CarouseBean> list;

        public List<CarouseBean> getList() {
            return list;
        }

        public void setList(List<CarouseBean> list) {
            this.list = list;
        }
    }

    private String title;
    private String imageUrl;
    private int    pageType;
    private String linkId;
    private String subLinkId;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getPageType() {
        return pageType;
    }

    public String getSubLinkId() {
        return subLinkId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setSubLinkId(String subLinkId) {
        this.subLinkId = subLinkId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // CarouseBean even when every field matches. Objects.equals counts two null fields as
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        CarouseBean that = (CarouseBean) o;
        return pageType == that.pageType &&
                Objects.equals(title, that.title) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(linkId, that.linkId) &&
                Objects.equals(subLinkId, that.subLinkId) &&
                Objects.equals(url, that.url);
    }

    /**
     * Hashes the same six fields that equals compares, so equal beans get equal hashes; all-null
     * strings with pageType 0 hash to 31^6 = 887503681. Every field has a setter, so changing one
     * after the bean is used as a hash key changes its hash.
     */
    @Override public int hashCode() {
        return Objects.hash(title, imageUrl, pageType, linkId, subLinkId, url);
    }

    @Override public String toString() {
        return "CarouseBean{" +
                "title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", pageType=" + pageType +
                ", linkId='" + linkId + '\'' +
                ", subLinkId='" + subLinkId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
