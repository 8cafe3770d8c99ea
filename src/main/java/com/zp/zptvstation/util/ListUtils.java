/*
 * Null-tolerant list helpers that always hand back a fresh ArrayList, or that merge one list into
 * another without adding duplicates.
 */
package com.zp.zptvstation.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

    /**
     * A new list that may be changed; empty for a null array.
     */
    public static <T> List<T> asList(T[] array) {
        List<T> list = new ArrayList<T>();
        if (array != null) {
            Collections.addAll(list, array);
        }
        return list;
    }

    /**
     * A new list that may be changed, holding the same items; empty for a null list.
     */
    public static <T> List<T> toList(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /**
     * Appends each item of src that dst does not already contain (by equals).
     */
    public static <T> void addAllIfAbsent(List<T> dst, List<T> src) {
        // A null src changes nothing, but dst must not be null when src has items.
        if (src == null) {
            return;
        }
        // Each item is checked against dst as dst grows, so repeats inside src go in only once:
        // dst [a] with src [a, b, b] gives [a, b].
        for (T item : src) {
            if (!dst.contains(item)) {
                dst.add(item);
            }
        }
    }
}
