/*
 * Runs DriveActivity.showLocation only once fine location permission is held, and asks for the
 * permission first otherwise. showLocationWithPermissionCheck either calls showLocation directly,
 * hands the activity a rationale request it can proceed with or cancel, or asks the system. The
 * activity must forward its permission result to onRequestPermissionsResult, which then picks
 * showLocation, showDeniedForLocation or showNeverAskForLocation. The direct request and the
 * rationale path use the same request code.
 */
package cn.galberex.module.serve.drive;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DriveActivityPermissionsDispatcher {
    /**
     * A result with any other request code falls through the switch and is ignored.
     */
    private static final int REQUEST_SHOWLOCATION = 15;
    private static final String[] PERMISSION_SHOWLOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private DriveActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(@NonNull  DriveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            // True after an earlier plain denial; the activity then decides, through the
            // PermissionRequest, whether to ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new DriveActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull  DriveActivity target, int requestCode, @NonNull  int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                // verifyPermissions requires every entry in grantResults to be granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    // After a denial, the absence of a due rationale means the user chose never to
                    // be asked again, so the activity is told the permission is blocked and not
                    // merely denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                        target.showNeverAskForLocation();
                    } else {
                        target.showDeniedForLocation();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class DriveActivityShowLocationPermissionRequest implements PermissionRequest {
        @NonNull
        private final WeakReference<DriveActivity> weakTarget;

        private DriveActivityShowLocationPermissionRequest(DriveActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DriveActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            DriveActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }
}
