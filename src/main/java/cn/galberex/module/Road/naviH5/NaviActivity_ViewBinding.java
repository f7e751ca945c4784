/*
 * Binds NaviActivity's progress bar, web view and network-error layout from a root view, and wires
 * the back and cancel views to the activity's click handlers. Lookups throw if a view is missing,
 * so the constructor must run after the activity's layout is set. unbind clears the fields and
 * listeners exactly once and throws on a second call.
 */
package cn.galberex.module.Road.naviH5;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class NaviActivity_ViewBinding implements Unbinder {
    private NaviActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View view7f08078a;
    private View view7f08078b;

    @UiThread
    public NaviActivity_ViewBinding(NaviActivity target) {
        // The decor view is the window's root, so every view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NaviActivity_ViewBinding(final NaviActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.roadNav_pb = Utils.findRequiredViewAsType(source, R.id.roadNav_pb, "field 'roadNav_pb'", ProgressBar.class);
        target.roadNav_wv = Utils.findRequiredViewAsType(source, R.id.roadNav_wv, "field 'roadNav_wv'", WebView.class);
        target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.roadNav_rlBack, "method 'onBackClick'");
        view7f08078a = view;
        // Filters out repeated clicks arriving in quick succession, so onBackClick is not run
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.roadNav_rlCancel, "method 'onCancelClick'");
        view7f08078b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NaviActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roadNav_pb = null;
        target.roadNav_wv = null;
        target.public_llWrongNetwork = null;
        // Removing the listeners drops the anonymous classes' hold on the activity.
        view7f08078a.setOnClickListener(null);
        view7f08078a = null;
        view7f08078b.setOnClickListener(null);
        view7f08078b = null;
    }
}
