// Stand-in for iFlytek MSC's SpeechRecognizer: there is no microphone or speech service here, so startListening
// reports, on the main looper, onBeginOfSpeech, onEndOfSpeech and then onError (code 20006, no recording).
// stopListening/cancel before that post runs end the session with no callbacks. The init listener hears SUCCESS.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable session;

    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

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

    public int startListening(final RecognizerListener listener) {
        cancel();
        session = new Runnable() {
            @Override
            public void run() {
                session = null;
                if (listener != null) {
                    listener.onBeginOfSpeech();
                    listener.onEndOfSpeech();
                    listener.onError(new SpeechError(20006, "录音失败：没有可用的麦克风"));
                }
            }
        };
        handler.post(session);
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return session != null;
    }

    public void stopListening() {
        cancel();
    }

    public void cancel() {
        if (session != null) {
            handler.removeCallbacks(session);
            session = null;
        }
    }

    public synchronized boolean destroy() {
        cancel();
        recognizer = null;
        return true;
    }
}
