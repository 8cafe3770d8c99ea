/*
 * Small string helpers: date-string parsing to epoch seconds, a non-empty check, and reordering of
 * a comma-separated list.
 */
package com.zp.zptvstation.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TextUtil {

    @SuppressLint("SimpleDateFormat")
    public static long parseDateToSeconds(String str) {
        long seconds = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(str);
            seconds = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            seconds = 0;
        }
        return seconds;
    }

    public static boolean isNotEmpty(String str) {
        // Unlike a trimming check, a string of only spaces counts as non-empty.
        if (str != null && str.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 将value移到以逗号分隔的input的最前面，返回新的逗号分隔字符串
     */
    public static synchronized String moveToFront(String input, String value) {
        // For example, with input "a,b,c" and value "c" the result is "c,a,b". With value "d" the
        // result is "d,a,b,c".
        String[] split = input.split(",");
        List<String> asList = new ArrayList<String>();

        for (int i = 0; i < split.length; i++) {
            asList.add(split[i]);
        }

        if (asList.contains(value)) {
            // List.remove(Object) drops only the first equal entry, and matching is exact, before
            // any trimming.
            asList.remove(value);
        }

        asList.add(0, value);
        StringBuffer strBuffer = new StringBuffer();
        int len = asList.size();
        for (int i = 0; i < len; i++) {
            // Entries are trimmed only when written out, and commas go between entries only, never
            // after the last.
            strBuffer.append(asList.get(i).trim());

            if (i < len - 1) {
                strBuffer.append(",");
            }

        }
        return strBuffer.toString();
    }
}
