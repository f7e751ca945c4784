/*
 * Runs a RoadStateFragment action only once the permission it needs is granted, for two actions:
 * one needing audio recording and one needing fine location. Each ...WithPermissionCheck method
 * does one of three things: it calls the action at once, hands the fragment a PermissionRequest so
 * it can explain the need first, or asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which the fragment must forward here, and the request code decides
 * which action's callbacks run. The PermissionRequest classes keep only weak links to the
 * fragment.
 */
package cn.galberex.module.main.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RoadStateFragmentPermissionsDispatcher {

  /**
   * The two request codes must differ so onRequestPermissionsResult can tell the two flows apart.
   */
  private static final int REQUEST_SHOW = 34;

  private static final String[] PERMISSION_SHOW = new String[]{ "android.permission.RECORD_AUDIO" };

  private static final int REQUEST_SHOWLOCATION = 35;

  private static final String[] PERMISSION_SHOWLOCATION = new String[]{ "android.permission.ACCESS_FINE_LOCATION" };

  private RoadStateFragmentPermissionsDispatcher() {
  }

  /**
   * If the permission is already granted, show() runs at once. After an earlier denial where
   * Android advises a rationale, showRationale gets a request object the fragment can proceed with
   * or cancel. Otherwise the system dialog opens and the result arrives later with REQUEST_SHOW.
   */
  static void showWithPermissionCheck(RoadStateFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOW)) {
      target.show();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
        target.showRationale(new RoadStateFragmentShowPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOW, REQUEST_SHOW);
      }
    }
  }

  /**
   * Same three-way check as showWithPermissionCheck, applied to fine location and its own request
   * code.
   */
  static void showLocationWithPermissionCheck(RoadStateFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new RoadStateFragmentShowLocationPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  /**
   * The fragment must pass its own onRequestPermissionsResult arguments here; any request code
   * other than the two above is ignored.
   */
  static void onRequestPermissionsResult(RoadStateFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOW:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.show();
        } else {
          // After a denial, Android stops advising a rationale once the user has chosen not to be
          // asked again, so that case goes to showNeverAsk instead of showDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
            target.showNeverAsk();
          } else {
            target.showDenied();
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

  /**
   * The weak reference lets the fragment be collected while the rationale is still pending; if it
   * is gone, both proceed and cancel return without doing anything.
   */
  private static final class RoadStateFragmentShowPermissionRequest implements PermissionRequest {
    private final WeakReference<RoadStateFragment> weakTarget;

    private RoadStateFragmentShowPermissionRequest(RoadStateFragment target) {
      this.weakTarget = new WeakReference<RoadStateFragment>(target);
    }

    @Override
    public void proceed() {
      RoadStateFragment target = weakTarget.get();
      if (target == null) return;
      // Proceeding reuses REQUEST_SHOW so the system's answer routes to the same case in
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_SHOW, REQUEST_SHOW);
    }

    @Override
    public void cancel() {
      RoadStateFragment target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale is reported to the fragment the same way as a denial from the
      // system dialog.
      target.showDenied();
    }
  }

  private static final class RoadStateFragmentShowLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<RoadStateFragment> weakTarget;

    private RoadStateFragmentShowLocationPermissionRequest(RoadStateFragment target) {
      this.weakTarget = new WeakReference<RoadStateFragment>(target);
    }

    @Override
    public void proceed() {
      RoadStateFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      RoadStateFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
