/*
 * Runs CompanyAccountRegisterActivity's camera action only once the camera permission is held.
 * showCameraWithPermissionCheck calls showCamera at once if the permission is held; otherwise it
 * either gives the activity a request object to show its rationale or asks the system directly.
 * The system's answer arrives through onRequestPermissionsResult, which the activity must forward
 * with its request code and grant results.
 */
package cn.galberex.module.roadWorkApply;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the camera request for CompanyAccountRegisterActivity. A grant goes to showCamera, a
 * refusal after a rationale goes to showDeniedForCamera, and a refusal with no rationale goes to
 * showNeverAskForCamera.
 */
final class CompanyAccountRegisterActivityPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; results for any other code are ignored there.
   */
  private static final int REQUEST_SHOWCAMERA = 10;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private CompanyAccountRegisterActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(CompanyAccountRegisterActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // True after an earlier refusal where the user did not choose to stop being asked, so the
      // activity explains first and then continues through proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new CompanyAccountRegisterActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(CompanyAccountRegisterActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // verifyPermissions is false for an empty result array, which the system gives when the
      // request is cancelled, so that case is handled as a refusal.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // No rationale right after a refusal means the system will not show the request dialog
        // again, which is the case sent to showNeverAskForCamera.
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

  private static final class CompanyAccountRegisterActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog that outlives the activity does not keep it alive; proceed
     * and cancel do nothing once it is gone.
     */
    private final WeakReference<CompanyAccountRegisterActivity> weakTarget;

    private CompanyAccountRegisterActivityShowCameraPermissionRequest(CompanyAccountRegisterActivity target) {
      this.weakTarget = new WeakReference<CompanyAccountRegisterActivity>(target);
    }

    @Override
    public void proceed() {
      CompanyAccountRegisterActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      CompanyAccountRegisterActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
