/*
 * Holds an id and a title set through setters. No getters are declared.
 */
package com.zp.zptvstation.mvp.model;

/**
 * The row at the foot of an article's detail list, for the article it belongs to.
 */
public class AddBean {

    private int id;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
