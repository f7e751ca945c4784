/*
 * Binds UserInfoActivity's views and click handlers. The constructor finds each view by id, stores
 * the avatar image and three text views in the activity's fields, and gives seven views a
 * debouncing click listener that calls the matching activity method. Each clickable view is also
 * kept here so unbind can detach its listener. unbind clears all of this once; calling it a second
 * time throws IllegalStateException.
 */
package cn.galberex.module.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewAvatar;

  private View viewBack;

  private View viewSetNickname;

  private View viewSetGender;

  private View viewQuitAccount;

  private View viewChangePassword;

  private View viewUserCancel;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The string names the field and
    // method that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.userInfo_ivAvatar, "field 'userInfo_ivAvatar' and method 'onAvatarClick'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.userInfo_ivAvatar = Utils.castView(view, R.id.userInfo_ivAvatar, "field 'userInfo_ivAvatar'", ImageView.class);
    viewAvatar = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a fast
    // double tap calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.userInfo_tvNickname = Utils.findRequiredViewAsType(source, R.id.userInfo_tvNickname, "field 'userInfo_tvNickname'", TextView.class);
    target.userInfo_tvGender = Utils.findRequiredViewAsType(source, R.id.userInfo_tvGender, "field 'userInfo_tvGender'", TextView.class);
    target.userInfo_tvTel = Utils.findRequiredViewAsType(source, R.id.userInfo_tvTel, "field 'userInfo_tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_rlBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_rlSetNickname, "method 'onSetNicknameClick'");
    viewSetNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the others take no arguments.
        target.onSetNicknameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_rlSetGender, "method 'onSetGenderClick'");
    viewSetGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_rlQuitAccount, "method 'onQuitAccountClick'");
    viewQuitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_rlChangePassword, "method 'onChangePasswordClick'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_rlUserCancel, "method 'onUserCancelClick'");
    viewUserCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields read null instead of pointing at views that may no
    // longer be shown.
    target.userInfo_ivAvatar = null;
    target.userInfo_tvNickname = null;
    target.userInfo_tvGender = null;
    target.userInfo_tvTel = null;

    // Each anonymous listener captures target, so removing the listeners drops those references to
    // the activity.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetNickname.setOnClickListener(null);
    viewSetNickname = null;
    viewSetGender.setOnClickListener(null);
    viewSetGender = null;
    viewQuitAccount.setOnClickListener(null);
    viewQuitAccount = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewUserCancel.setOnClickListener(null);
    viewUserCancel = null;
  }
}
