/*
 * Parcelable, so a category can travel in an Intent or a Bundle. Its fields have getters but no
 * setters.
 */
package com.zp.zptvstation.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news category of a channel, as shown in the tabs.
 */
public class CategoryBean implements Parcelable {

    private int id;
    private String title;

    /**
     * Reads id and then title, the same order writeToParcel writes them. Changing the order on one
     * side alone would garble both fields.
     */
    protected CategoryBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 0, because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }
}
