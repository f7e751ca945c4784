/*
 * Connects PromiseActivity to its layout. It finds the remaining-time text, the tick image and the
 * confirm button, and attaches debounced click listeners to the confirm, back and select areas.
 * unbind clears those fields and all three listeners and fails if called twice.
 */
package cn.galberex.module.roadWorkApply.mustKnow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class PromiseActivity_ViewBinding implements Unbinder {
    private PromiseActivity target;

    /**
     * The three clicked views are kept so unbind can remove their listeners; only promise_rlIKnow
     * is also a field of the activity.
     */
    private View backView;
    private View selectView;
    private View iKnowView;

    /**
     * Without an explicit source view, lookups start from the window's decor view, so the content
     * view must already be set.
     */
    public PromiseActivity_ViewBinding(PromiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PromiseActivity_ViewBinding(final PromiseActivity target, View source) {
        this.target = target;

        View view;
        target.promise_tvRemainTime = Utils.findRequiredViewAsType(source, R.id.promise_tvRemainTime, "field 'promise_tvRemainTime'", TextView.class);
        target.promise_rlSelectPic = Utils.findRequiredViewAsType(source, R.id.promise_rlSelectPic, "field 'promise_rlSelectPic'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.promise_rlIKnow, "field 'promise_rlIKnow' and method 'onIKnowClick'");
        target.promise_rlIKnow = Utils.castView(view, R.id.promise_rlIKnow, "field 'promise_rlIKnow'", RelativeLayout.class);
        iKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIKnowClick();
            }
        });
        // Back and select are looked up only to attach click handlers; the activity holds no field
        // for them.
        view = Utils.findRequiredView(source, R.id.promise_rlBack, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.promise_rlSelect, "method 'onSelectClick'");
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick();
            }
        });
    }

    @Override
    public void unbind() {
        PromiseActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promise_tvRemainTime = null;
        target.promise_rlSelectPic = null;
        target.promise_rlIKnow = null;

        iKnowView.setOnClickListener(null);
        iKnowView = null;
        backView.setOnClickListener(null);
        backView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
