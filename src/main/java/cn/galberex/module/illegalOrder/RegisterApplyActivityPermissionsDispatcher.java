/*
 * Runs RegisterApplyActivity.showCamera only once the CAMERA runtime permission is granted.
 * showCameraWithPermissionCheck calls showCamera at once, hands the activity a rationale request,
 * or asks the system for the permission. The activity must pass its permission results to
 * onRequestPermissionsResult. That method then calls showCamera, showNeverAskForCamera or
 * showDeniedForCamera.
 */
package cn.galberex.module.illegalOrder;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterApplyActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 26;
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    private RegisterApplyActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(RegisterApplyActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            // The activity gets a request object and must call proceed to ask again or cancel to
            // fall back to the denied path.
            target.showRationaleForCamera(new RegisterApplyActivityShowCameraPermissionRequest(target));
        } else {
            // The request code 26 must match the case in onRequestPermissionsResult, or the result
            // is ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, 26);
        }
    }

    /**
     * Results for any request code other than 26 are ignored.
     */
    static void onRequestPermissionsResult(RegisterApplyActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
        case 26:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.showCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                target.showNeverAskForCamera();
            } else {
                target.showDeniedForCamera();
            }
        default:
        }
    }

    private static final class RegisterApplyActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale prompt does not keep a finished activity alive.
         * proceed and cancel do nothing once it has been collected.
         */
        private final WeakReference<RegisterApplyActivity> weakTarget;

        private RegisterApplyActivityShowCameraPermissionRequest(RegisterApplyActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            RegisterApplyActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, RegisterApplyActivityPermissionsDispatcher.PERMISSION_SHOWCAMERA, 26);
            }

        }

        public void cancel() {
            RegisterApplyActivity target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForCamera();
            }

        }
    }
}
