/*
 * Runs the activity's showCamera only once the CAMERA permission is held.
 * showCameraWithPermissionCheck picks one of three paths: call showCamera at once, hand a
 * rationale request to the activity, or ask the system directly. Both asking paths use
 * REQUEST_SHOWCAMERA, so the system's answer arrives in onRequestPermissionsResult only if the
 * activity forwards its result with that code. The nested request object lets the rationale dialog
 * continue or abandon the request later without holding the activity strongly.
 */
package cn.galberex.module.parkingApply;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class  ParkingApplyActivityPermissionsDispatcher {
    /**
     * This one constant is shared by both requestPermissions calls and the result switch, so the
     * three always agree; any other code falls through to default and is ignored.
     */
    private static final int REQUEST_SHOWCAMERA = 22;
    private static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA"};

    private ParkingApplyActivityPermissionsDispatcher() {}

    /**
     * Entry point to use instead of calling showCamera directly, so the camera is never opened
     * without the permission.
     */
    static void showCameraWithPermissionCheck(ParkingApplyActivity target){
        if (PermissionUtils.hasSelfPermissions(target,PERMISSION_SHOWCAMERA)){
            //如果有所有权限，直接执行showCamera
            target.showCamera();
        }else if (PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_SHOWCAMERA)){
            //给出提示弹窗
            target.showRationaleForCamera(new ParkingApplyActivityShowCameraPermissionRequest(target));
        }else {
            //直接请求权限
            ActivityCompat.requestPermissions(target,PERMISSION_SHOWCAMERA,
                    REQUEST_SHOWCAMERA);
        }
    }

    /**
     * @param grantResults 获取权限结果
     *                     根据grantResults执行权限回调
     * */
    static void onRequestPermissionsResult(ParkingApplyActivity target, int requestCode, int[] grantResults) {
        // The system reports the outcome here, not from requestPermissions, so this is where the
        // flow resumes after either asking path.
        switch (requestCode){
            case REQUEST_SHOWCAMERA:
                // verifyPermissions looks at the granted flags for the one requested permission;
                // the rationale check below only runs after a denial.
                if (PermissionUtils.verifyPermissions(grantResults)){
                    //如果已授权，执行方法
                    target.showCamera();
                }else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_SHOWCAMERA)){
                    //未授权且不再显示说明：权限被永久拒绝
                    target.showNeverAskForCamera();
                }else {
                    // A denial where the system would still show a rationale means the user may be
                    // asked again later.
                    target.showDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Describe
     * 该类为请求权限的委托类
     * 使用WeakReference引用Target，防止内存泄漏
     */
    private static final class ParkingApplyActivityShowCameraPermissionRequest implements PermissionRequest{
        private final WeakReference<ParkingApplyActivity> weakTarget;
        private ParkingApplyActivityShowCameraPermissionRequest(ParkingApplyActivity target){
            this.weakTarget = new WeakReference<>(target);
        }

        /**
         * Re-issues the same request with the same code, so the answer comes back through
         * onRequestPermissionsResult just as on the direct path.
         */
        @Override
        public void proceed() {
            ParkingApplyActivity target = weakTarget.get();
            if (target == null){
                //GC回收了Target，直接结束
                return;
            }
            /**
             * 请求权限
             * */
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA,
                    REQUEST_SHOWCAMERA);
        }

        /**
         * A declined rationale is reported as an ordinary denial, never as never-ask, because no
         * system prompt was shown.
         */
        @Override
        public void cancel() {
            ParkingApplyActivity target = weakTarget.get();
            if (target == null){
                //GC回收了Target，直接结束
                return;
            }
            /**
             * 取消该权限
             * */
            target.showDeniedForCamera();
        }
    }
}
