/*
 * Holds one module entry (name, page type, link ids, URL, type id and name, logo URL and intro) as
 * a mutable bean with getters, setters and a toString, plus two groups of int constants.
 * getInstance returns one lazily created shared instance, and ModualBeanTemp holds a list of these
 * beans.
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

public class ModualBean {
    
    public static ModualBean instance;

    /**
     * The outer check avoids the lock once the instance exists. The inner check under the class
     * lock keeps concurrent first callers from each creating an instance.
     */
    public static ModualBean getInstance() {
        if(instance==null){
          synchronized (ModualBean.class){
              if(instance==null){
                  instance = new ModualBean();
              }
          }
        }
        return instance;
    }

    /**
     * A non-static inner class, so it is created through an enclosing ModualBean, for example
     * getInstance().new ModualBeanTemp().
     */
    public class ModualBeanTemp{
        private List<ModualBean> list;

        public List<ModualBean> getList() {
            return list;
        }

        public void setList(List<ModualBean> list) {
            this.list = list;
        }
    }

    /**
     * PAGETYPE_ values run from 1 to 5 and TYPE_ values from 0 to 3, so the groups overlap: 1 is
     * both PAGETYPE_ARTICAL and TYPE_ARTICAL. A number has to be read against the group that
     * belongs to its field.
     */
    public final static int PAGETYPE_ARTICAL = 1;
    public final static int PAGETYPE_ZHIBO = 2;
    public final static int PAGETYPE_BROKE = 3;
    public final static int PAGETYPE_MODUAL = 4;
    public final static int PAGETYPE_LINK = 5;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_ARTICAL= 1;
    public static final int TYPE_SERVERS = 2;
    public static final int TYPE_ZHIBO = 3;

    
    private String name;
    /**
     * pageType and typeId are plain ints that no setter checks against the constants, so any int
     * is kept. An unset typeId reads as 0, which equals TYPE_ALL.
     */
    private int      pageType;
    private String   linkId;
    private String   subLinkId;
    private String   url;
    private int    typeId;
    private String typeName;
    private String logoUrl;
    private String intro;

    public String getIntro() {
        return intro;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public int getPageType() {
        return pageType;
    }

    public String getSubLinkId() {
        return subLinkId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setSubLinkId(String subLinkId) {
        this.subLinkId = subLinkId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ModualBean{" +
                "name='" + name + '\'' +
                ", pageType=" + pageType +
                ", linkId='" + linkId + '\'' +
                ", subLinkId='" + subLinkId + '\'' +
                ", url='" + url + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", intro='" + intro + '\'' +
                '}';
    }

}
