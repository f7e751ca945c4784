/*
 * Runs the runtime request for fine location on behalf of RescueActivity and turns the answer into
 * calls on its annotated methods. showLocationWithPermissionCheck does one of three things: calls
 * showLocation when the permission is already held, shows the rationale dialog with a request
 * object, or asks the system directly. onRequestPermissionsResult maps the system's answer back to
 * a grant, a denial or a never-ask result. Request code 31 links a request to its result.
 */
package cn.galberex.module.rescue;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RescueActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCATION = 31;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private RescueActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(RescueActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      // The rationale dialog is shown only when the platform reports that an explanation is due.
      // Otherwise the system dialog is shown directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new RescueActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(RescueActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      } else {
        // A denial with no rationale due is treated as never-ask. A denial with a rationale still
        // due is treated as a plain denial.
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

  private static final class RescueActivityShowLocationPermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly so a pending dialog callback does not keep it alive. proceed and
     * cancel do nothing once the activity is gone.
     */
    private final WeakReference<RescueActivity> weakTarget;

    private RescueActivityShowLocationPermissionRequest(RescueActivity target) {
      this.weakTarget = new WeakReference<RescueActivity>(target);
    }

    @Override
    public void proceed() {
      RescueActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      RescueActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
