/*
 * Runs the camera permission flow for UserInfoActivity. showCameraWithPermissionCheck calls
 * showCamera at once when CAMERA is already granted. Otherwise it either asks the activity to show
 * a rationale or requests the permission directly. The activity must forward its permission result
 * here, matched on REQUEST_SHOWCAMERA, to end in showCamera, showDeniedForCamera or
 * showNeverAskForCamera.
 */
package cn.galberex.module.userinfo;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWCAMERA = 40;

  private UserInfoActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(UserInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new UserInfoActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, no rationale means the user chose not to be asked again, so the
        // never-ask callback runs instead of the plain denied one.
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

  private static final class UserInfoActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale prompt does not keep a finished activity alive. proceed
     * and cancel do nothing once it has been collected.
     */
    private final WeakReference<UserInfoActivity> weakTarget;

    private UserInfoActivityShowCameraPermissionRequest(UserInfoActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      UserInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      UserInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
