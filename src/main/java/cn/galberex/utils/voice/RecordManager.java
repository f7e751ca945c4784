/*
 * Records microphone audio as AAC in an MPEG-4 container to rawPath and on stop moves the file to
 * mp3Path. start_mp3 first stops any running recording, so at most one MediaRecorder is held at a
 * time; stop_mp3 does nothing when no recording is running.
 */
package cn.galberex.utils.voice;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音：录制中写入 rawPath，停止后改名为 mp3Path
 */
public class RecordManager {
    private String rawPath;
    private String mp3Path;
    private MediaRecorder mediaRecorder;

    public RecordManager(Context context, String rawPath, String mp3Path) {
        this.rawPath = rawPath;
        this.mp3Path = mp3Path;
    }

    /**
     * 开始录音
     */
    public void start_mp3() {
        // Stopping first saves a running recording to mp3Path before rawPath is written again.
        stop_mp3();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(rawPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * 停止录音，保存到 mp3Path
     */
    public void stop_mp3() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
            // Any older file at mp3Path is removed before the rename.
            new File(mp3Path).delete();
            new File(rawPath).renameTo(new File(mp3Path));
        } catch (Exception e) {
            // stop throws when no valid audio was captured, such as right after start; then both
            // files are deleted.
            e.printStackTrace();
            new File(rawPath).delete();
            new File(mp3Path).delete();
        }
        // Release runs on both paths, so a failed stop still frees the recorder and lets start_mp3
        // create a new one.
        mediaRecorder.release();
        mediaRecorder = null;
    }
}
