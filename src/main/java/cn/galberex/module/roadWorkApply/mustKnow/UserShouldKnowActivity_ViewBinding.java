/*
 * Connects UserShouldKnowActivity to its layout. It binds the remaining-time text and tick image,
 * and attaches debounced handlers to the back and select areas. unbind nulls the fields and
 * removes both listeners, and throws if called a second time.
 */
package cn.galberex.module.roadWorkApply.mustKnow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class UserShouldKnowActivity_ViewBinding implements Unbinder {
    private UserShouldKnowActivity target;

    /**
     * Held only so unbind can remove their click listeners; the activity has no fields for these
     * views.
     */
    private View backView;
    private View selectView;

    /**
     * Uses the decor view as the lookup root, so it must run after setContentView.
     */
    public UserShouldKnowActivity_ViewBinding(UserShouldKnowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserShouldKnowActivity_ViewBinding(final UserShouldKnowActivity target, View source) {
        this.target = target;

        View view;
        target.userShouldKnow_tvRemainTime = Utils.findRequiredViewAsType(source, R.id.userShouldKnow_tvRemainTime, "field 'userShouldKnow_tvRemainTime'", TextView.class);
        target.userShouldKnow_rlSelectPic = Utils.findRequiredViewAsType(source, R.id.userShouldKnow_rlSelectPic, "field 'userShouldKnow_rlSelectPic'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.userShouldKnow_rlBack, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.userShouldKnow_rlSelect, "method 'onSelectClick'");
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
        UserShouldKnowActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userShouldKnow_tvRemainTime = null;
        target.userShouldKnow_rlSelectPic = null;

        backView.setOnClickListener(null);
        backView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
