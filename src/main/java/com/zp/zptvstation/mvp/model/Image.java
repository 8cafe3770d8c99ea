/*
 * Wraps a file path. equals and hashCode both go by the path alone, and two null paths count as
 * equal. This makes Image usable in sets, as a map key, and with List.contains and remove.
 */
package com.zp.zptvstation.mvp.model;

/**
 * A picture file on the device. Two images are equal when their paths are.
 */
public class Image {

    private String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        return path == null ? ((Image) o).path == null : path.equals(((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
