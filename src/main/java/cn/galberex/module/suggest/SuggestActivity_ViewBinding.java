/*
 * Connects SuggestActivity to its layout. The constructor looks up the content field and three
 * clickable views under source and sends each click to its handler. unbind reverses this. The
 * one-argument form uses the activity's decor view as source, so the layout must already be set.
 * unbind works once; a second call throws.
 */
package cn.galberex.module.suggest;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class SuggestActivity_ViewBinding implements Unbinder {
    private SuggestActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View view2131232865;
    private View view2131232866;
    private View view2131232864;

    public SuggestActivity_ViewBinding(SuggestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing from source or is not an EditText, so a layout change
        // fails at bind time.
        target.suggest_etContent = Utils.findRequiredViewAsType(source, R.id.suggest_etContent, "field 'suggest_etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.suggest_rlBack, "method 'onBackClick'");
        view2131232865 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_rlSure, "method 'onSureClick'");
        view2131232866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSureClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_history, "method 'onHistoryClicked'");
        view2131232864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestActivity target = this.target;
        if (target == null) {
            // target is cleared just below, so a second unbind always ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.suggest_etContent = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // classes.
        view2131232865.setOnClickListener(null);
        view2131232865 = null;
        view2131232866.setOnClickListener(null);
        view2131232866 = null;
        view2131232864.setOnClickListener(null);
        view2131232864 = null;
    }
}
