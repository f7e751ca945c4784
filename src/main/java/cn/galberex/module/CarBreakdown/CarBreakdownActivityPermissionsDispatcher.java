/*
 * Runs CarBreakdownActivity's camera and location actions only once the matching runtime
 * permission is held. Each check method either calls the action at once, asks the activity to show
 * a rationale with a PermissionRequest it can proceed or cancel, or starts the system permission
 * request. The activity must pass its onRequestPermissionsResult arguments to the static method
 * here, which maps request codes back to camera or location. A denial is split into "never ask
 * again" and plain denial. The request objects hold the activity weakly and do nothing once it has
 * been collected.
 */
package cn.galberex.module.CarBreakdown;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class CarBreakdownActivityPermissionsDispatcher {
    /**
     * The two request codes must differ, because onRequestPermissionsResult routes the system's
     * answer by this code alone.
     */
    private static final int REQUEST_SHOWCAMERA = 11;
    private static final int REQUEST_SHOWLOCATION = 12;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{Manifest.permission.CAMERA};


    private static final String[] PERMISSION_SHOWLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    private CarBreakdownActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(@NonNull CarBreakdownActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        }
        else {
            // True when the user has denied before without choosing never-ask, so an explanation
            // is shown first instead of the system dialog.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new CarBreakdownActivityShowLocationPermissionRequest(target));
            }
            else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void showCameraWithPermissionCheck(@NonNull CarBreakdownActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        }
        else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                target.showRationaleForCamera(new CarBreakdownActivityShowCameraPermissionRequest(target));
            }
            else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }
        }
    }

    /**
     * grantResults is counted as granted only if every entry was granted.
     */
    static void onRequestPermissionsResult(@NonNull CarBreakdownActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                else {
                    // After a denial, no rationale means the system will not ask again, so the
                    // activity is told the permission is blocked rather than merely denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        target.showNeverAskForCamera();
                    }
                    else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                }
                else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                        target.showNeverAskForLocation();
                    }
                    else {
                        target.showDeniedForLocation();
                    }
                }
                break;
            // Other request codes are ignored here, so the activity can use its own codes without
            // interference.
            default:
                break;
        }
    }

    private static final class CarBreakdownActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep a finished activity alive;
         * proceed and cancel return silently if it is gone.
         */
        private final WeakReference<CarBreakdownActivity> weakTarget;

        private CarBreakdownActivityShowCameraPermissionRequest(CarBreakdownActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CarBreakdownActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            CarBreakdownActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale is treated the same as a plain denial.
            target.showDeniedForCamera();
        }
    }

    private static final class CarBreakdownActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<CarBreakdownActivity> weakTarget;

        private CarBreakdownActivityShowLocationPermissionRequest(CarBreakdownActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CarBreakdownActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            CarBreakdownActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }
}
