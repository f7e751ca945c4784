/*
 * Gates ReportAccidentFragment's camera and location actions behind runtime permissions. Each
 * WithPermissionCheck method runs the action at once if the permission is held; otherwise it
 * either hands the fragment a PermissionRequest to explain first or requests the permission
 * directly. The fragment must forward its permission results to onRequestPermissionsResult, which
 * matches them by request code and calls the action, the never-ask handler or the denied handler.
 */
package cn.galberex.module.dealAccident.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReportAccidentFragmentPermissionsDispatcher {
  /**
   * Request codes 27 and 28 only tell the two requests apart in onRequestPermissionsResult, so
   * they must not clash with other requests from the same fragment.
   */
  private static final int REQUEST_SHOWCAMERA = 27;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWLOCATION = 28;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private ReportAccidentFragmentPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(ReportAccidentFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      // When the system says a rationale should be shown, the fragment decides: the request
      // object's proceed asks again and cancel reports a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new ReportAccidentFragmentShowLocationPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  static void showCameraWithPermissionCheck(ReportAccidentFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new ReportAccidentFragmentShowCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(ReportAccidentFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          // Denied with no rationale to show means the user chose not to be asked again, so the
          // never-ask handler runs; otherwise it is an ordinary denial. Unknown request codes are
          // ignored.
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

  private static final class ReportAccidentFragmentShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive; if it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<ReportAccidentFragment> weakTarget;

    private ReportAccidentFragmentShowCameraPermissionRequest(ReportAccidentFragment target) {
      this.weakTarget = new WeakReference<ReportAccidentFragment>(target);
    }

    @Override
    public void proceed() {
      ReportAccidentFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      ReportAccidentFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }

  /**
   * Works like the camera request, but re-requests location and reports the location denial.
   */
  private static final class ReportAccidentFragmentShowLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<ReportAccidentFragment> weakTarget;

    private ReportAccidentFragmentShowLocationPermissionRequest(ReportAccidentFragment target) {
      this.weakTarget = new WeakReference<ReportAccidentFragment>(target);
    }

    @Override
    public void proceed() {
      ReportAccidentFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      ReportAccidentFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
