/*
 * A side-menu fragment that shows the user's avatar, nickname and the combined size of two cache
 * folders, plus rows that open other screens. onResume reloads the avatar, nickname and size each
 * time the fragment returns. Cache clearing deletes files on a worker thread and reports back
 * through a Handler message that resets the size label. The profile and car rows first check for a
 * stored session key; users without one are sent to LoginActivity with a LOGIN_GO_WHERE code of 0
 * or 3.
 */
package cn.galberex.view.slidingmenu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.mycar.MyCarActivity;
import cn.galberex.module.share.ShareActivity;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DataCleanManager;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;
import cn.galberex.view.slidingmenu.about.AboutInfoActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.DecimalFormat;

public class SlideMenuFragment extends Fragment {

    private MainHttpMethods httpMethods = new MainHttpMethods();

    /**
     * Used for every avatar load: circle crop, the default head icon while loading and on error,
     * and high priority.
     */
    private RequestOptions options = new RequestOptions().circleCrop()
            .placeholder(R.drawable.jtb_icn_head_person)
            .error(R.drawable.jtb_icn_head_person).priority(Priority.HIGH);

    @BindView(R.id.slideMenu_ivPicAvatar)
    ImageView slideMenu_ivPicAvatar;
    @BindView(R.id.slideMenu_tvNickName)
    TextView slideMenu_tvNickName;
    @BindView(R.id.slideMenu_tvCleanSize)
    TextView slideMenu_tvCleanSize;
    /**
     * Holds only the extras for the latest login jump; each use replaces it.
     */
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_slidemenu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化清除大小
     */
    private void initClearSize() {
        // Both sizes are in megabytes (see getClearSize) and are summed before a unit is chosen.
        float size = getClearSize(Constants.IMAGE_CACHE_PATH);
        float size2 = getClearSize(Constants.APK_PATH);
        size += size2;
        String show = "";
        DecimalFormat fnum = new DecimalFormat("#.00");
        // Worked examples: 2048 MB gives "2.00 G"; 3.456 MB rounds 345.6 to 346 and gives "3.46
        // M"; 0.5 MB gives "512.00 K". Exactly 1 MB falls to the K branch as "1024.00 K", and 0
        // formats as ".00 K" because "#" prints no leading zero.
        if (size >= 1024) {
            show = fnum.format(Math.round(size / 1024 * 100) / 100.0F) + " G";
        } else if (size > 1) {
            show = fnum.format(Math.round(size * 100) / 100.0F) + " M";
        } else {
            show = fnum.format(size * 1024) + " K";
        }
        slideMenu_tvCleanSize.setText(show);
    }


    @Override
    public void onResume() {
        super.onResume();
        //更新用户头像
        String avatarUrl = Global.getUserAvatarUrl(getContext());
        // An empty stored URL clears the image instead of showing the placeholder, because Glide
        // is never called.
        if (!avatarUrl.equals("")) {
            Glide.with(getContext()).load(avatarUrl)
                    .apply(options)
                    .into(slideMenu_ivPicAvatar);
        } else {
            slideMenu_ivPicAvatar.setImageDrawable(null);
        }

        //用户昵称
        String nickName = Global.getUserNickname(getContext());
        if (nickName.equals("")) {
            slideMenu_tvNickName.setText(getString(R.string.SlideMenu_NoSetNickName));
        } else {
            slideMenu_tvNickName.setText(nickName);
        }
        //缓存大小
        initClearSize();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 头像点击
     */
    @OnClick(R.id.slideMenu_llAvatar)
    public void onAvatarClick() {
        // An empty session key counts as logged out. Code 0 goes with the login jump from this
        // row, and code 3 with the one from the car row.
        String sessionKey = Global.getSessionKey(getContext());
        if (sessionKey.equals("")) {
            //如果未登录，则jump到登录页面
            Utils.show(getContext(), getString(R.string.PleaseLoginFirst));
            bundle = new Bundle();
            bundle.putInt("LOGIN_GO_WHERE", 0);
            Global.goNextActivity(getContext(), LoginActivity.class, bundle);
        } else {
            Global.goNextActivity(getContext(), UserInfoActivity.class, null);
        }
    }

    /**
     * 我的车型
     */
    @OnClick(R.id.slideMenu_llMyCar)
    public void onMyCarClick() {
        String sessionKey = Global.getSessionKey(getContext());
        if (sessionKey.equals("")) {
            //如果未登录，则jump到登录页面
            Utils.show(getContext(), getString(R.string.PleaseLoginFirst));
            bundle = new Bundle();
            bundle.putInt("LOGIN_GO_WHERE", 3);
            Global.goNextActivity(getContext(), LoginActivity.class, bundle);
        } else {
            Global.goNextActivity(getContext(), MyCarActivity.class, null);
        }
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.slideMenu_llAbout)
    public void onAboutClick() {
        Global.goNextActivity(getContext(), AboutInfoActivity.class, null);
    }

    /**
     * 分享应用
     */
    @OnClick(R.id.slideMenu_llShare)
    public void onShareClick() {
        Global.goNextActivity(getContext(), ShareActivity.class, null);
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.slideMenu_llClear)
    public void onClearClick() {
        Clean();
    }

    /**
     * Set by ShowProgressDialog. DismissProgressDialog does nothing when it is null and ignores
     * any failure to dismiss.
     */
    public MaterialDialog dialog;

    public void ShowProgressDialog(String title, String content) {
        // The dialog is indeterminate and not cancelable, so it stays up until
        // DismissProgressDialog is called.
        dialog = new MaterialDialog.Builder(getContext())
                .theme(Theme.LIGHT)
                .title(title)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false).build();

        dialog.show();
    }

    public void DismissProgressDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sums the lengths of files directly inside the folder, skipping subfolders without walking
     * them, and returns megabytes. A missing folder, or one whose listFiles returns null, gives 0.
     * For example, 3,145,728 bytes / 1024 / 1024 = 3.0.
     */
    private float getClearSize(String path) {
        float size = 0;

        File cacheDir = new File(path);
        File[] files = cacheDir.listFiles();
        if (cacheDir.exists() && files != null) {
            long s = 0;
            for (File file : files) {
                if (!file.isDirectory()) s = s + file.length();
            }
            size = s / 1024f / 1024f;
        }
        return size;
    }

    private void Clean() {

        // Deletion runs off the thread that built the Handler, and only the Handler callback
        // touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanCustomCache(Constants.IMAGE_CACHE_PATH);
                DataCleanManager.cleanCustomCache(Constants.APK_PATH);
                Message msg = handler.obtainMessage();
                // 1100 is the only code that handleMessage acts on.
                msg.what = 1100;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // isAdded() skips the update if the fragment was removed while the worker thread was
            // running.
            if (msg.what == 1100 && isAdded()) {
                //清除成功
                slideMenu_tvCleanSize.setText("0.0 K");
                Utils.show(getContext(), getString(R.string.CacheCLear));
            }
            // Returning false lets the Handler's own handleMessage run as well, which by default
            // does nothing.
            return false;
        }
    });
}
