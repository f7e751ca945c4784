/*
 * Gates two actions of RoadStateActivity, recording audio and showing location, behind Android
 * runtime permissions. Each *WithPermissionCheck method runs the action at once when the
 * permission is already held. Otherwise it either gives the activity a PermissionRequest so it can
 * show a rationale first, or asks the system directly under that flow's request code. The activity
 * must forward its permission result to onRequestPermissionsResult, which uses the request code to
 * pick the flow and then runs the action or reports the denial. The rationale request objects hold
 * the activity only weakly, so a pending rationale does not keep it alive.
 */
package cn.galberex.module.main.roadState;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RoadStateActivityPermissionsDispatcher {
    /**
     * The two request codes (32 for audio, 33 for location) are how onRequestPermissionsResult
     * tells the flows apart, so they must stay distinct.
     */
    private static final int REQUEST_RECORDAUDIO = 32;

    private static final String[] PERMISSION_RECORDAUDIO = new String[] {"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_SHOWLOCATION = 33;

    private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private RoadStateActivityPermissionsDispatcher() {
    }

    /**
     * When a rationale is due, no system request is made here; the dialog only appears if the
     * activity later calls proceed() on the object it receives.
     */
    static void RecordAudioWithPermissionCheck(RoadStateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RECORDAUDIO)) {
            target.RecordAudio();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDAUDIO)) {
                target.showRationale(new RoadStateActivityRecordAudioPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_RECORDAUDIO, REQUEST_RECORDAUDIO);
            }
        }
    }

    static void showLocationWithPermissionCheck(RoadStateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                target.showRationaleForLocation(new RoadStateActivityShowLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    /**
     * A denial is split by re-asking the rationale question after the user answered: false is
     * treated as "don't ask again", true as an ordinary refusal. Request codes other than 32 and
     * 33 fall to default and are ignored.
     */
    static void onRequestPermissionsResult(RoadStateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_RECORDAUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.RecordAudio();
                } else {
                    // Suppose the user refused with "don't ask again" ticked: the rationale check
                    // now returns false, so showNeverAsk runs instead of showDenied.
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
     * Handed to the activity's showRationale; the activity decides whether to call proceed() or
     * cancel() after its explanation.
     */
    private static final class RoadStateActivityRecordAudioPermissionRequest implements PermissionRequest {
        private final WeakReference<RoadStateActivity> weakTarget;

        private RoadStateActivityRecordAudioPermissionRequest(RoadStateActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // If the activity has been collected since the rationale was shown, proceed quietly
            // does nothing.
            RoadStateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_RECORDAUDIO, REQUEST_RECORDAUDIO);
        }

        @Override
        public void cancel() {
            RoadStateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Declining the rationale is reported the same way as a refusal in the system dialog.
            target.showDenied();
        }
    }

    /**
     * Location counterpart of the audio request object, with the same weak hold and the same null
     * checks.
     */
    private static final class RoadStateActivityShowLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<RoadStateActivity> weakTarget;

        private RoadStateActivityShowLocationPermissionRequest(RoadStateActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RoadStateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            RoadStateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForLocation();
        }
    }
}
