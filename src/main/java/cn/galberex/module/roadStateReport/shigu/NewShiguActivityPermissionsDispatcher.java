/*
 * Declares the location and camera permission constants and the single entry point that a screen
 * of this report module calls before it uses either feature. Each `...WithPermissionCheck` method
 * runs the feature at once if it is granted, hands the activity a request object when a rationale
 * should be shown, or otherwise asks the system. The system's answer comes back through
 * `onRequestPermissionsResult`, which matches the request code and calls the activity's feature,
 * denied or never-ask method. The two nested request classes let a rationale dialog resume or
 * abandon that same request later.
 */
package cn.galberex.module.roadStateReport.shigu;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewShiguActivityPermissionsDispatcher {
    //动态权限检查:相机
    private static final int REQUEST_SHOWCAMERA = 19;
    /**
     * One-element arrays are used both for the self-check and for the system request, so a grant
     * result reports only this permission.
     */
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    //动态权限检查:定位
    private static final int REQUEST_SHOWLOCATION = 20;
    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private NewShiguActivityPermissionsDispatcher() {
    }

    /**
     * Only the last branch opens the system dialog. Its result arrives later in
     * `onRequestPermissionsResult` under code 19, not as a return value here.
     */
    static void showCameraWithPermissionCheck(@NonNull NewShiguActivity target) {
        //  1.动态权限：检测到已经授权
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            //  2.动态权限：检测到拒绝权限了
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                //  显示权限说明框
                target.showRationaleForCamera(new NewShiguActivityShowCameraPermissionRequest(target));
            } else {
                //  3.动态权限：默认：
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }
        }
    }


    static void showLocationWithPermissionCheck(@NonNull NewShiguActivity target) {
        //  1.动态权限：检测到已经授权
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            //  2.动态权限：检测到拒绝权限了
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                //  显示权限说明框
                target.showRationaleForLocation(new NewShiguActivityShowLocationPermissionRequest(target));
            } else {
                //  3.动态权限：默认：
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
            }
        }
    }

    /**
     * 动态权限检查的回调
     *
     * @param target       目标
     * @param requestCode  请求码
     * @param grantResults 授予结果
     */
    static void onRequestPermissionsResult(@NonNull NewShiguActivity target, int requestCode, @NonNull int[] grantResults) {

        //  android 6.0 以后 详细权限检测逻辑：
        //  1）权限申请前已经被允许了 直接调用自定义处理
        //  2）权限申请后被同意了    直接调用自定义处理
        //  3）权限申请后被拒绝了    在onRequestPermissionsResult 回调中进行了处理
        //  4）权限申请后被禁止了    在onRequestPermissionsResult 回调中进行了处理
        switch (requestCode) {
            // A request code that matches neither case falls out of the switch with no callback at
            // all.
            case REQUEST_SHOWCAMERA:
                // `verifyPermissions` is true only when every entry in `grantResults` is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {//校验权限:是否全部允许了
                    target.showCamera();
                } else {
                    //  true:  说明用户拒绝了权限请求
                    //  false: 说明用户禁止了权限请求
                    //  总之:只要没有授权的情况下 就会回调此方法
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        // After a refusal, a false rationale flag means the user ticked "don't ask
                        // again", so later requests would be refused without a dialog.
                        target.showNeverAskForCamera();
                    } else {
                        // The rationale flag is still true, so this was a plain refusal and the
                        // permission can be asked for again.
                        target.showDeniedForCamera();
                    }
                }
                break;
            // This mirrors the camera case, with code 20 and the location callbacks.
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {//校验权限:是否全部允许了
                    target.showLocation();
                } else {
                    //  true:  说明用户拒绝了权限请求
                    //  false: 说明用户禁止了权限请求
                    //  总之:只要没有授权的情况下 就会回调此方法
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                        target.showNeverAskForLocation();
                    } else {
                        target.showDeniedForLocation();
                    }
                }
                break;

        }
    }


    //  动态权限申请：相机
    private static final class NewShiguActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * The weak reference keeps a pending rationale dialog from holding the activity alive. If
         * the activity has been collected, `proceed` and `cancel` return without doing anything.
         */
        @NonNull
        private final WeakReference<NewShiguActivity> weakTarget;
        private NewShiguActivityShowCameraPermissionRequest(@NonNull NewShiguActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }
        @Override
        public void proceed() {                                     //同意
            NewShiguActivity target = weakTarget.get();
            if (target == null) return;
            // This reuses `REQUEST_SHOWCAMERA`, so the answer is handled by the camera case of the
            // switch.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
        @Override
        public void cancel() {                                     //拒绝
            NewShiguActivity target = weakTarget.get();
            if (target == null) return;
            // Declining the rationale counts as a plain denial and never reaches the never-ask
            // path.
            target.showDeniedForCamera();
        }
    }
    //  动态权限申请：定位
    private static final class NewShiguActivityShowLocationPermissionRequest implements PermissionRequest {
        /**
         * Same pattern as the camera request, but it targets location and code 20.
         */
        @NonNull
        private final WeakReference<NewShiguActivity> weakTarget;
        private NewShiguActivityShowLocationPermissionRequest(@NonNull NewShiguActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }
        @Override
        public void proceed() {                                     //同意
            NewShiguActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
        @Override
        public void cancel() {                                     //拒绝
            NewShiguActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForLocation();
        }
    }

}
