// Stand-in for TalkingData's TalkingDataSMS: only the static mContext field the app reads. The app calls no
// TalkingData init, so nothing sets it and it stays null.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSMS {
    public static Context mContext;
}
