/*
 * Common base for the app's screens. On create each screen adds itself to BaseApplication's
 * registry under its getLocalClassName(), and on destroy it removes that entry. Leaving a screen
 * shows a "running in background" toast unless needAlarm was cleared first, either by a back key
 * press or by setNeedAlarm(false) before navigating. onResume sets the flag again. The base also
 * keeps one progress dialog per screen, sends the user to login when the session is no longer
 * valid, builds OSS clients and logs feature access without waiting for an answer.
 */
package cn.galberex.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivity extends AppCompatActivity {
    public MaterialDialog dialog;
    /**
     * Each screen gets its own MainHttpMethods instance; subclasses reach its API service through
     * getMainHttpMethods().
     */
    private MainHttpMethods mainHttpMethods = new MainHttpMethods();
    /**
     * 为true时离开界面（onPause）提示已切换至后台运行；界面内主动跳转前置为false
     */
    private boolean needAlarm = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is the package-relative class name, for example "module.login.LoginActivity",
        // which is the form SessionKeyInvalid looks up.
        BaseApplication.addDestroyActivity(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so clearing the flag before navigating silences only the next
        // pause.
        needAlarm = true;//初始化
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts; auto-repeat events, where the repeat count is above 0,
        // leave the flag unchanged.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
            needAlarm = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * App切换后台运行
     */
    @Override
    protected void onPause() {
        // The toast is shown before super.onPause and uses the application context, so it does not
        // depend on this activity's window.
        if (needAlarm) {
            Utils.show(getApplicationContext(), getString(R.string.app_name) + "已切换至后台运行");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.removeDestroyActivity(getLocalClassName());
    }

    public void setNeedAlarm(boolean needAlarm) {
        this.needAlarm = needAlarm;
    }

    public MainHttpMethods getMainHttpMethods() {
        return mainHttpMethods;
    }

    /**
     * 显示进度条
     * @param title  标题
     * @param content 内容
     * @param Cancelable 是否可以返回取消
     */
    public void ShowProgressDialog(final String title, final String content, final boolean Cancelable) {
        // Any dialog already showing is closed first, because the single dialog field is about to
        // be overwritten and the old one would otherwise stay on screen with nothing referring to
        // it.
        DismissProgressDialog();
        // progress(true, 0) makes the bar indeterminate. Cancelable decides whether the back key
        // can close the dialog.
        dialog = new MaterialDialog.Builder(this)
                .title(title)
                .theme(Theme.LIGHT)
                .content(content)
                .progress(true, 0)
                .cancelable(Cancelable)
                .progressIndeterminateStyle(false)
                .build();
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * 隐藏进度条
     */
    public void DismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Exceptions thrown by dismiss are swallowed so that hiding the dialog never stops
                // the caller.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 在任何一个界面的sessionkey失效跳转到登陆界面
     * @param context
     */
    public void SessionKeyInvalid(final Context context) {
        // When a screen is already registered under the login key, the method does nothing at all.
        // This way several requests that fail with the same expired session open only one login
        // screen.
        if (!BaseApplication.isActivityExist("module.login.LoginActivity")) {
            // The flag is cleared so that leaving for login shows no background toast.
            setNeedAlarm(false);
            Utils.show(context, getString(R.string.AccountNeedRelogin));
            Utils.logout(context, false);
            Bundle bundle = new Bundle();
            // LOGIN_GO_WHERE is passed as 1 for the login screen to read.
            bundle.putInt("LOGIN_GO_WHERE", 1);
            Global.goNextActivity(context, LoginActivity.class, bundle);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 2); //隐藏键盘
        }
    }

    /**
     * 定义一个获取OSS，目前是私钥存储在客户端
     */
    public OSS getOss() {
        String accessKeyId = "YOUR_ACCESS_KEY_ID";
        String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        // The endpoint comes from the system property app.oss.endpoint, with a fixed default when
        // the property is not set.
        String endpoint = System.getProperty("app.oss.endpoint", "http://oss-cn-shanghai.aliyuncs.com");

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(1); // 失败后最大重试次数，1次
        // The endpoint's authority, host and port if any, is sent as the Host header. URI.create
        // throws IllegalArgumentException if the endpoint is not a valid URI.
        conf.setIpWithHeader(java.net.URI.create(endpoint).getAuthority()); // IP地址的endpoint需指定Host

        // Turns on the SDK's logging every time a client is built.
        OSSLog.enableLog();
        // Each call builds a new client with a 15 s connection timeout and a 15 s socket timeout,
        // at most 5 concurrent requests and 1 retry. The caller keeps the returned client.
        return new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    /**
     * 记录功能访问（结果不处理）
     * @param funCode 功能编码
     */
    public void addFunAccessWebServer(String sessionKey, String funCode) {
        // The third argument is always "1". All three callbacks are empty, so both the answer and
        // any error are ignored.
        getMainHttpMethods().getApiService()
                .addFunAccess(sessionKey, funCode, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }
                });
    }
}
