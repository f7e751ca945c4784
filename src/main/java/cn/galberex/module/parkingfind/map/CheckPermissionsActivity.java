package cn.galberex.module.parkingfind.map;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the map screens: on resume it asks once for the location and storage permissions that
 * are still missing. The system permission dialog pauses the screen, so the background warning
 * (setNeedAlarm) is switched off before asking; onResume arms it again.
 */
public class CheckPermissionsActivity extends BaseActivity {

    /**
     * Matched in onRequestPermissionsResult; results for any other code are left to super only.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Cleared after the user answered once, so a refusal is not asked again on every resume.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String perm : permissions) {
            // Only permissions still missing are collected, so granted ones are never asked for
            // again.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(perm);
            }
        }
        // When everything is granted, no dialog opens and the background warning stays on.
        // isNeedCheck then stays true, so every resume checks again.
        if (needRequest.size() > 0) {
            setNeedAlarm(false);
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[needRequest.size()]), PERMISSON_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        if (requestCode == PERMISSON_REQUESTCODE) {
            // Cleared on any answer, granted or refused, so the dialog does not reopen on the next
            // resume.
            isNeedCheck = false;
            // One toast at most, however many permissions were refused. An empty result array
            // (request cancelled) shows nothing but still stops further asking.
            for (int result : paramArrayOfInt) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
                    break;
                }
            }
        }
    }
}
