// Stand-in for iFlytek MSC's SpeechRecognizer: the code makes one and stops, cancels and destroys it, but never
// starts listening (there is no microphone or speech service here either). The init listener hears SUCCESS.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;

    private final Handler handler = new Handler(Looper.getMainLooper());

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

    public void stopListening() {
    }

    public void cancel() {
    }

    public synchronized boolean destroy() {
        recognizer = null;
        return true;
    }
}
