package cn.galberex.module.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service, named to PushManager.initialize so the SDK runs in this app's
 * ":pushservice" process (see the manifest). Messages reach the app through DemoIntentService;
 * this service keeps running and offers no binding.
 */
public class DemoPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
