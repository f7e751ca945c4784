/*
 * Runs the activity's location display only when fine-location permission is held.
 * showLocationWithPermissionCheck either calls showLocation at once, hands the activity a
 * rationale request, or asks the system directly. The activity must forward its permission results
 * to onRequestPermissionsResult, which routes them to showLocation, showDeniedForLocation or
 * showNeverAskForLocation. The nested request holds the activity only weakly, so a pending
 * rationale does not keep it reachable.
 */
package cn.galberex.module.login;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NoCodeSignInActivityPermissionsDispatcher {

    /**
     * The system hands this code back with the result; onRequestPermissionsResult ignores every
     * other code.
     */
    private static final int REQUEST_SHOWLOCATION = 21;

    private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private NoCodeSignInActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(NoCodeSignInActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            // A rationale is asked for only when Android reports that the user denied before;
            // otherwise the system prompt is shown straight away.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                    PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new NoCodeSignInActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(NoCodeSignInActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    // After a denial, no rationale flag means further prompts will not appear, so
                    // the never-ask callback runs instead of the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                            PERMISSION_SHOWLOCATION)) {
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

    private static final class NoCodeSignInActivityShowLocationPermissionRequest
            implements PermissionRequest {
        private final WeakReference<NoCodeSignInActivity> weakTarget;

        private NoCodeSignInActivityShowLocationPermissionRequest(NoCodeSignInActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            NoCodeSignInActivity target = weakTarget.get();
            // If the activity has already been collected, proceeding does nothing.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            NoCodeSignInActivity target = weakTarget.get();
            // Cancelling the rationale is reported as a denial, not as never-ask.
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }
}
