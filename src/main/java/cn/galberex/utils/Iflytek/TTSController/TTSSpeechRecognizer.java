/*
 * Wraps an iFlytek SpeechRecognizer built from the application context and turns its JSON results
 * into plain text. The init callback is empty, so creation errors are not reported here; after
 * Destroy cancels and destroys the recognizer, the instance must not be used again.
 */
package cn.galberex.utils.Iflytek.TTSController;

import android.content.Context;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞语音听写
 */
public class TTSSpeechRecognizer {
    private SpeechRecognizer mIat;

    public TTSSpeechRecognizer(Context context) {
        mIat = SpeechRecognizer.createRecognizer(context.getApplicationContext(), code -> {
        });
    }

    public void stopListening() {
        mIat.stopListening();
    }

    public void Destroy() {
        mIat.cancel();
        mIat.destroy();
    }

    /**
     * 取出听写结果的文字：ws[].cw[0].w 依次拼接
     */
    public String printResult(RecognizerResult results) {
        StringBuilder text = new StringBuilder();
        try {
            // Example: ws of [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] gives "ab"; only the first candidate
            // of each word is kept.
            JSONArray words = new JSONObject(results.getResultString()).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // A malformed result stops parsing and returns the words collected so far, possibly an
            // empty string.
            e.printStackTrace();
        }
        return text.toString();
    }
}
