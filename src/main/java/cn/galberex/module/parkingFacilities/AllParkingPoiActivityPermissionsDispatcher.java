/*
 * Decides how AllParkingPoiActivity gets fine location permission and routes the outcome back to
 * it. showLocationWithPermissionCheck calls showLocation at once if the permission is held. If the
 * platform says a rationale is due, it shows the activity's rationale dialog. Otherwise it asks
 * the system directly with request code 0. onRequestPermissionsResult, called from the activity,
 * runs showLocation on a grant. On a refusal it runs showNeverAskForLocation if no rationale would
 * now be shown, and showDeniedForLocation if one would.
 */
package cn.galberex.module.parkingFacilities;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AllParkingPoiActivityPermissionsDispatcher {

    /**
     * Compared with the code the activity forwards. Results carrying any other code fall to the
     * default branch and are ignored.
     */
    private static final int REQUEST_SHOWLOCATION = 0;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private AllParkingPoiActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(AllParkingPoiActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new AllParkingPoiActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(AllParkingPoiActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    // After a refusal, no rationale being due is taken to mean the user chose
                    // never to be asked again.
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

    private static final class AllParkingPoiActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<AllParkingPoiActivity> weakTarget;

        private AllParkingPoiActivityShowLocationPermissionRequest(AllParkingPoiActivity target) {
            // A weak reference, so a dialog holding this request does not keep the activity alive.
            // Once the activity is collected, proceed and cancel do nothing.
            this.weakTarget = new WeakReference<AllParkingPoiActivity>(target);
        }

        @Override
        public void proceed() {
            AllParkingPoiActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            AllParkingPoiActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }
}
