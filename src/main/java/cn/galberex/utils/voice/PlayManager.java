/*
 * Plays one audio file at a time with MediaPlayer, releasing the previous player before each new
 * one starts.
 */
package cn.galberex.utils.voice;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放录音文件
 */
public class PlayManager {
    private MediaPlayer mediaPlayer;

    public PlayManager(Context context) {
    }

    public void play(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // On completion the finished player is released, and the field is cleared only if it
            // still refers to that player, so a newer player started since is kept.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed source or prepare releases the player so no native resources stay held.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
