/*
 * Opens the system package installer for an APK file given at construction. install uses a
 * FileProvider content URI on Android 7.0 and above, granting the installer read permission, and a
 * plain file URI below that; the authority is the app's package name plus ".fileprovider".
 */
package cn.galberex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 打开系统安装界面安装下载的APK
 */
public class InstallUtil {
    private Context context;
    private String apkPath;

    public InstallUtil(Context context, String apkPath) {
        this.context = context;
        this.apkPath = apkPath;
    }

    public void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the activity start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0起需通过FileProvider授权安装器读取
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(apkPath));
        }
        // This MIME type makes the system route the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
