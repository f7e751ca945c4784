/*
 * Gates AttachmentTwoActivity's camera action behind the CAMERA runtime permission.
 * showCameraWithPermissionCheck either calls showCamera at once, hands the activity a request
 * object so it can show a rationale, or asks the system. The activity must forward its permission
 * results to onRequestPermissionsResult, which matches the shared request code and calls
 * showCamera, showNeverAskForCamera or showDeniedForCamera. The rationale request holds the
 * activity weakly, so a pending prompt does not keep it alive.
 */
package cn.galberex.module.roadWorkApply.attachment;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentTwoActivityPermissionsDispatcher {

    /**
     * Passed to the system and checked again in onRequestPermissionsResult, so both paths must use
     * this same value.
     */
    private static final int REQUEST_SHOWCAMERA = 9;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    private AttachmentTwoActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(AttachmentTwoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            // The activity decides when to call proceed or cancel on the request object it
            // receives here.
            target.showRationaleForCamera(new AttachmentTwoActivityShowCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    /**
     * Results carrying any other request code are ignored.
     */
    static void onRequestPermissionsResult(AttachmentTwoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // After a denial with no rationale to show, the user has chosen not to be
                    // asked again, so the never-ask callback runs instead of the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class AttachmentTwoActivityShowCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<AttachmentTwoActivity> weakTarget;

        private AttachmentTwoActivityShowCameraPermissionRequest(AttachmentTwoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // If the activity has been collected before the user answered the rationale, nothing
            // is requested.
            AttachmentTwoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            AttachmentTwoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling the rationale is handled the same way as a denial.
            target.showDeniedForCamera();
        }
    }
}
