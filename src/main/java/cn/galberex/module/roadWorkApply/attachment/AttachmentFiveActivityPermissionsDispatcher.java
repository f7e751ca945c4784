/*
 * Gates the activity's camera action behind the runtime CAMERA permission.
 * showCameraWithPermissionCheck either calls showCamera at once, hands a PermissionRequest to the
 * activity's rationale UI, or asks the system directly. The system's answer must be passed back
 * through onRequestPermissionsResult so that a grant, a plain denial or a never-ask denial reaches
 * the matching activity callback. The rationale request holds the activity only weakly, so an
 * answer that arrives after the activity is gone does nothing.
 */
package cn.galberex.module.roadWorkApply.attachment;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentFiveActivityPermissionsDispatcher {
    /**
     * Both request paths and the result switch use this code, so results that carry any other
     * request code fall through to the default case and are ignored.
     */
    private static final int REQUEST_SHOWCAMERA = 6;

    private static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA"};

    private AttachmentFiveActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(AttachmentFiveActivity target) {
        // Checks in this order: already granted, then whether a rationale should be shown first,
        // and only otherwise the system prompt.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_SHOWCAMERA)) {
            target.showRationaleForCamera(new AttachmentFiveActivityShowCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target,PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }


    static void onRequestPermissionsResult(AttachmentFiveActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // Calls showCamera only when every entry in grantResults reports a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // After a denial, Android returns false for the rationale flag when it will
                    // not prompt again, so that case goes to showNeverAskForCamera and a true flag
                    // means an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_SHOWCAMERA)) {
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

    private static final class AttachmentFiveActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale request does not keep a finished activity in
         * memory; proceed and cancel return silently once it has been collected.
         */
        private final WeakReference<AttachmentFiveActivity> weakTarget;

        private AttachmentFiveActivityShowCameraPermissionRequest(AttachmentFiveActivity target) {
            this.weakTarget = new WeakReference<AttachmentFiveActivity>(target);
        }

        @Override
        public void proceed() {
            AttachmentFiveActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target,PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            AttachmentFiveActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
