/*
 * Handles the fine-location permission for PublicH5Activity. showLocationWithPermissionCheck calls
 * showLocation at once when the permission is held; otherwise it requests the permission, first
 * offering a rationale if one is due. The activity must forward its permission results to
 * onRequestPermissionsResult, which matches them by request code 24. That method then calls
 * showLocation, showDeniedForLocation or showNeverAskForLocation.
 */
package cn.galberex.module.publics;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PublicH5ActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCATION = 24;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private PublicH5ActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(PublicH5Activity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      // When a rationale is due, the activity receives a request object and must itself call
      // proceed (which opens the system dialog) or cancel (which reports a denial).
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new PublicH5ActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(PublicH5Activity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      } else {
        // After a denial, a rationale that is no longer suggested is treated as the user having
        // chosen not to be asked again.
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

  /**
   * Holds the activity weakly so that a pending rationale cannot keep a destroyed activity alive.
   * proceed and cancel do nothing once the activity has been collected.
   */
  private static final class PublicH5ActivityShowLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<PublicH5Activity> weakTarget;

    private PublicH5ActivityShowLocationPermissionRequest(PublicH5Activity target) {
      this.weakTarget = new WeakReference<PublicH5Activity>(target);
    }

    @Override
    public void proceed() {
      PublicH5Activity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      PublicH5Activity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
