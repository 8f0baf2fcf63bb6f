/*
 * Measures a file, or a folder's files summed recursively, in bytes, and converts the total to the
 * unit chosen by one of the SIZETYPE constants.
 */
package com.elvora.car.utils;

import java.io.File;

public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB

    /**
     * 文件或文件夹的大小, 按 sizeType 换算
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long size = file.isDirectory() ? getFileSizes(file) : file.length();
        return formetFileSize(size, sizeType);
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for a folder it cannot read; such a folder counts as zero bytes.
        if (files == null) return 0;
        for (File f : files) {
            size += f.isDirectory() ? getFileSizes(f) : f.length();
        }
        return size;
    }

    private static double formetFileSize(long fileS, int sizeType) {
        switch (sizeType) {
            case SIZETYPE_KB:
                return fileS / 1024d;
            case SIZETYPE_MB:
                // Each unit step divides by 1024 again, so 3145728 bytes in MB is 3.0.
                return fileS / 1048576d;
            case SIZETYPE_GB:
                return fileS / 1073741824d;
            default:
                // SIZETYPE_B and any unknown type return plain bytes.
                return fileS;
        }
    }
}
