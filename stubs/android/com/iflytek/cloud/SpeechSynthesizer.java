// Stand-in for iFlytek MSC's SpeechSynthesizer: makes no sound and sends nothing anywhere. startSpeaking reports,
// in one post on the main looper, onSpeakBegin, full buffer and speak progress, then onCompleted(null);
// stopSpeaking before that post runs cancels the session (no callbacks). The init listener hears SUCCESS.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable session;
    private SynthesizerListener listener;

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (initListener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /**
     * Values are only stored and never change what startSpeaking reports.
     */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        final int length = text == null ? 0 : text.length();
        session = new Runnable() {
            @Override
            public void run() {
                session = null;
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onBufferProgress(100, 0, length, null);
                    listener.onSpeakProgress(100, 0, length);
                    listener.onCompleted(null);
                }
            }
        };
        handler.post(session);
        return ErrorCode.SUCCESS;
    }

    public boolean isSpeaking() {
        return session != null;
    }

    public void pauseSpeaking() {
        // This only reports onSpeakPaused. The pending post still runs, so onCompleted arrives
        // even while "paused", whereas the engine holds playback until resumeSpeaking.
        if (session != null && listener != null) {
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (session != null && listener != null) {
            listener.onSpeakResumed();
        }
    }

    public void stopSpeaking() {
        if (session != null) {
            handler.removeCallbacks(session);
            session = null;
        }
    }

    public synchronized boolean destroy() {
        stopSpeaking();
        synthesizer = null;
        return true;
    }
}
