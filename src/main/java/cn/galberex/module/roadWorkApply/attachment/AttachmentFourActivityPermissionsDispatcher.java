/*
 * Handles the camera permission flow for AttachmentFourActivity. If the permission is already held
 * it calls showCamera at once. Otherwise it shows the activity's rationale dialog or asks the
 * system directly. The system's answer comes back through onRequestPermissionsResult and is routed
 * to showCamera, the denied message or the never-ask message.
 */
package cn.galberex.module.roadWorkApply.attachment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentFourActivityPermissionsDispatcher {
    /**
     * The same code is used for every request and is the only code onRequestPermissionsResult acts
     * on.
     */
    private static final int REQUEST_SHOWCAMERA = 7;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    private AttachmentFourActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(@NonNull AttachmentFourActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            target.showRationaleForCamera(new AttachmentFourActivityShowCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull AttachmentFourActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // After a refusal, a false rationale flag is read as the user having chosen
                    // never to be asked again.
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

    /**
     * Holds the activity only weakly, so a dialog that is still open does not keep a closed
     * activity alive. If the activity is gone, both methods do nothing.
     */
    private static final class AttachmentFourActivityShowCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<AttachmentFourActivity> weakTarget;

        private AttachmentFourActivityShowCameraPermissionRequest(AttachmentFourActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AttachmentFourActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            AttachmentFourActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
