// Stand-in for Getui's PushManager: nothing leaves the machine. initialize() gives this device a client id
// (a random UUID without dashes); once the app's GTIntentService subclass is registered too, one instance of it
// is made, attached to the application context, and hears (on the main looper) onReceiveServicePid,
// onReceiveClientId and onReceiveOnlineState(true). getClientid() returns the id after initialize(), else null.
// Test/run entry point (not in the real SDK): deliverMessage(Context, byte[] payload) hands a pass-through
// payload to the registered service's onReceiveMessageData on the main looper (dropped if none is registered).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String clientId;
    private GTIntentService service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * userServiceClass is ignored here; the real SDK starts that push service.
     */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        announce(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        if (service == null || service.getClass() != intentServiceClass
                || service.getBaseContext() != context.getApplicationContext()) {
            try {
                service = intentServiceClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            service.attach(context.getApplicationContext());
        }
        announce(context);
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public void deliverMessage(final Context context, final byte[] payload) {
        final GTIntentService target = service;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onReceiveMessageData(context, new GTTransmitMessage(payload));
            }
        });
    }

    private void announce(final Context context) {
        final GTIntentService target = service;
        final String id = clientId;
        if (target == null || id == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onReceiveServicePid(context, Process.myPid());
                target.onReceiveClientId(context, id);
                target.onReceiveOnlineState(context, true);
            }
        });
    }
}
