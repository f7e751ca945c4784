/*
 * Runs a location-permission flow for SignInActivity. showLocationWithPermissionCheck calls
 * showLocation at once when fine location is already granted, hands the activity a
 * PermissionRequest when a rationale is due, or otherwise asks the system straight away. The
 * system's answer must be passed back through onRequestPermissionsResult, which matches the shared
 * request code and calls showLocation, showNeverAskForLocation or showDeniedForLocation. The
 * nested request object keeps only a weak reference, so its proceed and cancel do nothing once the
 * activity has been collected.
 */
package cn.galberex.module.login;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SignInActivityPermissionsDispatcher {
    /**
     * Request code used both by the direct request and by proceed; onRequestPermissionsResult
     * ignores any other code.
     */
    private static final int REQUEST_SHOWLOCATION = 39;
    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private SignInActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(SignInActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
            target.showRationaleForLocation(new SignInActivityShowLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    static void onRequestPermissionsResult(SignInActivity target, int requestCode, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {

                    // After a denial, no rationale being due means the user chose not to be asked
                    // again, so the never-ask callback runs; otherwise it is treated as a plain
                    // denial.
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

    private static final class SignInActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<SignInActivity> weakTarget;

        private SignInActivityShowLocationPermissionRequest(SignInActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            SignInActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, SignInActivityPermissionsDispatcher.PERMISSION_SHOWLOCATION, SignInActivityPermissionsDispatcher.REQUEST_SHOWLOCATION);
            }

        }

        public void cancel() {
            SignInActivity target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForLocation();
            }

        }
    }
}
