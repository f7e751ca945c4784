/*
 * Runs the camera and fine-location actions on the activity only when the matching runtime
 * permission is held. Otherwise it either asks for the permission or first hands the activity a
 * rationale request. The two permissions use separate request codes: 41 for the camera and 42 for
 * location. The activity must pass its permission results to onRequestPermissionsResult, which
 * uses the request code to choose between the action, the denied handler and the never-ask
 * handler. Rationale requests hold the activity weakly, so a pending rationale never keeps a
 * finished activity alive.
 */
package cn.galberex.module.waterlogging;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WaterloggingActivityPermissionsDispatcher {
	private WaterloggingActivityPermissionsDispatcher() {
	}

	/**
	 * The request codes link a later result back to the permission that was asked for, so they
	 * must differ from each other and from any other codes the activity uses.
	 */
	private static final int REQUEST_SHOWCAMERA = 41;
	private static final int REQUEST_SHOWLOCATION = 42;

	private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

	private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

	static void showLocationWithPermissionCheck(WaterloggingActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
			target.showLocation();
		} else {
			// A true result means the user denied this permission before without choosing
			// never-ask. The activity then explains and resumes through proceed or cancel.
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
				target.showRationaleForLocation(new WaterloggingActivityShowLocationPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
			}
		}
	}

	static void showCameraWithPermissionCheck(WaterloggingActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
			target.showCamera();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
				target.showRationaleForCamera(new WaterloggingActivityShowCameraPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
			}
		}
	}

	/**
	 * Request codes other than 41 and 42 fall through untouched, so results from other requests
	 * are ignored here.
	 */
	static void onRequestPermissionsResult(WaterloggingActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_SHOWCAMERA:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.showCamera();
			} else {
				// After a denial, a false rationale flag is treated as a permanent refusal. In
				// that case the never-ask handler runs instead of the plain denied one.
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

	private static final class WaterloggingActivityShowCameraPermissionRequest implements PermissionRequest {
		/**
		 * The reference is weak because the activity may be destroyed while the rationale is still
		 * on screen.
		 */
		private final WeakReference<WaterloggingActivity> weakTarget;

		private WaterloggingActivityShowCameraPermissionRequest(WaterloggingActivity target) {
			this.weakTarget = new WeakReference<WaterloggingActivity>(target);
		}

		@Override
		public void proceed() {
			WaterloggingActivity target = weakTarget.get();
			// If the activity has already been collected, the request is dropped silently.
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
		}

		@Override
		public void cancel() {
			WaterloggingActivity target = weakTarget.get();
			if (target == null) return;
			target.showDeniedForCamera();
		}
	}

	private static final class WaterloggingActivityShowLocationPermissionRequest implements PermissionRequest {
		private final WeakReference<WaterloggingActivity> weakTarget;

		private WaterloggingActivityShowLocationPermissionRequest(WaterloggingActivity target) {
			this.weakTarget = new WeakReference<WaterloggingActivity>(target);
		}

		@Override
		public void proceed() {
			WaterloggingActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
		}

		@Override
		public void cancel() {
			WaterloggingActivity target = weakTarget.get();
			if (target == null) return;
			target.showDeniedForLocation();
		}
	}
}
