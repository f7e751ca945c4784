/*
 * Runs the camera and location features of the report activity only once the matching runtime
 * permission is held. Each WithPermissionCheck method calls the feature at once if the permission
 * is granted. Otherwise it either hands the activity a request object for showing a rationale, or
 * asks the system directly. The system's answer comes back through onRequestPermissionsResult,
 * which the activity must forward. There it is matched by request code to call the feature, a
 * denied handler or a never-ask handler.
 */
package cn.galberex.module.illegalreport;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class IllegalReportActivityPermissionsDispatcher {
  /**
   * Request codes pair each system answer with its feature; they must not clash with any other
   * request code the activity uses.
   */
  private static final int REQUEST_SHOWCAMERA = 16;

  private static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWLOCATION = 17;

  private static final String[] PERMISSION_SHOWLOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

  private IllegalReportActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(IllegalReportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
      target.showRationaleForLocation(new IllegalReportActivityShowLocationPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }

  private static final class IllegalReportActivityShowLocationPermissionRequest implements PermissionRequest {
    /**
     * Weak so that a pending rationale does not keep a destroyed activity alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<IllegalReportActivity> weakTarget;

    private IllegalReportActivityShowLocationPermissionRequest(IllegalReportActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      IllegalReportActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      IllegalReportActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }

  static void showCameraWithPermissionCheck(IllegalReportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
      target.showRationaleForCamera(new IllegalReportActivityShowCameraPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  private static final class IllegalReportActivityShowCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<IllegalReportActivity> weakTarget;

    private IllegalReportActivityShowCameraPermissionRequest(IllegalReportActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      IllegalReportActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      IllegalReportActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }

  /**
   * Only the grant results are checked, not the permission names; request codes other than the two
   * above fall through to default and are ignored.
   */
  static void onRequestPermissionsResult(IllegalReportActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      } else {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // the never-ask handler runs instead of the plain denied one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
          target.showNeverAskForLocation();
        } else {
          target.showDeniedForLocation();
        }
      }
      break;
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
}
