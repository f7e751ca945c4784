/*
 * Decides how to get fine-location permission for the picker activity and routes the outcome back
 * to it. With the permission held it starts location at once. Otherwise it has the activity
 * explain first, or it asks the system directly, and the system's answer returns through
 * onRequestPermissionsResult under request code 2. A denial that can no longer be asked about goes
 * to showNeverAskForLocation; any other denial goes to showDeniedForLocation.
 */
package cn.galberex.module.roadWorkApply.attachment;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentAddressActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_SHOWLOCATION = 2;

    private AttachmentAddressActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(AttachmentAddressActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            // True after an earlier plain denial; the explanation dialog then decides whether to
            // ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new AttachmentAddressActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(AttachmentAddressActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    // After a refusal, no rationale means the user chose not to be asked again.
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
     * Holds the activity weakly so an open dialog does not keep a finished activity alive; both
     * actions do nothing once it is gone.
     */
    private static final class AttachmentAddressActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<AttachmentAddressActivity> weakTarget;

        private AttachmentAddressActivityShowLocationPermissionRequest(AttachmentAddressActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AttachmentAddressActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            AttachmentAddressActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForLocation();
        }
    }
}
