/*
 * Gates NaviActivity.showLocation behind the fine location permission.
 * showLocationWithPermissionCheck either runs it at once when already granted, hands the activity
 * a request object to show a rationale, or asks the system directly. onRequestPermissionsResult
 * then routes the system's answer to the activity's granted, denied or never-ask callbacks. The
 * activity must forward its permission result here, or a system request never completes the flow.
 */
package cn.galberex.module.Road.naviH5;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NaviActivityPermissionsDispatcher {

    /**
     * Must equal the literal 18 used in proceed, since results are matched on this code alone.
     */
    private static final int REQUEST_SHOWLOCATION = 18;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private NaviActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(NaviActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
            target.showRationaleForLocation(new NaviActivityShowLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    static void onRequestPermissionsResult(NaviActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                    target.showNeverAskForLocation();
                } else {
                    target.showDeniedForLocation();
                }
                break;
            default:
                break;
        }
    }

    private static final class NaviActivityShowLocationPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale dialog from holding a destroyed activity
         * alive; proceed and cancel then do nothing.
         */
        private final WeakReference<NaviActivity> weakTarget;

        private NaviActivityShowLocationPermissionRequest(NaviActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            NaviActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            // Same request code as REQUEST_SHOWLOCATION, so the answer reaches the same switch
            // case.
            ActivityCompat.requestPermissions(target, NaviActivityPermissionsDispatcher.PERMISSION_SHOWLOCATION, 18);
        }

        public void cancel() {
            NaviActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForLocation();
        }
    }
}
