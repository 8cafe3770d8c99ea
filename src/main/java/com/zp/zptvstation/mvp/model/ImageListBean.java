/*
 * Server image record with an id and two urls. The static instance exists to act as the enclosing
 * object for ImageListBeanTemp, which is created as getInstance().new ImageListBeanTemp().
 */
package com.zp.zptvstation.mvp.model;

import java.util.List;

/**
 * One image on the server: its id and the urls of its thumbnail and full size. An id of -1 marks
 * the "add image" cell of the report form.
 */
public class ImageListBean {
    private static final ImageListBean instance = new ImageListBean();

    /**
     * The one shared instance, to build ImageListBeanTemp rows from.
     */
    public static ImageListBean getInstance() {
        return instance;
    }

    private int id;
    private String thumbUrl;
    private String imageUrl;

    /**
     * Holds a whole image list as one row of a detail list. It is a non-static inner class, so it
     * needs an enclosing ImageListBean to be built from.
     */
    public class ImageListBeanTemp {
        /**
         * Stores the list by reference, without copying it.
         */
        private List<ImageListBean> list;

        public List<ImageListBean> getList() {
            return list;
        }

        public void setList(List<ImageListBean> list) {
            this.list = list;
        }
    }

    public int getId() {
        return id;
    }

    /**
     * id is the only field with a setter, and it is how a cell gets marked with -1. The urls have
     * getters only.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
