/*
 * Connects RoadWorkApplyLoginActivity to its layout. Each view the activity needs is looked up by
 * id under a source root and stored in the activity's fields, and nine clickable views get
 * listeners that forward taps to the activity's handler methods. The lookups run once, in
 * constructor order, and throw if an id is absent or the view has the wrong class, so the layout
 * must contain all of them. This object keeps the nine clickable views only so that unbind can
 * detach their listeners. unbind may be called once and leaves the activity's view fields null.
 */
package cn.galberex.module.roadWorkApply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadWorkApplyLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RoadWorkApplyLoginActivity target;

  /**
   * This field and the eight below each hold one view that received a click listener, kept only so
   * unbind can remove it.
   */
  private View userCancelView;

  private View passwordCancelView;

  private View firstPasswordCancelView;

  private View newPasswordCancelView;

  private View confirmNewPasswordCancelView;

  private View backView;

  private View loginView;

  private View companyAccountRegisterView;

  private View confirmView;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * activity window. The activity's content must already be set when this runs.
   */
  @UiThread
  public RoadWorkApplyLoginActivity_ViewBinding(RoadWorkApplyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for views under source, which must be an inflated hierarchy containing every id used
   * below.
   */
  @UiThread
  public RoadWorkApplyLoginActivity_ViewBinding(final RoadWorkApplyLoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup result is cast for the activity field and
    // also kept in the matching private field.
    View view;
    // The quoted description only appears in the exception message when the id is missing or the
    // view is not a LinearLayout.
    target.roadWorkApplyLogin_llLoginBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_llLoginBlock, "field 'roadWorkApplyLogin_llLoginBlock'", LinearLayout.class);
    target.roadWorkApplyLogin_etUser = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_etUser, "field 'roadWorkApplyLogin_etUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roadWorkApplyLogin_rlUserCancel, "field 'roadWorkApplyLogin_rlUserCancel' and method 'onUserCancelClick'");
    target.roadWorkApplyLogin_rlUserCancel = Utils.castView(view, R.id.roadWorkApplyLogin_rlUserCancel, "field 'roadWorkApplyLogin_rlUserCancel'", RelativeLayout.class);
    userCancelView = view;
    // The debouncing listener ignores further clicks until its reset runs later on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserCancelClick();
      }
    });
    target.roadWorkApplyLogin_etPassword = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_etPassword, "field 'roadWorkApplyLogin_etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roadWorkApplyLogin_rlPasswordCancel, "field 'roadWorkApplyLogin_rlPasswordCancel' and method 'onPasswordCancelClick'");
    target.roadWorkApplyLogin_rlPasswordCancel = Utils.castView(view, R.id.roadWorkApplyLogin_rlPasswordCancel, "field 'roadWorkApplyLogin_rlPasswordCancel'", RelativeLayout.class);
    passwordCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordCancelClick();
      }
    });
    target.roadWorkApplyLogin_llChangePasswordBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_llChangePasswordBlock, "field 'roadWorkApplyLogin_llChangePasswordBlock'", LinearLayout.class);
    target.roadWorkApplyLogin_etFirstPassword = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_etFirstPassword, "field 'roadWorkApplyLogin_etFirstPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roadWorkApplyLogin_rlFirstPasswordCancel, "field 'roadWorkApplyLogin_rlFirstPasswordCancel' and method 'onFirstPasswordCancelClick'");
    target.roadWorkApplyLogin_rlFirstPasswordCancel = Utils.castView(view, R.id.roadWorkApplyLogin_rlFirstPasswordCancel, "field 'roadWorkApplyLogin_rlFirstPasswordCancel'", RelativeLayout.class);
    firstPasswordCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstPasswordCancelClick();
      }
    });
    target.roadWorkApplyLogin_etNewPassword = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_etNewPassword, "field 'roadWorkApplyLogin_etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roadWorkApplyLogin_rlNewPasswordCancel, "field 'roadWorkApplyLogin_rlNewPasswordCancel' and method 'onNewPasswordCancelClick'");
    target.roadWorkApplyLogin_rlNewPasswordCancel = Utils.castView(view, R.id.roadWorkApplyLogin_rlNewPasswordCancel, "field 'roadWorkApplyLogin_rlNewPasswordCancel'", RelativeLayout.class);
    newPasswordCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPasswordCancelClick();
      }
    });
    target.roadWorkApplyLogin_etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyLogin_etConfirmNewPassword, "field 'roadWorkApplyLogin_etConfirmNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.roadWorkApplyLogin_rlConfirmNewPasswordCancel, "field 'roadWorkApplyLogin_rlConfirmNewPasswordCancel' and method 'onConfrimPasswordCancelClick'");
    target.roadWorkApplyLogin_rlConfirmNewPasswordCancel = Utils.castView(view, R.id.roadWorkApplyLogin_rlConfirmNewPasswordCancel, "field 'roadWorkApplyLogin_rlConfirmNewPasswordCancel'", RelativeLayout.class);
    confirmNewPasswordCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfrimPasswordCancelClick();
      }
    });
    // The back, login, register and confirm views have no activity field; they only get listeners,
    // so only this binding holds references to them.
    view = Utils.findRequiredView(source, R.id.roadWorkApplyLogin_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onBackClick receives the tapped view.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWOrkApply_rlLogin, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWOrkApply_rlCompanyAccountRegister, "method 'onCompanyAccountRegisterClick'");
    companyAccountRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyAccountRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWOrkApply_rlConfirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadWorkApplyLoginActivity target = this.target;
    // A second call finds target already null and fails here instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity fields assigned in the constructor are reset; the four action views have
    // no activity field to clear.
    target.roadWorkApplyLogin_llLoginBlock = null;
    target.roadWorkApplyLogin_etUser = null;
    target.roadWorkApplyLogin_rlUserCancel = null;
    target.roadWorkApplyLogin_etPassword = null;
    target.roadWorkApplyLogin_rlPasswordCancel = null;
    target.roadWorkApplyLogin_llChangePasswordBlock = null;
    target.roadWorkApplyLogin_etFirstPassword = null;
    target.roadWorkApplyLogin_rlFirstPasswordCancel = null;
    target.roadWorkApplyLogin_etNewPassword = null;
    target.roadWorkApplyLogin_rlNewPasswordCancel = null;
    target.roadWorkApplyLogin_etConfirmNewPassword = null;
    target.roadWorkApplyLogin_rlConfirmNewPasswordCancel = null;

    // Removing each listener stops the views from holding the activity through the listener's
    // reference to target.
    userCancelView.setOnClickListener(null);
    userCancelView = null;
    passwordCancelView.setOnClickListener(null);
    passwordCancelView = null;
    firstPasswordCancelView.setOnClickListener(null);
    firstPasswordCancelView = null;
    newPasswordCancelView.setOnClickListener(null);
    newPasswordCancelView = null;
    confirmNewPasswordCancelView.setOnClickListener(null);
    confirmNewPasswordCancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    companyAccountRegisterView.setOnClickListener(null);
    companyAccountRegisterView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
