/*
 * Pairs a folder's display name with the images found in it. The list is stored by reference, so
 * later changes made by the caller show up here.
 */
package com.zp.zptvstation.mvp.model;

import java.util.ArrayList;

/**
 * A folder of pictures on the device, as the image picker lists it.
 */
public class Folder {

    private String name;
    private ArrayList<Image> images;

    public Folder(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
