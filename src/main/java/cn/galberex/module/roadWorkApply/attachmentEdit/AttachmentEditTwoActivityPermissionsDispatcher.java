/*
 * Gates the activity's camera launch behind the CAMERA runtime permission.
 * showCameraWithPermissionCheck opens the camera at once if the permission is held; otherwise it
 * shows the rationale dialog or asks the system directly. The activity forwards the system's
 * answer to onRequestPermissionsResult, which opens the camera or reports the denial.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentEditTwoActivityPermissionsDispatcher {
    /**
     * Ties each requestPermissions call to the matching branch in onRequestPermissionsResult; any
     * other code is ignored there.
     */
    private static final int REQUEST_SHOWCAMERA = 5;

    private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

    private AttachmentEditTwoActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(AttachmentEditTwoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                target.showRationaleForCamera(new AttachmentEditTwoActivityShowCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }
        }
    }

    static void onRequestPermissionsResult(AttachmentEditTwoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // After a denial, if no rationale is due, the user has chosen not to be asked
                    // again, so the never-ask message is shown instead of the plain denial.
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

    private static final class AttachmentEditTwoActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep a finished activity alive;
         * proceed and cancel do nothing once it is gone.
         */
        private final WeakReference<AttachmentEditTwoActivity> weakTarget;

        private AttachmentEditTwoActivityShowCameraPermissionRequest(AttachmentEditTwoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AttachmentEditTwoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            AttachmentEditTwoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
