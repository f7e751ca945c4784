/*
 * Checks and requests the location and phone-state permissions for YiCheActivity and turns the
 * outcome into a call to one of its handlers. showLocationWithPermissionCheck starts the flow. The
 * activity must pass its onRequestPermissionsResult arguments to the static method of the same
 * name, or the answer from the system dialog is never routed.
 */
package cn.galberex.module.yiche;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the location request for YiCheActivity. A grant goes to showLocation, a refusal after
 * a rationale goes to showDeniedForLocation, and a refusal with no rationale goes to showNeverAskForLocation.
 */
final class YiCheActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCATION = 13;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private YiCheActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(YiCheActivity target) {
    // hasSelfPermissions is true only when all three permissions are already granted; then no
    // dialog is shown at all.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        // The activity shows its explanation and later calls proceed() or cancel() on this request
        // object.
        target.showRationaleForLocation(new YiCheActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(YiCheActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      } else {
        // A refusal for which the system no longer offers a rationale is treated as
        // never-ask-again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
          target.showNeverAskForLocation();
        } else {
          target.showDeniedForLocation();
        }
      }
      break;
      // Other request codes are ignored, so the activity may forward every permission result here.
      default:
      break;
    }
  }

  private static final class YiCheActivityShowLocationPermissionRequest implements PermissionRequest {
    /**
     * Weak so that a pending rationale dialog does not keep a destroyed activity alive; proceed()
     * and cancel() then do nothing.
     */
    private final WeakReference<YiCheActivity> weakTarget;

    private YiCheActivityShowLocationPermissionRequest(YiCheActivity target) {
      this.weakTarget = new WeakReference<YiCheActivity>(target);
    }

    @Override
    public void proceed() {
      YiCheActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      YiCheActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
