/*
 * Service that does no work itself: START_STICKY asks the system to recreate it after it is
 * killed, and binding is refused by returning null.
 */
package cn.galberex.utils.antihijack;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 防劫持服务：由启动页启动，保持应用进程在后台存活；界面被切走时的提示由 BaseActivity.onPause（setNeedAlarm）负责
 */
public class MonitorService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
