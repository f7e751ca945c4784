/*
 * Gates the activity's showCamera behind the CAMERA runtime permission. When the permission is
 * already held the camera opens at once; otherwise the activity's rationale dialog is shown or the
 * system is asked directly. The system's answer comes back through onRequestPermissionsResult and
 * is routed to showCamera or to one of the two denial messages.
 */
package cn.galberex.module.roadWorkApply.attachment;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentThreeActivityPermissionsDispatcher {
  /**
   * Request code that links requestPermissions calls to the matching branch in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_SHOWCAMERA = 8;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

  private AttachmentThreeActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(AttachmentThreeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new AttachmentThreeActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  /**
   * After a denial, if no rationale should be shown, the user chose never to be asked again, so
   * the never-ask message is used. Results for other request codes are ignored.
   */
  static void onRequestPermissionsResult(AttachmentThreeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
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
   * Holds the activity weakly, so a dialog answered after the activity is gone does nothing.
   * Proceed re-requests with the same code, and cancel reports the denial.
   */
  private static final class AttachmentThreeActivityShowCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<AttachmentThreeActivity> weakTarget;

    private AttachmentThreeActivityShowCameraPermissionRequest(AttachmentThreeActivity target) {
      this.weakTarget = new WeakReference<AttachmentThreeActivity>(target);
    }

    @Override
    public void proceed() {
      AttachmentThreeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      AttachmentThreeActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
