// Stand-in for Getui's GTIntentService: the base of the app's push receiver service. PushManager makes one
// instance of the registered subclass, attaches it to the application context and calls it on the main looper.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Not in the real SDK: PushManager gives the instance its context here, where Android itself
     * creates and starts the real service.
     */
    void attach(Context context) {
        attachBaseContext(context);
    }
}
