// Stand-in for AMap location's APSService (declared in the manifest): an empty service; the stand-in client
// needs no background service.
package com.amap.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class APSService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
