/*
 * Wraps location-permission handling for AllRefuelPoiActivity in static methods.
 * showLocationWithPermissionCheck either starts location, shows the rationale, or asks the system.
 * onRequestPermissionsResult turns the system's answer into showLocation, showNeverAskForLocation
 * or showDeniedForLocation.
 */
package cn.galberex.module.refuel;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AllRefuelPoiActivityPermissionsDispatcher {
  /**
   * Request code used for every location request here. onRequestPermissionsResult ignores any
   * other code.
   */
  private static final int REQUEST_SHOWLOCATION = 1;

  private static final String[] PERMISSION_SHOWLOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

  private AllRefuelPoiActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(AllRefuelPoiActivity target) {
    // When the permission is missing, the rationale is shown only if the system asks for one.
    // Otherwise the request goes straight to the system.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new AllRefuelPoiActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(AllRefuelPoiActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocation();
        } else {
          // A denial where the system no longer asks for a rationale is treated as
          // never-ask-again. Otherwise it is an ordinary denial.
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

  private static final class AllRefuelPoiActivityShowLocationPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale dialog does not keep the activity alive. If the
     * activity has been collected, proceed and cancel do nothing.
     */
    private final WeakReference<AllRefuelPoiActivity> weakTarget;

    private AllRefuelPoiActivityShowLocationPermissionRequest(AllRefuelPoiActivity target) {
      this.weakTarget = new WeakReference<AllRefuelPoiActivity>(target);
    }

    @Override
    public void proceed() {
      AllRefuelPoiActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      AllRefuelPoiActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
