// Stand-in for iFlytek MSC's SpeechUtility: createUtility makes the one utility; nothing leaves the machine.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    /**
     * params is ignored here; the real SDK reads the app id from it.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
