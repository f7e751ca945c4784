/*
 * Empties a directory tree while leaving the top directory itself in place.
 */
package cn.galberex.utils;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 删除目录下的文件（保留目录）
     */
    public static void cleanCustomCache(String dirPath) {
        deleteFilesByDirectory(new File(dirPath));
    }

    /**
     * Recurses into each subdirectory first so it is empty before delete is called on it; a
     * missing or unreadable directory gives null from listFiles and is skipped.
     */
    private static void deleteFilesByDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File item : files) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                }
                item.delete();
            }
        }
    }
}
