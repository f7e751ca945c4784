/*
 * Links SecondHandCarActivity's view fields and its back and cancel handlers to the inflated
 * layout, and releases them on unbind. The constructor fills four fields by id. It then attaches
 * debouncing click listeners that call onBackClick and onCancelClick, and stores both clickable
 * views for later detachment. unbind is one-shot: it nulls the target, the four fields and the
 * stored views.
 */
package cn.galberex.module.serve.secondHandCar;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class SecondHandCarActivity_ViewBinding implements Unbinder {

    private SecondHandCarActivity target;

    private View view7f080816;

    private View view7f080817;

    /**
     * Binds against the window's decor view, which holds the layout only after setContentView.
     */
    public SecondHandCarActivity_ViewBinding(SecondHandCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecondHandCarActivity_ViewBinding(final SecondHandCarActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type raises an exception naming the field, so the layout
        // and the activity must stay in step.
        target.secondHandCar_pb = Utils.findRequiredViewAsType(source, R.id.secondHandCar_pb, "field 'secondHandCar_pb'", ProgressBar.class);
        target.secondHandCar_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.secondHandCar_nestRefreshLayout, "field 'secondHandCar_nestRefreshLayout'", NestRefreshLayout.class);
        target.secondHandCar_wv = Utils.findRequiredViewAsType(source, R.id.secondHandCar_wv, "field 'secondHandCar_wv'", WebView.class);
        target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.secondHandCar_rlBack, "method 'onBackClick'");
        view7f080816 = view;
        // Debouncing keeps rapid repeat taps from reaching the handler more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.secondHandCar_rlCancel, "method 'onCancelClick'");
        view7f080817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecondHandCarActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.secondHandCar_pb = null;
        target.secondHandCar_nestRefreshLayout = null;
        target.secondHandCar_wv = null;
        target.public_llWrongNetwork = null;

        // Detaching the listeners drops the references from these views back to the activity.
        view7f080816.setOnClickListener(null);
        view7f080816 = null;
        view7f080817.setOnClickListener(null);
        view7f080817 = null;
    }
}
