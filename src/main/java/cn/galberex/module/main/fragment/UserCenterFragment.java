/*
 * Shows the user's page: avatar, nickname, cache size and an unread-message dot, plus entries that
 * open the login-gated, about, share and message screens. Each onResume refreshes the avatar,
 * nickname, dot and cache size from Global and the disk. onStart and onStop register and remove a
 * receiver that turns the dot on when a matching broadcast arrives. Clearing the cache runs on a
 * worker thread and reports back through the handler, which resets the size label on the main
 * thread.
 */
package cn.galberex.module.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.mycar.MyCarActivity;
import cn.galberex.module.share.ShareActivity;
import cn.galberex.module.systemMessage.SystemMessageActivity;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.response.TuiSongListResponse;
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
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 描述：我的
 */

public class UserCenterFragment extends BaseFragment {

  /**
   * Kept across initView calls so the inflated layout and its bindings are reused rather than
   * rebuilt.
   */
  public View view;
  @BindView(R.id.slideMenu_ivPicAvatar)
  ImageView slideMenu_ivPicAvatar;
  @BindView(R.id.slideMenu_tvNickName)
  TextView slideMenu_tvNickName;
  @BindView(R.id.slideMenu_tvCleanSize)
  TextView slideMenu_tvCleanSize;
  @BindView(R.id.slideMenu_rlPicMessagePoint)
  RelativeLayout slideMenu_rlPicMessagePoint;
  Bundle bundle;
  public MaterialDialog dialog;
  /**
   * Avatar images are cropped to a circle, and the default head icon stands in while loading and
   * when loading fails.
   */
  private RequestOptions options = new RequestOptions().circleCrop()
      .placeholder(R.drawable.jtb_icn_head_person)
      .error(R.drawable.jtb_icn_head_person)
      .priority(Priority.HIGH);

  BroadcastReceiverHelper rhelper;

