/*
 * Runs showLocation on RefuelActivity only once fine location access is held.
 * showLocationWithPermissionCheck calls it directly when access is granted. Otherwise it either
 * hands the activity a request object so it can explain first, or asks the system right away. The
 * activity must pass its own permission result into onRequestPermissionsResult, which ends in
 * showLocation, showNeverAskForLocation or showDeniedForLocation.
 */
package cn.galberex.module.refuel;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RefuelActivityPermissionsDispatcher {
  /**
   * This request code ties the system's answer back to this flow; results with any other code are
   * ignored.
   */
  private static final int REQUEST_SHOWLOCATION = 25;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private RefuelActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(RefuelActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new RefuelActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(RefuelActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      } else {
        // After a denial, having no rationale to show means the user chose not to be asked again.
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

  private static final class RefuelActivityShowLocationPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a closed activity alive; proceed and cancel
     * then do nothing.
     */
    private final WeakReference<RefuelActivity> weakTarget;

    private RefuelActivityShowLocationPermissionRequest(RefuelActivity target) {
      this.weakTarget = new WeakReference<RefuelActivity>(target);
    }

    @Override
    public void proceed() {
      RefuelActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      RefuelActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
