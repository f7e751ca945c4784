/*
 * Runs SecondHandCarActivity's showLocation only once fine location permission is held.
 * showLocationWithPermissionCheck calls it at once if the permission is granted. Otherwise it
 * shows the activity's rationale with a request object or asks the system directly. The answer
 * arrives in onRequestPermissionsResult under this request code, which the activity has to
 * forward. A denial is split into never-ask-again and a plain denial, depending on whether a
 * rationale would still be shown.
 */
package cn.galberex.module.serve.secondHandCar;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SecondHandCarActivityPermissionsDispatcher {
    /**
     * Results carrying any other code fall to the default branch and are ignored.
     */
    private static final int REQUEST_SHOWLOCATION = 36;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private SecondHandCarActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(SecondHandCarActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            // A rationale is due when the user has already denied once. The request object lets
            // the activity then go on to the system dialog or give up.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new SecondHandCarActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(SecondHandCarActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    // After a denial, no rationale means the user chose not to be asked again, so
                    // the never-ask handler runs instead of the plain denial one.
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

    /**
     * Holds the activity weakly so a pending rationale does not keep a destroyed activity alive;
     * both methods do nothing once it has been collected.
     */
    private static final class SecondHandCarActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<SecondHandCarActivity> weakTarget;

        private SecondHandCarActivityShowLocationPermissionRequest(SecondHandCarActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SecondHandCarActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            // Declining the rationale is reported the same way as a plain denial.
            SecondHandCarActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }
}
