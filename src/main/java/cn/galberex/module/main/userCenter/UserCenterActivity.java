/*
 * Runs the user-center screen. On every resume it fills the avatar, nickname and cache-size label
 * from Global and two cache directories. It sends taps from the bottom bar and side-menu rows to
 * other activities, and asks for login first where a session key is needed. Cache clearing runs on
 * a worker thread, which deletes both directories and then posts message 1100 to a main-thread
 * Handler that resets the label. Back presses are counted, so only a second press within a short
 * window closes the app.
 */
package cn.galberex.module.main.userCenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.myRoad.MyRoadActivity;
import cn.galberex.module.mycar.MyCarActivity;
import cn.galberex.module.query.QueryActivity;
import cn.galberex.module.share.ShareActivity;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DataCleanManager;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;
import cn.galberex.view.slidingmenu.about.AboutInfoActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.text.DecimalFormat;

public class UserCenterActivity extends BaseActivity {

    /**
     * Reused by the avatar and car handlers to pass a LOGIN_GO_WHERE value to LoginActivity; a new
     * Bundle is created on each such tap.
     */
    Bundle bundle;
    public MaterialDialog dialog;

    @BindView(R.id.slideMenu_ivPicAvatar)
    ImageView slideMenu_ivPicAvatar;
    @BindView(R.id.slideMenu_tvNickName)
    TextView slideMenu_tvNickName;
    @BindView(R.id.slideMenu_tvCleanSize)
    TextView slideMenu_tvCleanSize;
    @BindView(R.id.main_bottom_rlRoadState)
    RelativeLayout main_bottom_rlRoadState;

    private boolean isRoadState = true;
    private int exitCount = 0; //按 back 键退出应用的次数
    private long exitSec = 0; //第一次按 back 键退出应用的时间