  /**
   * Only messages whose what is 1100, as sent by Clean, are handled; any other message falls
   * through with false.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // isAdded guards getString, which throws once the fragment is detached, and keeps the label
      // untouched after the fragment has left its activity.
      if (msg.what == 1100 && isAdded()) {
        slideMenu_tvCleanSize.setText("0.0 K");
        Utils.show(getContext(), getString(R.string.CacheCLear));
      }
      return false;
    }
  });

  @Override
  public void initData(Bundle mBundle) {

  }


  @Override
  public View initView(LayoutInflater inflater, Bundle bundle) {

    // A view already attached to a parent cannot be added to another, so the cached view is
    // removed from its old parent before it is returned again.
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_user_center, null);
      ButterKnife.bind(this, view);

    } else {
      ViewGroup parent = (ViewGroup) view.getParent();
      if (parent != null) {
        parent.removeView(view);
      }
    }
    return view;
  }

  /**
   * Reads the stored push list as JSON; a parse failure leaves the response null, which hides the
   * dot.
   */
  private void NewSystemMessage() {
    TuiSongListResponse tuiSongListResponse = null;
    Gson gson = new Gson();
    try {
      tuiSongListResponse = gson.fromJson(Global.getTuiSongListResponse(getContext()), TuiSongListResponse.class);
    } catch (Exception e) {

    }
    if (tuiSongListResponse == null) {
      slideMenu_rlPicMessagePoint.setVisibility(View.INVISIBLE);
    } else {
      if (tuiSongListResponse.TuiSongResponseList != null && tuiSongListResponse.TuiSongResponseList.size() > 0) {
        // The dot becomes visible at the first entry whose content is unseen and stays hidden when
        // every entry is seen or the list is null or empty.
        for (int i = 0; i < tuiSongListResponse.TuiSongResponseList.size(); i++) {
          if (tuiSongListResponse.TuiSongResponseList.get(i).content.seen == false) {
            slideMenu_rlPicMessagePoint.setVisibility(View.VISIBLE);
            break;
          }
          slideMenu_rlPicMessagePoint.setVisibility(View.INVISIBLE);
        }
      } else {
        slideMenu_rlPicMessagePoint.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public void onStart() {
    // A new receiver is registered on every start and removed in onStop, so the two calls must
    // stay paired.
    rhelper = new BroadcastReceiverHelper(getContext());
    rhelper.registerAction("cn.galberex.module.main.BroadcastReceiverHelper");
    super.onStart();
  }

  @Override
  public void onStop() {
    getContext().unregisterReceiver(rhelper);
    super.onStop();
  }

  /**
   * Both folder sizes arrive in megabytes; the total is shown in G at 1024 or more, in M above 1,
   * otherwise converted to K.
   */
  private void initClearSize() {
    float clearSize = getClearSize(Constants.IMAGE_CACHE_PATH) + getClearSize(Constants.APK_PATH);

    DecimalFormat decimalFormat = new DecimalFormat("#.00");
    String strSize = null;
    // For example, 2048 MB becomes 2.0 and shows "2.00 G"; 5.678 MB goes through
    // Math.round(567.8)=568 to 5.68 and shows "5.68 M"; 0.5 MB times 1024 shows "512.00 K".
    if (clearSize >= 1024) {
      strSize = decimalFormat.format(Math.round((clearSize / 1024) * 100) / 100f) + " G";
    } else if (clearSize > 1) {
      strSize = decimalFormat.format(Math.round((clearSize) * 100) / 100f) + " M";
    } else {
      strSize = decimalFormat.format(clearSize * 1024) + " K";
    }
    slideMenu_tvCleanSize.setText(strSize);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Page tracking starts here under the same name that onPause ends, so the two strings must
    // match.
    TCAgent.onPageStart(getContext(), "我的");

    //查看是否有新消息
    NewSystemMessage();

    // 加载头像
    String userAvatarUrl = Global.getUserAvatarUrl(getContext());
    // An empty URL clears the image instead of loading one, removing any avatar left from an
    // earlier load.
    if (!userAvatarUrl.equals("")) {
      Glide.with(mContext)
          .load(userAvatarUrl)
          .apply(options)
          .into(slideMenu_ivPicAvatar);
    } else {
      slideMenu_ivPicAvatar.setImageDrawable(null);
    }

    // 昵称
    String userNickName = Global.getUserNickname(getContext());
    if (userNickName.equals("")) {
      slideMenu_tvNickName.setText(getString(R.string.SlideMenu_NoSetNickName));
    } else {
      slideMenu_tvNickName.setText(userNickName);
    }

    // 缓存
    initClearSize();
  }

  @Override
  public void onPause() {
    super.onPause();
    TCAgent.onPageEnd(getContext(), "我的");

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  // 头像、昵称
  @OnClick(R.id.slideMenu_llAvatar)
  public void onAvatarClick() {
    // An empty session key is treated as not logged in. The user is sent to LoginActivity with
    // LOGIN_GO_WHERE 0, while onMyCarClick passes 3 in the same case.
    if (Global.getSessionKey(getContext()).equals("")) {
      Utils.show(getContext(), getString(R.string.PleaseLoginFirst));
      bundle = new Bundle();
      bundle.putInt("LOGIN_GO_WHERE", 0);
      // The cast fails when the host is not a BaseActivity; that exception is swallowed so
      // navigation still goes ahead.
      try {
        ((BaseActivity) mContext).setNeedAlarm(false);
      } catch (Exception e2) {
      }
      Global.goNextActivity(getContext(), LoginActivity.class, bundle);
    } else {
      try {
        ((BaseActivity) mContext).setNeedAlarm(false);
      } catch (Exception e2) {
      }
      Global.goNextActivity(getContext(), UserInfoActivity.class, null);
    }
  }

  // 我的车
  @OnClick(R.id.slideMenu_llMyCar)
  public void onMyCarClick() {
    if (Global.getSessionKey(getContext()).equals("")) {
      Utils.show(getContext(), getString(R.string.PleaseLoginFirst));
      bundle = new Bundle();
      bundle.putInt("LOGIN_GO_WHERE", 3);
      try {
        ((BaseActivity) mContext).setNeedAlarm(false);
      } catch (Exception e2) {
      }
      Global.goNextActivity(getContext(), LoginActivity.class, bundle);
    } else {
      try {
        ((BaseActivity) mContext).setNeedAlarm(false);
      } catch (Exception e2) {
      }
      Global.goNextActivity(getContext(), MyCarActivity.class, null);
    }
  }

  // 关于我们
  @OnClick(R.id.slideMenu_llAbout)
  public void onAboutClick() {
    try {
      ((BaseActivity) mContext).setNeedAlarm(false);
    } catch (Exception e2) {
    }
    Global.goNextActivity(getContext(), AboutInfoActivity.class, null);
  }

  // 分享
  @OnClick(R.id.slideMenu_llShare)
  public void onShareClick() {
    try {
      ((BaseActivity) mContext).setNeedAlarm(false);
    } catch (Exception e2) {
    }
    Global.goNextActivity(getContext(), ShareActivity.class, null);
  }

  // 清理缓存
  @OnClick(R.id.slideMenu_llClear)
  public void onClearClick() {
    Clean();
  }

  //系统消息
  @OnClick(R.id.slideMenu_rlMessage)
  public void onMessageClick() {
    try {
      ((BaseActivity) mContext).setNeedAlarm(false);
    } catch (Exception e2) {
    }
    Global.goNextActivity(getContext(), SystemMessageActivity.class, null);
  }


  /**
   * Builds an indeterminate progress dialog the user cannot cancel, so DismissProgressDialog must
   * be called to close it. The dialog field always points to the latest one built.
   */
  public void ShowProgressDialog(String strTitle, String strContent) {
    dialog = new MaterialDialog.Builder(getContext())
        .theme(Theme.LIGHT)
        .title(strTitle)
        .content(strContent)
        .progress(true, 0)
        .cancelable(false)
        .progressIndeterminateStyle(false)
        .build();
    dialog.show();
  }

  @Override
  public void DismissProgressDialog() {
    // Any exception from dismiss is swallowed, so calling this after the window is gone does not
    // propagate an error.
    if (dialog != null) {
      try {
        dialog.dismiss();
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Sums the byte lengths of entries directly inside path, skipping subfolders and their contents,
   * and returns megabytes; a missing or unlistable folder gives 0. For example, 3,145,728 bytes
   * gives 3.0.
   */
  private float getClearSize(String path) {
    File file = new File(path);
    float size = 0L;
    File[] fileList = file.listFiles();
    if (file.exists() && fileList != null) {
      long temp = 0;
      for (File ff : fileList) {
        if (!ff.isDirectory()) {
          temp += ff.length();
        }
      }
      size = temp / 1024f / 1024f;
    }
    return size;
  }

  /**
   * Deletion runs off the main thread; once both folders are done, the label update is posted back
   * through handler with what 1100.
   */
  private void Clean() {
    Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        DataCleanManager.cleanCustomCache(Constants.IMAGE_CACHE_PATH);
        DataCleanManager.cleanCustomCache(Constants.APK_PATH);
        Message m = handler.obtainMessage();
        m.what = 1100;
        handler.sendMessage(m);
      }
    });
    t.start();
  }


  /**
   * An inner class so onReceive can reach the fragment's message-dot view; receiver points to the
   * object itself so registerAction can register it.
   */
  class BroadcastReceiverHelper extends BroadcastReceiver {
    Context ct = null;
    BroadcastReceiverHelper receiver;

    public BroadcastReceiverHelper(Context ct) {
      super();
      this.ct = ct;
      receiver = this;
    }

    public void registerAction(String action) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(action);
      ct.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // Any broadcast with the registered action shows the dot without rereading the stored
      // messages.
      slideMenu_rlPicMessagePoint.setVisibility(View.VISIBLE);
    }
  }

}
