/*
 * Process-wide holder of one iFlytek SpeechSynthesizer. getInstance creates the holder lazily,
 * init registers the SpeechUtility if none exists and then creates and configures the synthesizer
 * once, and the speaking methods forward to it. Every forwarder does nothing until init has run.
 * Destroy releases the synthesizer and clears the singleton, so the next getInstance builds a
 * fresh holder that needs init again.
 */
package cn.galberex.utils.Iflytek.TTSController;

import android.content.Context;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 讯飞语音合成（播报路况）
 */
public class TTSSpeechSynthesizer {
    private static TTSSpeechSynthesizer instance;
    private Context mContext;
    private SpeechSynthesizer mTts;

    private TTSSpeechSynthesizer(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized TTSSpeechSynthesizer getInstance(Context context) {
        if (instance == null) {
            instance = new TTSSpeechSynthesizer(context);
        }
        return instance;
    }

    /**
     * 创建合成对象并设置参数
     */
    public void init() {
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(mContext, SpeechConstant.APPID + "=YOUR_IFLYTEK_APP_ID");
        }
        // Parameters are set only when the synthesizer is created, so calling init again keeps the
        // existing configuration.
        if (mTts == null) {
            mTts = SpeechSynthesizer.createSynthesizer(mContext, code -> {
            });
            // Cloud engine with the xiaoyan voice; speed, pitch and volume are all set to 50.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            mTts.setParameter(SpeechConstant.SPEED, "50");
            mTts.setParameter(SpeechConstant.PITCH, "50");
            mTts.setParameter(SpeechConstant.VOLUME, "50");
            mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
            // Asks for audio focus while speaking.
            mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        }
    }

    public void StartSpeaking(String text, SynthesizerListener listener) {
        if (mTts != null) {
            mTts.startSpeaking(text, listener);
        }
    }

    public void pauseSpeaking() {
        if (mTts != null) {
            mTts.pauseSpeaking();
        }
    }

    public void resumeSpeaking() {
        if (mTts != null) {
            mTts.resumeSpeaking();
        }
    }

    public void stopSpeaking() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
    }

    public boolean isSpeaking() {
        return mTts != null && mTts.isSpeaking();
    }

    /**
     * 释放合成对象，之后 getInstance 重新创建
     */
    public void Destroy() {
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }
        // Cleared under the class lock, the same lock the static synchronized getInstance takes,
        // so the two never interleave.
        synchronized (TTSSpeechSynthesizer.class) {
            instance = null;
        }
    }
}
