/*
 * Routes ParkingFacilitiesActivity's fine location permission through the same steps, using
 * request code 23. A held permission goes straight to showLocation. If the platform says a
 * rationale is due, the activity's rationale method gets a request object it can proceed or
 * cancel. Otherwise the system prompt is shown directly. onRequestPermissionsResult handles only
 * code 23. A grant calls showLocation, and a refusal calls showNeverAskForLocation if no rationale
 * would now be shown, else showDeniedForLocation.
 */
package cn.galberex.module.parkingFacilities;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ParkingFacilitiesActivityPermissionsDispatcher {

    /**
     * Both the direct request and proceed use this code, and only a result with this code is
     * handled.
     */
    private static final int REQUEST_SHOWLOCATION = 23;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private ParkingFacilitiesActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(ParkingFacilitiesActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new ParkingFacilitiesActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(ParkingFacilitiesActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    // A refusal with no rationale due is treated as never ask again. A refusal
                    // with a rationale due is treated as a plain denial.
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

    private static final class ParkingFacilitiesActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<ParkingFacilitiesActivity> weakTarget;

        private ParkingFacilitiesActivityShowLocationPermissionRequest(ParkingFacilitiesActivity target) {
            // Holds the activity weakly, so a rationale dialog kept open does not keep it alive.
            // If it has been collected, proceed and cancel return without acting.
            this.weakTarget = new WeakReference<ParkingFacilitiesActivity>(target);
        }

        @Override
        public void proceed() {
            ParkingFacilitiesActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            ParkingFacilitiesActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }
}
