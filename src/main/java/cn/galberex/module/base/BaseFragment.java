/*
 * Gives fragments a shared lifecycle skeleton, a single progress dialog, session-expiry handling,
 * keyboard hiding and an object-storage client. Android calls onCreate, then onCreateView, which
 * delegates to the subclass's initView, then onActivityCreated, which calls initData. So
 * subclasses build their layout first and load data once mView is set. The dialog field holds the
 * only dialog tracked, and each new one replaces it.
 */
package cn.galberex.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public abstract class BaseFragment extends Fragment {
    public MaterialDialog dialog;
    /**
     * Created once per fragment instance and handed out unchanged by getMainHttpMethods, so every
     * caller in this fragment shares it.
     */
    private MainHttpMethods mainHttpMethods = new MainHttpMethods();

    public Context mContext;
    public View mView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can rely on mView and the host activity both
        // existing.
        initData(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stores the host activity, which SessionKeyInvalid later casts to BaseActivity and
        // ShowProgressDialog uses to build dialogs.
        mContext = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView= initView(inflater,savedInstanceState);
        return  mView;
    }

    /**
     * 初始化视图
     */
    public abstract View initView(LayoutInflater inflater,Bundle savedInstanceState);

    /**
     * 初始化以及数据初始化
     */
    public abstract void initData(Bundle savedInstanceState);

    public MainHttpMethods getMainHttpMethods() {
        return mainHttpMethods;
    }

    /**
     * 显示进度条
     * @param title  标题
     * @param content 内容
     * @param Cancelable 是否可以返回取消
     */
    public void ShowProgressDialog(final String title,final String content,final boolean Cancelable){
        // Closes any dialog still showing before the field is overwritten, because otherwise the
        // old one would stay on screen with nothing left to dismiss it.
        DismissProgressDialog();
        dialog = new MaterialDialog.Builder(mContext)
                .title(title)
                .theme(Theme.LIGHT)
                .content(content)
                .progress(true, 0)
                .cancelable(Cancelable)
                .progressIndeterminateStyle(false)
                .build();
        if(!dialog.isShowing())
            dialog.show();

    }

    /**
     * 隐藏进度条
     */
    public void DismissProgressDialog(){
        if(dialog!=null){
            if(dialog.isShowing()) {
                // Exceptions from dismiss are swallowed, so hiding the dialog never interrupts the
                // caller.
                try {
                    dialog.dismiss();
                }catch (Exception e){}
            }
        }
    }

    /**
     * 在任何一个界面的sessionkey失效跳转到登陆界面
     * @param context
     */
    public void SessionKeyInvalid(final Context context) {
        // The redirect only happens when LoginActivity is not already open, so several
        // expired-session responses lead to a single login screen.
        boolean loginActivityExists = BaseApplication.isActivityExist("module.login.LoginActivity");
        if (!loginActivityExists) {
            // If the host activity is not a BaseActivity, the cast throws, the exception is
            // ignored and the logout still proceeds.
            try {
                ((BaseActivity) mContext).setNeedAlarm(false);
            } catch (Exception exception) {
            }
            Utils.show(context, getString(R.string.AccountNeedRelogin));
            Utils.logout(context, false);
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_GO_WHERE", 1);
            Global.goNextActivity(context, LoginActivity.class, bundle);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput(View view){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 2); //隐藏键盘
        }
    }

    /**
     * 定义一个获取OSS，目前是私钥存储在客户端
     */
    public OSS getOss() {
        String accessKeyId = "YOUR_ACCESS_KEY_ID";
        String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        // The system property app.oss.endpoint overrides the built-in endpoint when it is set.
        String endpoint = System.getProperty("app.oss.endpoint", "http://oss-cn-shanghai.aliyuncs.com");

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(1); // 失败后最大重试次数，1次
        conf.setIpWithHeader(java.net.URI.create(endpoint).getAuthority()); // IP地址的endpoint需指定Host

        OSSLog.enableLog();
        // Passes the application context, so the client holds no reference to this fragment's
        // activity.
        OSS oss = new OSSClient(getContext().getApplicationContext(), endpoint, credentialProvider, conf);
        return oss;
    }
}
