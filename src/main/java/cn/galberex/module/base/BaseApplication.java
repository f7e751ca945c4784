/*
 * Application class that runs start-up setup and keeps a static registry of open screens, keyed by
 * package-relative class name. BaseActivity adds and removes entries as screens are created and
 * destroyed. Other code can ask whether a screen is open, finish one by key, or finish all of
 * them.
 */
package cn.galberex.module.base;

import android.app.Activity;
import android.app.Application;

import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * 打开的界面，键为 getLocalClassName()，如 module.login.LoginActivity
     */
    private static Map<String, Activity> destroyMap = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the setup, so getInstance() returns null only before the
        // application's onCreate has run.
        instance = this;
        Global.setG_Shared(this);
        // The result of mkdirs is ignored; if a folder already exists, nothing changes.
        new File(Constants.IMAGE_CACHE_PATH).mkdirs();
        new File(Constants.APK_PATH).mkdirs();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static boolean isActivityExist(String name) {
        return destroyMap.containsKey(name);
    }

    public static void addDestroyActivity(Activity activity, String name) {
        // A second screen of the same class replaces the first entry. When the earlier screen is
        // later destroyed, its removal also drops the newer screen's entry.
        destroyMap.put(name, activity);
    }

    public static void removeDestroyActivity(String name) {
        destroyMap.remove(name);
    }

    /**
     * 关闭指定界面
     */
    public static void destroyActivity(String name) {
        // The entry is removed before finish is called, so the removal in the screen's own
        // onDestroy later finds nothing.
        Activity activity = destroyMap.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 关闭所有界面
     */
    public static void destroyAll() {
        // The loop walks over a copy of the values, so the registry can change while the screens
        // are being finished.
        for (Activity activity : new ArrayList<>(destroyMap.values())) {
            activity.finish();
        }
        destroyMap.clear();
    }
}
