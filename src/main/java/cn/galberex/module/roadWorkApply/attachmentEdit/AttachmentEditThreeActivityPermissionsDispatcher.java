/*
 * Guards the attachment activity's camera launch behind the CAMERA runtime permission. When the
 * permission is held it opens the camera at once; otherwise it shows the activity's rationale
 * dialog or asks the system directly. It later maps the system's answer to the camera, a never-ask
 * toast or a denied toast. Request code 4 ties each request to its result.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentEditThreeActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 4;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

  private AttachmentEditThreeActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(AttachmentEditThreeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // The rationale is shown only when the system reports it should be; otherwise the permission
      // is requested directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new AttachmentEditThreeActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(AttachmentEditThreeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, a false rationale flag is taken to mean the user chose not to be asked
        // again.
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

  private static final class AttachmentEditThreeActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a dialog that outlives the activity does not keep it alive; both callbacks do
     * nothing once it is gone.
     */
    private final WeakReference<AttachmentEditThreeActivity> weakTarget;

    private AttachmentEditThreeActivityShowCameraPermissionRequest(AttachmentEditThreeActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AttachmentEditThreeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      AttachmentEditThreeActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
