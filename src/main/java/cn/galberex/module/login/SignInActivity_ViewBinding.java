/*
 * Wires the sign-in screen's views into the matching fields of a SignInActivity and clears them
 * again. The constructor looks up each view by resource id under the given root and attaches
 * debounced click listeners to the two show-or-hide password toggles, which forward to the
 * activity's handlers. Those two toggles are also kept in this object's own fields, so unbind can
 * still detach their listeners after it has nulled every view field on the activity. unbind may be
 * called only once per binding.
 */
package cn.galberex.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.CheckBoxSample;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private SignInActivity target;
    /**
     * Kept apart from the activity's field so unbind can still reach the view and remove its
     * listener after the activity's fields have been nulled.
     */
    private View signIn_password_vShowOrHidePasswordView;
    private View signIn_password_sure_vShowOrHidePasswordView;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Without an explicit root, the whole window's decor view is searched, so the activity's
        // content view has to be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field on the activity and a click listener.
        View view;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted description names the field in that error.
        target.RL_nav_back = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RL_nav_back'", RelativeLayout.class);
        target.RL_sign_in_account = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_account, "field 'RL_sign_in_account'", RelativeLayout.class);
        target.ET_sign_in_account = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_account, "field 'ET_sign_in_account'", EditText.class);
        target.RL_sign_in_account_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_account_cancel, "field 'RL_sign_in_account_cancel'", RelativeLayout.class);
        target.RL_sign_in_verification = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_verification, "field 'RL_sign_in_verification'", RelativeLayout.class);
        target.ET_sign_in_verification = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_verification, "field 'ET_sign_in_verification'", EditText.class);
        target.RL_sign_in_verification_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_verification_cancel, "field 'RL_sign_in_verification_cancel'", RelativeLayout.class);
        target.RL_sign_in_get_verification = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_get_verification, "field 'RL_sign_in_get_verification'", RelativeLayout.class);
        target.TV_sign_in_get_verification = Utils.findRequiredViewAsType(source, R.id.TV_sign_in_get_verification, "field 'TV_sign_in_get_verification'", TextView.class);
        target.RL_sign_in_password = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password, "field 'RL_sign_in_password'", RelativeLayout.class);
        target.ET_sign_in_password = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_password, "field 'ET_sign_in_password'", EditText.class);
        target.RL_sign_in_password_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password_cancel, "field 'RL_sign_in_password_cancel'", RelativeLayout.class);
        target.RL_sign_in_password_sure = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password_sure, "field 'RL_sign_in_password_sure'", RelativeLayout.class);
        target.ET_sign_in_password_sure = Utils.findRequiredViewAsType(source, R.id.ET_sign_in_password_sure, "field 'ET_sign_in_password_sure'", EditText.class);
        target.RL_sign_in_password_sure_cancel = Utils.findRequiredViewAsType(source, R.id.RL_sign_in_password_sure_cancel, "field 'RL_sign_in_password_sure_cancel'", RelativeLayout.class);
        target.LL_sign_in_Protocol = Utils.findRequiredViewAsType(source, R.id.LL_sign_in_Protocol, "field 'LL_sign_in_Protocol'", LinearLayout.class);
        target.RL_sign_in = Utils.findRequiredViewAsType(source, R.id.RL_sign_in, "field 'RL_sign_in'", RelativeLayout.class);
        // The view at this id must be of the project's own CheckBoxSample class, or the lookup
        // fails.
        target.loginPolicyCheckbox = Utils.findRequiredViewAsType(source, R.id.login_policy_checkbox, "field 'loginPolicyCheckbox'", CheckBoxSample.class);
        target.loginPolicyText = Utils.findRequiredViewAsType(source, R.id.login_policy_text, "field 'loginPolicyText'", TextView.class);
        target.signIn_tvCantReceiveCode = Utils.findRequiredViewAsType(source, R.id.signIn_tvCantReceiveCode, "field 'signIn_tvCantReceiveCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.signIn_password_vShowOrHidePassword, "field 'signIn_password_vShowOrHidePassword' and method 'onPasswordShowOrHidePasswordClick'");
        target.signIn_password_vShowOrHidePassword = view;
        signIn_password_vShowOrHidePasswordView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching the handler, so one
        // quick double tap does not toggle the password visibility twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordShowOrHidePasswordClick();
            }
        });
        // The confirm-password toggle is bound the same way as the first one but calls its own
        // handler.
        view = Utils.findRequiredView(source, R.id.signIn_password_sure_vShowOrHidePassword, "field 'signIn_password_sure_vShowOrHidePassword' and method 'onPasswordSureShowOrHidePasswordClick'");
        target.signIn_password_sure_vShowOrHidePassword = view;
        signIn_password_sure_vShowOrHidePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordSureShowOrHidePasswordClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the cleared
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields means the activity no longer holds these views after
        // unbinding.
        target.RL_nav_back = null;
        target.RL_sign_in_account = null;
        target.ET_sign_in_account = null;
        target.RL_sign_in_account_cancel = null;
        target.RL_sign_in_verification = null;
        target.ET_sign_in_verification = null;
        target.RL_sign_in_verification_cancel = null;
        target.RL_sign_in_get_verification = null;
        target.TV_sign_in_get_verification = null;
        target.RL_sign_in_password = null;
        target.ET_sign_in_password = null;
        target.RL_sign_in_password_cancel = null;
        target.RL_sign_in_password_sure = null;
        target.ET_sign_in_password_sure = null;
        target.RL_sign_in_password_sure_cancel = null;
        target.LL_sign_in_Protocol = null;
        target.RL_sign_in = null;
        target.loginPolicyCheckbox = null;
        target.loginPolicyText = null;
        target.signIn_tvCantReceiveCode = null;
        target.signIn_password_vShowOrHidePassword = null;
        target.signIn_password_sure_vShowOrHidePassword = null;

        // Removing the listeners breaks the link from each view back to the activity, which the
        // anonymous listeners captured through the final target parameter.
        signIn_password_vShowOrHidePasswordView.setOnClickListener(null);
        signIn_password_vShowOrHidePasswordView = null;
        signIn_password_sure_vShowOrHidePasswordView.setOnClickListener(null);
        signIn_password_sure_vShowOrHidePasswordView = null;
    }
}
