/*
 * Holds shared string, path and timing constants, plus one mutable notification counter. The two
 * storage paths are built once, when the class is first loaded, from the external storage
 * directory.
 */
package cn.galberex.utils;

import android.os.Environment;

public class Constants {
    /**
     * 接口返回成功
     */
    public static final String SUCCESS = "0";
    /**
     * 会话过期（接口返回的状态或消息）
     */
    public static final String SESSIONKEY_INVALID = "sessionKey无效";
    /**
     * 图片缓存目录
     */
    public static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/galberex/ImageCache";
    /**
     * 更新安装包下载目录
     */
    public static final String APK_PATH = Environment.getExternalStorageDirectory().getPath() + "/galberex/Apk";
    /**
     * 推送通知编号，每条通知加一
     */
    public static int NOTIFICATIONID = 0;
    /**
     * 首页轮播图自动翻页间隔（毫秒）
     */
    public static final long AUTO_TURNING_TIME = 4000;
}
