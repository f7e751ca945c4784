/*
 * Binds the views of the password recovery screen's layout onto fields of FindPasswordActivity,
 * and later releases them. The constructor looks up each view by its resource ID under a root view
 * and assigns it straight into the activity's package-visible fields. unbind later nulls those
 * same fields. The binding holds the activity in target between the two calls, and unbind may run
 * only once for each binding.
 */
package cn.galberex.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Implements Unbinder so the owning screen can drop all its view references through one call.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private FindPasswordActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before this runs and every ID below must be somewhere in that hierarchy.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. findRequiredViewAsType throws if the ID is absent or the view is not
   * of the given class, and its message uses the quoted field description. A layout change that
   * drops or retypes one of these views therefore fails here, at binding time, rather than later
   * as a null field.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    // Seven step containers, bound in sequence; every one of them must exist in the layout,
    // whichever the activity shows at a given time.
    target.RLFindPwdProcess1 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_1, "field 'RLFindPwdProcess1'", RelativeLayout.class);
    target.RLFindPwdProcess2 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_2, "field 'RLFindPwdProcess2'", RelativeLayout.class);
    target.RLFindPwdProcess3 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_3, "field 'RLFindPwdProcess3'", RelativeLayout.class);
    target.RLFindPwdProcess4 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_4, "field 'RLFindPwdProcess4'", RelativeLayout.class);
    target.RLFindPwdProcess5 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_5, "field 'RLFindPwdProcess5'", RelativeLayout.class);
    target.RLFindPwdProcess6 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_6, "field 'RLFindPwdProcess6'", RelativeLayout.class);
    target.RLFindPwdProcess7 = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_process_7, "field 'RLFindPwdProcess7'", RelativeLayout.class);
    // The account entry group: the text box, its wrapper layout and its cancel control.
    target.ETFindPwdAccount = Utils.findRequiredViewAsType(source, R.id.ET_Find_pwd_account, "field 'ETFindPwdAccount'", EditText.class);
    target.LLFindPwdAccount = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd_account, "field 'LLFindPwdAccount'", LinearLayout.class);
    target.RLFindPwdAccountCancel = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_account_cancel, "field 'RLFindPwdAccountCancel'", RelativeLayout.class);
    target.ETFindPwdVerification = Utils.findRequiredViewAsType(source, R.id.ET_Find_pwd_verification, "field 'ETFindPwdVerification'", EditText.class);
    target.LLFindPwdVerification = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd_verification, "field 'LLFindPwdVerification'", LinearLayout.class);
    target.RLFindPwdVerificationCancel = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_verification_cancel, "field 'RLFindPwdVerificationCancel'", RelativeLayout.class);
    target.TVFindPwdGetVerification = Utils.findRequiredViewAsType(source, R.id.TV_Find_pwd_get_verification, "field 'TVFindPwdGetVerification'", TextView.class);
    target.RLFindPwdGetVerification = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_get_verification, "field 'RLFindPwdGetVerification'", RelativeLayout.class);
    target.RLFindPwdNext = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_next, "field 'RLFindPwdNext'", RelativeLayout.class);
    target.LLFindPwdAccountCase = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd_account_case, "field 'LLFindPwdAccountCase'", LinearLayout.class);
    // The ETFindPwd and ETFindPwdSure groups follow the same pattern as the account and
    // verification groups: a text box, a wrapper layout and a cancel control.
    target.ETFindPwd = Utils.findRequiredViewAsType(source, R.id.ET_Find_pwd, "field 'ETFindPwd'", EditText.class);
    target.LLFindPwd = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd, "field 'LLFindPwd'", LinearLayout.class);
    target.RLFindPwdCancel = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_cancel, "field 'RLFindPwdCancel'", RelativeLayout.class);
    target.ETFindPwdSure = Utils.findRequiredViewAsType(source, R.id.ET_Find_pwd_sure, "field 'ETFindPwdSure'", EditText.class);
    target.LLFindPwdSure = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd_sure, "field 'LLFindPwdSure'", LinearLayout.class);
    target.RLFindPwdSureCancel = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_sure_cancel, "field 'RLFindPwdSureCancel'", RelativeLayout.class);
    target.RLFindPwdDone = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_done, "field 'RLFindPwdDone'", RelativeLayout.class);
    target.LLFindPwdCase = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd_case, "field 'LLFindPwdCase'", LinearLayout.class);
    target.RLFindPwdLogin = Utils.findRequiredViewAsType(source, R.id.RL_Find_pwd_login, "field 'RLFindPwdLogin'", RelativeLayout.class);
    target.LLFindPwdSuccessCase = Utils.findRequiredViewAsType(source, R.id.LL_Find_pwd_success_case, "field 'LLFindPwdSuccessCase'", LinearLayout.class);
  }

  /**
   * Nulls the same fields in the same order they were assigned, so the activity no longer holds
   * any bound view after unbinding.
   */
  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // Guards a repeated call: after the first unbind, target is null, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, working from the local copy, so the binding also stops
    // referencing the activity.
    this.target = null;

    target.RLNavBack = null;
    target.RLNav = null;
    target.RLFindPwdProcess1 = null;
    target.RLFindPwdProcess2 = null;
    target.RLFindPwdProcess3 = null;
    target.RLFindPwdProcess4 = null;
    target.RLFindPwdProcess5 = null;
    target.RLFindPwdProcess6 = null;
    target.RLFindPwdProcess7 = null;
    target.ETFindPwdAccount = null;
    target.LLFindPwdAccount = null;
    target.RLFindPwdAccountCancel = null;
    target.ETFindPwdVerification = null;
    target.LLFindPwdVerification = null;
    target.RLFindPwdVerificationCancel = null;
    target.TVFindPwdGetVerification = null;
    target.RLFindPwdGetVerification = null;
    target.RLFindPwdNext = null;
    target.LLFindPwdAccountCase = null;
    target.ETFindPwd = null;
    target.LLFindPwd = null;
    target.RLFindPwdCancel = null;
    target.ETFindPwdSure = null;
    target.LLFindPwdSure = null;
    target.RLFindPwdSureCancel = null;
    target.RLFindPwdDone = null;
    target.LLFindPwdCase = null;
    target.RLFindPwdLogin = null;
    target.LLFindPwdSuccessCase = null;
  }
}
