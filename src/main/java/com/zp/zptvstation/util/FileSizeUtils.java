/*
 * Measures and formats sizes on disk. getFileSize walks a folder recursively and adds up the
 * length of every file. formatSize renders a byte count for display, as ImageUtils does for the
 * image cache.
 */
package com.zp.zptvstation.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public class FileSizeUtils {

    /**
     * Size in bytes of a file, or of everything under a folder.
     */
    public static long getFileSize(File file) throws IOException {
        if (!file.exists()) {
            // Also thrown for a child removed during the walk, which aborts the whole sum.
            throw new FileNotFoundException(file.getPath());
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or when the folder can't be read; that folder
        // then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Two decimals in KB below 1 MB, then MB, then GB: 0 gives "0.00KB".
     */
    public static String formatSize(long size) {
        // Divides by 1024 at each step: 1,572,864 bytes is 1536 KB, which is not under 1024, so it
        // prints 1.50MB.
        double kb = size / 1024.0;
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal separator on every device.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
