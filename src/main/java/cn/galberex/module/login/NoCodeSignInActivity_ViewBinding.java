/*
 * Looks up the sign-in screen's views by resource id, stores them in the activity's fields, and
 * wires the two password show/hide views to the activity's click handlers. An instance is built
 * with the activity alone, searching its window's decor view, or with an explicit root view.
 * unbind reverses the work once: it clears every field it set, detaches both listeners and drops
 * its own link to the activity. A second unbind call throws.
 */
package cn.galberex.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.CheckBoxSample;

public class NoCodeSignInActivity_ViewBinding implements Unbinder {
  private NoCodeSignInActivity target;

  /**
   * Kept so unbind can still reach this view after the activity field has been nulled.
   */
  private View passwordShowOrHideView;

  private View passwordSureShowOrHideView;

  public NoCodeSignInActivity_ViewBinding(NoCodeSignInActivity target) {
    // Searching the decor view finds the views only after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoCodeSignInActivity_ViewBinding(final NoCodeSignInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.RL_nav_back = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RL_nav_back'", RelativeLayout.class);
    target.RL_sign_in_account = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_account, "field 'RL_sign_in_account'", RelativeLayout.class);
    target.ET_sign_in_account = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_account, "field 'ET_sign_in_account'", EditText.class);
    target.RL_sign_in_account_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_account_cancel, "field 'RL_sign_in_account_cancel'", RelativeLayout.class);
    target.RL_sign_in_secondAccount = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_secondAccount, "field 'RL_sign_in_secondAccount'", RelativeLayout.class);
    target.ET_sign_in_secondAccount = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_secondAccount, "field 'ET_sign_in_secondAccount'", EditText.class);
    target.RL_sign_in_account_secondCancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_account_secondCancel, "field 'RL_sign_in_account_secondCancel'", RelativeLayout.class);
    target.RL_sign_in_password = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password, "field 'RL_sign_in_password'", RelativeLayout.class);
    target.ET_sign_in_password = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_password, "field 'ET_sign_in_password'", EditText.class);
    target.RL_sign_in_password_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password_cancel, "field 'RL_sign_in_password_cancel'", RelativeLayout.class);
    target.RL_sign_in_password_sure = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password_sure, "field 'RL_sign_in_password_sure'", RelativeLayout.class);
    target.ET_sign_in_password_sure = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_password_sure, "field 'ET_sign_in_password_sure'", EditText.class);
    target.RL_sign_in_password_sure_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password_sure_cancel, "field 'RL_sign_in_password_sure_cancel'", RelativeLayout.class);
    target.RL_sign_in = Utils.findRequiredViewAsType(source, R.id.RL_sign_in, "field 'RL_sign_in'", RelativeLayout.class);
    target.loginPolicyCheckbox = Utils.findRequiredViewAsType(source, R.id.login_policy_checkbox, "field 'loginPolicyCheckbox'", CheckBoxSample.class);
    target.loginPolicyText = Utils.findRequiredViewAsType(source, R.id.login_policy_text, "field 'loginPolicyText'", TextView.class);
    // The same local is reused for both clickable views; each one is also copied into a field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.signIn_password_vShowOrHidePassword, "field 'signIn_password_vShowOrHidePassword' and method 'onPasswordShowOrHidePasswordClick'");
    target.signIn_password_vShowOrHidePassword = view;
    passwordShowOrHideView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordShowOrHidePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn_password_sure_vShowOrHidePassword, "field 'signIn_password_sure_vShowOrHidePassword' and method 'onPasswordSureShowOrHidePasswordClick'");
    target.signIn_password_sure_vShowOrHidePassword = view;
    passwordSureShowOrHideView = view;
    // This handler targets the confirm-password field's toggle, separate from the first password
    // toggle above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordSureShowOrHidePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeat unbind fail fast instead of
    // clearing twice.
    NoCodeSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.RL_nav_back = null;
    target.RL_sign_in_account = null;
    target.ET_sign_in_account = null;
    target.RL_sign_in_account_cancel = null;
    target.RL_sign_in_secondAccount = null;
    target.ET_sign_in_secondAccount = null;
    target.RL_sign_in_account_secondCancel = null;
    target.RL_sign_in_password = null;
    target.ET_sign_in_password = null;
    target.RL_sign_in_password_cancel = null;
    target.RL_sign_in_password_sure = null;
    target.ET_sign_in_password_sure = null;
    target.RL_sign_in_password_sure_cancel = null;
    target.RL_sign_in = null;
    target.loginPolicyCheckbox = null;
    target.loginPolicyText = null;
    target.signIn_password_vShowOrHidePassword = null;
    target.signIn_password_sure_vShowOrHidePassword = null;

    // The anonymous listeners capture the activity, so removing them breaks the view-to-activity
    // reference.
    passwordShowOrHideView.setOnClickListener(null);
    passwordShowOrHideView = null;
    passwordSureShowOrHideView.setOnClickListener(null);
    passwordSureShowOrHideView = null;
  }
}
