/*
 * Gates the activity's camera and location actions behind Android runtime permissions. Each
 * ...WithPermissionCheck call does one of three things: it runs the action at once when the
 * permission is already held, or it hands the activity a PermissionRequest so it can show a
 * rationale, or it asks the system directly under that permission's request code. The activity
 * must forward its permission results to onRequestPermissionsResult. That method matches the code,
 * then either runs the action or reports the denial. The request objects hold the activity weakly
 * and do nothing once it is gone.
 */
package cn.galberex.module.reportDeck;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReportDeckActivityPermissionsDispatcher {
  /**
   * Request codes link a system permission result back to the action that asked for it, so the two
   * must stay distinct for the switch in onRequestPermissionsResult to pick the right branch.
   */
  private static final int REQUEST_SHOWCAMERA = 29;

  private static final int REQUEST_SHOWLOCATION = 30;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private ReportDeckActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(ReportDeckActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      // A true answer here means the user declined before without choosing never to be asked
      // again, so the activity decides whether to proceed through the request object instead of
      // the system dialog appearing at once.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new ReportDeckActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void showCameraWithPermissionCheck(ReportDeckActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new ReportDeckActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  /**
   * Results carrying any other request code fall to the default branch and are ignored, so other
   * permission requests in the activity are unaffected.
   */
  static void onRequestPermissionsResult(ReportDeckActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          // After a denial, if no rationale is expected any more, the user chose never to be asked
          // again, which gets its own callback; otherwise it is an ordinary denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.showDeniedForCamera();
            }
          }
          break;
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocation();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
            target.showNeverAskForLocation();
          } else {
            target.showDeniedForLocation();
            }
          }
          break;
      default:
          break;
    }
  }

  private static final class ReportDeckActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale prompt does not keep a finished activity reachable;
     * proceed and cancel then just return.
     */
    private final WeakReference<ReportDeckActivity> weakTarget;

    private ReportDeckActivityShowCameraPermissionRequest(ReportDeckActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ReportDeckActivity target = weakTarget.get();
      if (target == null) return;
      // Re-issues the same request code, so the answer is handled by the camera branch of
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      ReportDeckActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale counts as an ordinary denial, never as the never-ask case.
      target.showDeniedForCamera();
    }
  }

  private static final class ReportDeckActivityShowLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<ReportDeckActivity> weakTarget;

    private ReportDeckActivityShowLocationPermissionRequest(ReportDeckActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ReportDeckActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      ReportDeckActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
