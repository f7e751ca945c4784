/*
 * Gates AttachmentEditFourActivity's camera action behind the CAMERA runtime permission.
 * showCameraWithPermissionCheck does one of three things: it runs showCamera when the permission
 * is already granted, shows a rationale holding a PermissionRequest that can re-ask or give up, or
 * asks the system directly. The activity must pass the system's answer to
 * onRequestPermissionsResult, which routes it to the granted, denied or never-ask callback.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentEditFourActivityPermissionsDispatcher {
  /**
   * Ties the system's answer back to this flow; onRequestPermissionsResult ignores every other
   * request code, so this value must not clash with other request codes the activity uses.
   */
  private static final int REQUEST_SHOWCAMERA = 3;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private AttachmentEditFourActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(AttachmentEditFourActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // Android returns true here after an earlier plain denial, so the activity explains first;
      // on a first request it is false and the system dialog appears at once.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new AttachmentEditFourActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(AttachmentEditFourActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          // After a denial, a false rationale flag means the user chose not to be asked again, so
          // the never-ask callback runs instead of the ordinary denied one.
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

  private static final class AttachmentEditFourActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so the rationale UI's pending request does not keep a destroyed activity alive;
     * proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<AttachmentEditFourActivity> weakTarget;

    private AttachmentEditFourActivityShowCameraPermissionRequest(AttachmentEditFourActivity target) {
      this.weakTarget = new WeakReference<AttachmentEditFourActivity>(target);
    }

    @Override
    public void proceed() {
      AttachmentEditFourActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      AttachmentEditFourActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
