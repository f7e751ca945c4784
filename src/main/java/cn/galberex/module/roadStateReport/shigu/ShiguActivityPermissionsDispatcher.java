/*
 * Runs two actions of ShiguActivity, recording audio and showing the location, only once the
 * matching runtime permission is held. Each WithPermissionCheck method does one of three things:
 * it calls the action at once, it hands the activity a PermissionRequest so a rationale can be
 * shown first, or it asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which the activity must forward with the same request code. The
 * codes 37 and 38 route that answer to the right action, so they must not clash with other request
 * codes the activity uses.
 */
package cn.galberex.module.roadStateReport.shigu;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShiguActivityPermissionsDispatcher {
  private static final String[] PERMISSION_RECORDAUDIO = new String[] {"android.permission.RECORD_AUDIO"};

  /**
   * The audio request carries this code, and onRequestPermissionsResult matches on it.
   * REQUEST_SHOWLOCATION does the same job for location.
   */
  private static final int REQUEST_RECORDAUDIO = 37;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_SHOWLOCATION = 38;

  private ShiguActivityPermissionsDispatcher() {
  }

  static void RecordAudioWithPermissionCheck(ShiguActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RECORDAUDIO)) {
      target.RecordAudio();
    } else {
      // This is true when the user has denied before without choosing never to be asked again. In
      // that case the activity gets a request object and calls proceed or cancel after explaining
      // why the permission is needed.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDAUDIO)) {
        target.showRationale(new ShiguActivityRecordAudioPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_RECORDAUDIO, REQUEST_RECORDAUDIO);
      }
    }
  }

  static void showLocationWithPermissionCheck(ShiguActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
        target.showRationaleForLocation(new ShiguActivityShowLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
      }
    }
  }

  /**
   * grantResults holds one entry per requested permission. verifyPermissions needs every entry to
   * be granted, and an empty array counts as not granted.
   */
  static void onRequestPermissionsResult(ShiguActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RECORDAUDIO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.RecordAudio();
      } else {
        // After a denial, a false rationale flag means the user chose never to be asked again, so
        // showNeverAsk is called instead of showDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDAUDIO)) {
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
   * This object is passed to showRationale. proceed repeats the system request with the same code
   * so the answer reaches onRequestPermissionsResult, and cancel reports a plain denial. Both
   * return quietly if the activity has already been collected.
   */
  private static final class ShiguActivityRecordAudioPermissionRequest implements PermissionRequest {
    private final WeakReference<ShiguActivity> weakTarget;

    private ShiguActivityRecordAudioPermissionRequest(ShiguActivity target) {
      this.weakTarget = new WeakReference<ShiguActivity>(target);
    }

    @Override
    public void proceed() {
      ShiguActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_RECORDAUDIO, REQUEST_RECORDAUDIO);
    }

    @Override
    public void cancel() {
      ShiguActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }

  /**
   * This is the location counterpart of the audio request object. Its cancel goes to
   * showDeniedForLocation, and its proceed uses REQUEST_SHOWLOCATION so the answer is routed to
   * showLocation or the location denial handlers.
   */
  private static final class ShiguActivityShowLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<ShiguActivity> weakTarget;

    private ShiguActivityShowLocationPermissionRequest(ShiguActivity target) {
      this.weakTarget = new WeakReference<ShiguActivity>(target);
    }

    @Override
    public void proceed() {
      ShiguActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }

    @Override
    public void cancel() {
      ShiguActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForLocation();
    }
  }
}
