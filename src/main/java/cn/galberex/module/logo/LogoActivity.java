/*
 * Shows the launch screen, optionally plays a saved sequence of start-page images, then sends the
 * user on to the guide, the main screen or login. onCreate reads the start-page list saved on an
 * earlier run and steps through it with showStartPage, while startPageListWebServer fetches a
 * fresh list whose images are preloaded and saved for the next launch. Tapping an image that has a
 * link opens it and sets isLogoClickAndJump, which stops the sequence and makes onResume route
 * onward on return. The needAlarm flag decides whether onPause shows a backgrounded notice; the
 * navigation paths clear it before leaving.
 */
package cn.galberex.module.logo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.guide.GuideActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.main.bannerDetail.BannerDetailActivity;
import cn.galberex.response.startPage.StartPageList;
import cn.galberex.response.startPage.StartPageListResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;
import cn.galberex.utils.antihijack.MonitorService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoActivity extends AppCompatActivity {

    @BindView(R.id.logo_ivStartPage)
    ImageView logo_ivStartPage;
    @BindView(R.id.logo_llOldPage)
    LinearLayout logo_llOldPage;
    @BindView(R.id.logo_rlNewPage)
    RelativeLayout logo_rlNewPage;
    @BindView(R.id.logo_ivStartPageCache)
    ImageView logo_ivStartPageCache;

    private Gson gson = new Gson();
    /**
     * True while leaving the screen should count as going to the background; onResume sets it back
     * to true each time.
     */
    private boolean needAlarm = true;
    private RequestOptions options;
    private List<StartPageList> startPageLists;
    /**
     * Set once a start-page link has been opened; from then on the image sequence stops and
     * returning to this screen goes straight on through goWhere.
     */
    private boolean isLogoClickAndJump = false;
    /**
     * Index of the next start page to show; showStartPage increments it right after loading an
     * image, so the image on screen is at nowIndex - 1.
     */
    private int nowIndex = 0;

    public LogoActivity() {
        // Start-page images are center-cropped, loaded at high priority, and fall back to a plain
        // drawable while loading or on error.
        options = new RequestOptions().centerCrop().placeholder(R.drawable.bg_ffffff).error(R.drawable.bg_ffffff).priority(Priority.HIGH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and before the content view is
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_logo);
        ButterKnife.bind(this);
        // On API 17 and below the app does not continue: a non-cancelable dialog is shown and its
        // button finishes the activity, with needAlarm off so no background notice appears.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            needAlarm = false;
            new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                    .title(R.string.Dialog_Notice)
                    .content(R.string.Dialog_Unsupport_content)
                    .positiveText(R.string.Dialog_Confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            needAlarm = false;
                            finish();
                        }
                    })
                    .cancelable(false)
                    .show();
        } else {
            try {
                // A failure to start the monitor service is ignored so the launch flow still
                // continues.
                startService(new Intent(this, MonitorService.class));
            } catch (Exception e) {
            }
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int widthPixels = metric.widthPixels;
            ViewGroup.LayoutParams imgParams = logo_ivStartPage.getLayoutParams();
            imgParams.width = widthPixels;
            // The start-page image fills the screen width at a 5:7 width-to-height ratio; for
            // example 1080 px wide gives 1080 * 7 / 5 = 1512 px high.
            imgParams.height = widthPixels * 7 / 5;
            logo_ivStartPage.setLayoutParams(imgParams);
            logo_llOldPage.setVisibility(View.VISIBLE);
            logo_rlNewPage.setVisibility(View.GONE);
            String startPageJson = Global.getStartupPage(this);
            // With no saved list the plain logo stays for 1.5 s before routing; a saved list that
            // fails to parse gets the same fallback.
            if (startPageJson.equals("")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        goWhere();//跳转停留
                    }
                }, 1500);
            } else {
                try {
                    StartPageListResponse startPageListResponse = gson.fromJson(startPageJson, StartPageListResponse.class);
                    startPageLists = startPageListResponse.data;
                    // Posting defers the first start page until after onCreate has returned.
                    new Handler().post(() -> showStartPage());
                } catch (Exception e) {
                    new Handler().postDelayed(() -> {
                        goWhere();//跳转停留
                    }, 1500);
                }
            }
            // The fresh list is fetched on each launch but only affects the next one, since this
            // run's sequence already uses the saved copy.
            startPageListWebServer();
        }
        logo_ivStartPage.setOnClickListener(v -> {
            // A link that is empty after nullToString leaves the tap without effect.
            String linkUrl = Utils.nullToString(startPageLists.get(nowIndex - 1).linkUrl);
            if (!linkUrl.equals("")) {
                isLogoClickAndJump = true;
                Bundle bunde = new Bundle();
                bunde.putString("LinkUrl", linkUrl);
                try {
                    needAlarm = false;
                } catch (Exception e) {
                }
                // The link opens on top of this activity; onResume then sees isLogoClickAndJump
                // and routes onward.
                Global.goNextActivity(LogoActivity.this, BannerDetailActivity.class, bunde);
            }
        });
    }

    /**
     * Shows the page at nowIndex and schedules itself again after that page's durationTime, until
     * the list runs out and goWhere routes onward. For example, a two-page list with durations
     * 3000 and 0 shows page one for 3 s, page two for the 2000 ms default, then leaves. A null
     * list routes immediately; after a link tap the old logo view is shown again and nothing more
     * is scheduled.
     */
    private void showStartPage() {
        if (startPageLists != null) {
            if (startPageLists.size() > nowIndex) {
                String url = startPageLists.get(nowIndex).src;
                try {
                    // Load errors are swallowed; the timing of the sequence continues regardless.
                    Glide.with(LogoActivity.this).load(url).apply(options).into(logo_ivStartPage);
                } catch (Exception e) {
                }
                int showTime = startPageLists.get(nowIndex).durationTime;
                // A zero or negative duration falls back to 2000 ms.
                if (showTime <= 0) {
                    showTime = 2000;
                }
                nowIndex++;
                logo_llOldPage.setVisibility(View.GONE);
                logo_rlNewPage.setVisibility(View.VISIBLE);
                if (isLogoClickAndJump) {
                    logo_llOldPage.setVisibility(View.VISIBLE);
                    logo_rlNewPage.setVisibility(View.GONE);
                } else {
                    new Handler().postDelayed(() -> {
                        showStartPage();
                    }, showTime);
                }
            } else {
                // After a link tap, onResume does the routing instead of this method.
                if (!isLogoClickAndJump) {
                    goWhere();
                }
            }
        } else {
            goWhere();
        }
    }

    /**
     * Routes to the guide if it should still be shown, otherwise to the main screen when a session
     * key is stored, otherwise to login with LOGIN_GO_WHERE set to 11; each branch clears
     * needAlarm before leaving so no background notice appears.
     */
    private void goWhere() {
        if (Global.getGuidePageShowOrNot(this)) {
            needAlarm = false;
            Global.goNextActivityAndFinish(LogoActivity.this, GuideActivity.class, null);
        } else {
            String sessionKey = Global.getSessionKey(this);
            if (!sessionKey.equals("")) {
                needAlarm = false;
                Global.goNextActivityAndFinish(LogoActivity.this, RootActivity.class, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("LOGIN_GO_WHERE", 11);
                needAlarm = false;
                Global.goNextActivityAndFinish(LogoActivity.this, LoginActivity.class, bundle);
            }
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread; only
     * state "0" is acted on, and errors and completion are ignored.
     */
    private void startPageListWebServer() {
        new MainHttpMethods().getApiService()
                .startPageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StartPageListResponse>() {
                    @Override
                    public void onNext(StartPageListResponse startPageListResponse) {
                        if (startPageListResponse != null) {
                            switch (startPageListResponse.state) {
                                case "0":
                                    List<StartPageList> startPageListL = startPageListResponse.data;
                                    if (startPageListL != null && startPageListL.size() > 0) {
                                        // Loading each image into the cache view lets Glide cache
                                        // it, so it is likely ready when the saved list is shown
                                        // on the next launch; each load replaces the previous one
                                        // in that view.
                                        for (int i = 0; i < startPageListL.size(); i++) {
                                            Glide.with(LogoActivity.this).load(startPageListL.get(i).src).apply(options).into(logo_ivStartPageCache);
                                        }
                                        // The whole response is saved, in the same shape onCreate
                                        // later parses back as StartPageListResponse.
                                        Global.setStartupPage(LogoActivity.this, gson.toJson(startPageListResponse));
                                    } else {
                                        // A missing or empty list stores an empty string, so the
                                        // next launch skips the start pages and waits 1.5 s
                                        // instead.
                                        Global.setStartupPage(LogoActivity.this, "");
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each return to the foreground so a later pause counts as backgrounding again.
        needAlarm = true;//初始化
        if (isLogoClickAndJump) {
            goWhere();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back or Home leaves the screen on purpose, so no background notice follows; repeats of a
        // held key are ignored.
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
        // needAlarm is still true only when the screen is left without one of the paths that clear
        // it, and then a short notice is shown.
        if (needAlarm) {
            Utils.show(getApplicationContext(), "福州交警已切换至后台运行");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
