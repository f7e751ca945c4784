/*
 * Connects ChangeActivity's fields and click handlers to views found under a source view. Each
 * required view is looked up, failing with the quoted description if absent, then cast and stored
 * on the target. Each clickable view gets a DebouncingOnClickListener that forwards to the
 * matching handler. Clickable views are kept in fields so unbind can detach their listeners and
 * drop the target's references.
 */
package cn.galberex.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ChangeActivity_ViewBinding implements Unbinder {
    private ChangeActivity target;

    private View oldClearView;
    private View newClearView;
    private View renewClearView;
    private View backView;
    private View confirmView;
    private View forgetPasswdView;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run.
     */
    public ChangeActivity_ViewBinding(ChangeActivity changeActivity) {
        this(changeActivity,changeActivity.getWindow().getDecorView());
    }

    public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
        this.target=target;

        View view;

        // Each clear button is both a field and a click target, so one lookup serves both, and the
        // description names both for the failure message.
        view=Utils.findRequiredView(source,R.id.changepasswd_rlOldClear,"field 'changepasswdRlOldClear' and method 'onOldClearClick'");
        target.changepasswdRlOldClear = Utils.castView(view,R.id.changepasswd_rlOldClear,"field 'changepasswdRlOldClear'",RelativeLayout.class);
        oldClearView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOldClearClick();
            }
        });
        target.changepasswdEtOld = Utils.findRequiredViewAsType(source,R.id.changepasswd_etOld,"field 'changepasswdEtOld'",EditText.class);

        view=Utils.findRequiredView(source,R.id.changepasswd_rlNewClear,"field 'changepasswdRlNewClear' and method 'onNewClearClick'");
        target.changepasswdRlNewClear = Utils.castView(view,R.id.changepasswd_rlNewClear,"field 'changepasswdRlNewClear'",RelativeLayout.class);
        newClearView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewClearClick();
            }
        });
        target.changepasswdEtNew = Utils.findRequiredViewAsType(source,R.id.changepasswd_etNew,"field 'changepasswdEtNew'", EditText.class);

        view = Utils.findRequiredView(source,R.id.changepasswd_rlRenewClear,"field 'changepasswdRlRenewClear' and method 'onRenewClearClick'");
        target.changepasswdRlRenewClear = Utils.castView(view, R.id.changepasswd_rlRenewClear, "field 'changepasswdRlRenewClear'", RelativeLayout.class);
        renewClearView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRenewClearClick();
            }
        });
        target.changepasswdEtRenew = Utils.findRequiredViewAsType(source, R.id.changepasswd_etRenew, "field 'changepasswdEtRenew'", EditText.class);

        // Back, confirm and forgot-password have no field on the target, so only the listener is
        // set and the view kept for unbind.
        view = Utils.findRequiredView(source,R.id.changepasswd_rlBack,"method 'onBackClick'");
        backView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.changepasswd_rlConfirm,"method 'onConfirmClick'");
        confirmView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.changepasswd_rlForgetPasswd,"method 'onForgetPasswdClick'");
        forgetPasswdView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgetPasswdClick();
            }
        });

    }

    @Override
    public void unbind() {
        cn.galberex.module.login.ChangeActivity target = this.target;
        // The first call nulls target, so a second unbind throws.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Target fields are cleared first. Then each kept view loses its listener, which captures
        // target, before its reference is dropped.
        target.changepasswdRlOldClear=null;
        target.changepasswdEtOld=null;

        target.changepasswdRlNewClear=null;
        target.changepasswdEtNew=null;

        target.changepasswdRlRenewClear=null;
        target.changepasswdEtRenew=null;

        // Clear Event
        oldClearView.setOnClickListener(null);
        oldClearView=null;

        newClearView.setOnClickListener(null);
        newClearView=null;

        renewClearView.setOnClickListener(null);
        renewClearView=null;

        backView.setOnClickListener(null);
        backView=null;

        confirmView.setOnClickListener(null);
        confirmView=null;

        forgetPasswdView.setOnClickListener(null);
        forgetPasswdView=null;
    }
}
