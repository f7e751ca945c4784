/*
 * Connects ApplySubmitActivity's view fields and click handlers to views found by id in a given
 * root view, and detaches them again on unbind. The constructor looks up each required view,
 * stores it on the activity, and keeps its own reference to every clickable view. Each clickable
 * view gets a debouncing listener that forwards to the matching activity method. unbind may run
 * once after construction; it clears the activity fields and removes every listener through those
 * kept references.
 */
package cn.galberex.module.illegalOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ApplySubmitActivity_ViewBinding implements Unbinder {
    private ApplySubmitActivity target;

    private View view2131231102;
    private View view2131231857;
    private View view2131231807;
    private View view2131231095;

    /**
     * With only the activity given, the lookups search its window's decor view, so the activity's
     * layout must already be set.
     */
    public ApplySubmitActivity_ViewBinding(ApplySubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplySubmitActivity_ViewBinding(final ApplySubmitActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onRLNavBackClicked'");
        target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRLNavBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_rlCodeCancel, "field 'apply_rlCodeCancel' and method 'onCodeCancelClick'");
        target.apply_rlCodeCancel = Utils.castView(view, R.id.apply_rlCodeCancel, "field 'apply_rlCodeCancel'", RelativeLayout.class);
        view2131231857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCodeCancelClick();
            }
        });
        // The text field gets a field only and no click listener, so no view reference is kept for
        // it.
        target.applySubmitET = Utils.findRequiredViewAsType(source, R.id.apply_submit_ET, "field 'applySubmitET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apply_submit_BT, "field 'applySubmitBT' and method 'onApplySubmitBTClicked'");
        target.applySubmitBT = Utils.castView(view, R.id.apply_submit_BT, "field 'applySubmitBT'", RelativeLayout.class);
        view2131231807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplySubmitBTClicked();
            }
        });
        // The history view is bound only to its click method, so no activity field is set for it.
        // Its reference is kept solely so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.apply_submit_history, "method 'onApplySubmitHistoryClicked'");
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplySubmitHistoryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplySubmitActivity target = this.target;
        // The first call nulls target, so a second unbind fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RLNavBack = null;
        target.apply_rlCodeCancel = null;
        target.applySubmitET = null;
        target.applySubmitBT = null;

        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231857.setOnClickListener(null);
        view2131231857 = null;
        view2131231807.setOnClickListener(null);
        view2131231807 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
    }
}
