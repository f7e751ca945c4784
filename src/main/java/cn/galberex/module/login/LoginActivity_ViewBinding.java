/*
 * Binds the login screen's views into a LoginActivity's fields and clears them again, under
 * ButterKnife's Unbinder contract. The constructor finds each view by resource id under a root
 * view, checks its widget type and writes it straight into the activity. unbind nulls the same
 * fields so the activity no longer holds the views. Construct first; unbind works once.
 */
package cn.galberex.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.CheckBoxSample;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity activity){
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(activity,activity.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws if the id is absent or the view has another type;
     * the quoted field name only feeds that error message.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        this.target = target;
        target.RL_login_icn_user = Utils.findRequiredViewAsType(view, R.id.RL_login_icn_user, "field 'RL_login_icn_user'", RelativeLayout.class);
        target.ET_Login_account = Utils.findRequiredViewAsType(view, R.id.ET_Login_account, "field 'ET_Login_account'", EditText.class);
        target.RL_input_account_cancel = Utils.findRequiredViewAsType(view, R.id.RL_input_account_cancel, "field 'RL_input_account_cancel'", RelativeLayout.class);
        target.RL_login_icn_lock = Utils.findRequiredViewAsType(view, R.id.RL_login_icn_lock, "field 'RL_login_icn_lock'", RelativeLayout.class);
        target.ET_Login_password = Utils.findRequiredViewAsType(view, R.id.ET_Login_password, "field 'ET_Login_password'", EditText.class);
        target.RL_input_password_cancel = Utils.findRequiredViewAsType(view, R.id.RL_input_password_cancel, "field 'RL_input_password_cancel'", RelativeLayout.class);
        target.RL_Login = Utils.findRequiredViewAsType(view, R.id.RL_Login, "field 'RL_Login'", RelativeLayout.class);
        // From here some field names differ from their ids, e.g. LLLoginIcnUser is filled from
        // R.id.LL_login_icn_user.
        target.LLLoginIcnUser = Utils.findRequiredViewAsType(view, R.id.LL_login_icn_user, "field 'LLLoginIcnUser'", LinearLayout.class);
        target.LLLoginIcnLock = Utils.findRequiredViewAsType(view, R.id.LL_login_icn_lock, "field 'LLLoginIcnLock'", LinearLayout.class);
        target.RLLoginSignIn = Utils.findRequiredViewAsType(view, R.id.RL_Login_sign_in, "field 'RLLoginSignIn'", RelativeLayout.class);
        target.RLLoginForgot = Utils.findRequiredViewAsType(view, R.id.RL_Login_Forgot, "field 'RLLoginForgot'", RelativeLayout.class);
        target.RLLoginB = Utils.findRequiredViewAsType(view, R.id.RL_login_b, "field 'RLLoginB'", ImageView.class);
        target.loginPolicyLayout = Utils.findRequiredViewAsType(view, R.id.login_policy_layout, "field 'loginPolicyLayout'", LinearLayout.class);
        target.checkBoxSample = Utils.findRequiredViewAsType(view, R.id.login_policy_checkbox, "field 'checkBoxSample'", CheckBoxSample.class);
        target.loginPolicyText = Utils.findRequiredViewAsType(view, R.id.login_policy_text, "field 'loginPolicyText'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the views reachable for nulling after the field itself is cleared.
        LoginActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any repeat call hit the exception above.
        this.target = null;
        // Every field bound in the constructor is nulled here, in the same order.
        target.RL_login_icn_user = null;
        target.ET_Login_account = null;
        target.RL_input_account_cancel = null;
        target.RL_login_icn_lock = null;
        target.ET_Login_password = null;
        target.RL_input_password_cancel = null;
        target.RL_Login = null;
        target.LLLoginIcnUser = null;
        target.LLLoginIcnLock = null;
        target.RLLoginSignIn = null;
        target.RLLoginForgot = null;
        target.RLLoginB = null;
        target.loginPolicyLayout = null;
        target.checkBoxSample = null;
        target.loginPolicyText = null;
    }
}
