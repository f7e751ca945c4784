/*
 * Builds file locations under the app's external storage folders, creating each folder before
 * returning a path. Photos get a new timestamp name per call, while both voice files use fixed
 * names that are reused by every recording.
 */
package cn.galberex.utils;

import android.os.Environment;

import java.io.File;

public class PathManger {

    /**
     * 拍照保存的文件
     */
    public static File getPhotoPath() {
        File dir = new File(Constants.IMAGE_CACHE_PATH);
        dir.mkdirs();
        // Two calls within the same millisecond return the same file.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private static File getVoiceDir() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/galberex/Voice");
        dir.mkdirs();
        return dir;
    }

    /**
     * 录音过程中的文件
     */
    public static File getVoicePathToRaw() {
        return new File(getVoiceDir(), "voice.raw");
    }

    /**
     * 录音完成的文件
     */
    public static File getVoicePathToMp3() {
        return new File(getVoiceDir(), "voice.mp3");
    }
}