    //头像加载配置
    private RequestOptions options = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.jtb_icn_head_person)
            .error(R.drawable.jtb_icn_head_person)
            .priority(Priority.HIGH);   //加载优先级（最高）


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_center);
        // Must follow setContentView, because the binding looks up required views in the window
        // and throws if one is absent; after it, the @BindView fields and @OnClick handlers are
        // live.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period of this screen is reported as
        // one page.
        TCAgent.onPageStart(this, "个人中心首页");
        // Read again on every resume rather than once in onCreate, so values changed on other
        // screens appear on return; an empty URL clears the image, otherwise Glide crops it round
        // and falls back to the default head icon on failure.
        String userImageUrl = Global.getUserAvatarUrl(this);
        if (!userImageUrl.equals("")) {
            Glide.with(this)
                    .load(userImageUrl)
                    .apply(options)
                    .into(slideMenu_ivPicAvatar);
        } else {
            slideMenu_ivPicAvatar.setImageDrawable(null);
        }
        String userNickName = Global.getUserNickname(this);
        // An empty nickname shows the "not set" string resource instead of a blank label.
        if (userNickName.equals("")) {
            slideMenu_tvNickName.setText(getString(R.string.SlideMenu_NoSetNickName));
        } else {
            slideMenu_tvNickName.setText(userNickName);
        }
        initClearSize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "个人中心首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * First back press: exitCount becomes 1, the time is stored and a hint shown. Second press:
     * exitCount becomes 2 and the else branch runs; if more than 3 Utils.getNowSec units have
     * passed, the count resets to 0 and the hint repeats, so counting starts over; otherwise the
     * count becomes 3, the check below resets it, BaseApplication.destroyAll runs and this
     * activity finishes. The back key is always consumed; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitCount++;
            if (exitCount >= 1 && exitCount < 2) {
                exitSec = Utils.getNowSec();
                Utils.show(this, getString(R.string.Press_More_Exit_Progress));
            } else {
                long sec = Utils.getNowSec();
                if (Math.abs(exitSec - sec) > 3) {
                    exitCount = 0;
                    Utils.show(this, getString(R.string.Press_More_Exit_Progress));
                } else {
                    exitCount = exitCount + 1;
                }
            }
            if (exitCount >= 2) {
                exitCount = 0;
                BaseApplication.destroyAll();
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //初始化清除缓存的值
    private void initClearSize() {
        String sizeString = "";
        float size = 0;
        // Both sizes arrive in MB, and the sum picks the unit: 2048 gives "2.00 G"; 5.678 gives
        // round(567.8)/100 = 5.68, so "5.68 M"; exactly 0 gives "0.00K"; anything above 0 up to 1
        // is shown in KB, e.g. 0.5 × 1024 gives "512.00 K".
        float imageCacheSize = getClearSize(Constants.IMAGE_CACHE_PATH);
        float apkSize = getClearSize(Constants.APK_PATH);
        DecimalFormat df = new DecimalFormat("#.00");
        size = imageCacheSize + apkSize;
        if (size >= 1024) {
            sizeString = df.format(Math.round((size / 1024) * 100) / 100.0F);
            sizeString = sizeString + " G";
        } else if (size > 1) {
            sizeString = df.format(Math.round(size * 100) / 100.0F);
            sizeString = sizeString + " M";
        } else if (size == 0) {
            sizeString = "0.00K";
        } else {
            sizeString = df.format(size * 1024);
            sizeString = sizeString + " K";
        }
        slideMenu_tvCleanSize.setText(sizeString);
    }

    //底部导航栏，返回首页
    @OnClick(R.id.main_bottom_buttonFirst)
    public void onButtonFirstClick() {
        try {
            // Called before leaving the screen; any exception it throws is swallowed so navigation
            // still happens, and the handlers below repeat this pattern.
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        // Finishing returns to the activity beneath this one in the back stack, with a fade in
        // place of the default transition.
        this.finish();// 结束Activity&从栈中移除该Activity
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //底部导航栏，查看路况
    @OnClick(R.id.main_bottom_buttonSecond)
    public void onButtonSecondClick() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivityAndFinish(this, MyRoadActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //底部导航栏，车查询
    @OnClick(R.id.main_bottom_buttonThird)
    public void onButtonThirdClick() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivityAndFinish(this, QueryActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //个人信息
    @OnClick(R.id.slideMenu_llAvatar)
    public void onAvatarClick() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        // An empty session key counts as not logged in: a hint is shown and LoginActivity opens
        // with LOGIN_GO_WHERE set to 0 (the car row passes 3); with a key, the profile screen
        // opens directly.
        String sessionKey = Global.getSessionKey(this);
        if (sessionKey.equals("")) {
            Utils.show(this, getString(R.string.PleaseLoginFirst));
            bundle = new Bundle();
            bundle.putInt("LOGIN_GO_WHERE", 0);
            Global.goNextActivity(this, LoginActivity.class, bundle);
        } else {
            Global.goNextActivity(this, UserInfoActivity.class, null);
        }
    }

    //我的车辆
    @OnClick(R.id.slideMenu_llMyCar)
    public void onMyCarClick() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        String sessionKey = Global.getSessionKey(this);
        if (sessionKey.equals("")) {
            Utils.show(this, getString(R.string.PleaseLoginFirst));
            bundle = new Bundle();
            bundle.putInt("LOGIN_GO_WHERE", 3);
            Global.goNextActivity(this, LoginActivity.class, bundle);
        } else {
            Global.goNextActivity(this, MyCarActivity.class, null);
        }
    }

    //关于
    @OnClick(R.id.slideMenu_llAbout)
    public void onAboutClick() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(this, AboutInfoActivity.class, null);
    }

    //分享
    @OnClick(R.id.slideMenu_llShare)
    public void onShareClick() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(this, ShareActivity.class, null);
    }

    //清除缓存
    @OnClick(R.id.slideMenu_llClear)
    public void onClearClick() {
        // Only starts the work; the label changes later, when the handler receives the completion
        // message.
        Clean();
    }

    /**
     * Created with the activity, on the main thread that constructs it, so handleMessage may
     * update views; it receives the 1100 message from Clean's worker thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1100: {
                    UserCenterActivity.this.slideMenu_tvCleanSize.setText("0.0 K");
                    Utils.show(UserCenterActivity.this, UserCenterActivity.this.getString(R.string.CacheCLear));
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });
    //计算目录下文件的总大小（MB），不含子目录
    private float getClearSize(String filePath) {
        float sizeRet = 0;
        File fp = new File(filePath);
        //1、目录存在时才计算
        File[] files = fp.listFiles();
        // A missing path or a non-directory makes listFiles return null, so the result stays 0;
        // only direct files are summed and subdirectories are skipped.
        if (fp.exists() && files != null) {
            long size = 0;
            //2、取出每个文件，判断大小后分别计算
            for (File file : files) {
                if (file.isDirectory()) {
                    continue;
                }
                size = size + file.length();
            }
            // Bytes to MB: 3,145,728 / 1,048,576 = 3.0; the long accumulator keeps totals above
            // the int range exact before the float division.
            sizeRet = (float) size / (float) (1024 * 1024);
        }
        return sizeRet;
    }

    private void Clean() {
        // Views may not be touched on this worker thread, so after both deletions it signals
        // completion through the handler with what = 1100.
        new Thread(() -> {
            DataCleanManager.cleanCustomCache(Constants.IMAGE_CACHE_PATH);
            DataCleanManager.cleanCustomCache(Constants.APK_PATH);
            Message msg = handler.obtainMessage();
            msg.what = 1100;
            handler.sendMessage(msg);
        }).start();
    }


}
