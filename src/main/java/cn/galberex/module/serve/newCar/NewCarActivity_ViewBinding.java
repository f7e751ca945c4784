/*
 * Connects NewCarActivity's annotated fields and click handlers to its layout, and undoes both on
 * unbind. The constructor looks up four views by id into the activity's fields. It wires two
 * clickable views to onBackClick and onCancelClick through debouncing listeners and keeps those
 * views so unbind can detach them. unbind may run once; it clears the target and every stored
 * reference.
 */
package cn.galberex.module.serve.newCar;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class NewCarActivity_ViewBinding implements Unbinder {

    private NewCarActivity target;

    private View view7f080657;

    private View view7f080658;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public NewCarActivity_ViewBinding(NewCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCarActivity_ViewBinding(final NewCarActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is absent or the
        // view has another type.
        target.newCar_pb = Utils.findRequiredViewAsType(source, R.id.newCar_pb, "field 'newCar_pb'", ProgressBar.class);
        target.newCar_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newCar_nestRefreshLayout, "field 'newCar_nestRefreshLayout'", NestRefreshLayout.class);
        target.newCar_wv = Utils.findRequiredViewAsType(source, R.id.newCar_wv, "field 'newCar_wv'", WebView.class);
        target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.newCar_rlBack, "method 'onBackClick'");
        view7f080657 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // cannot reach onBackClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.newCar_rlCancel, "method 'onCancelClick'");
        view7f080658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewCarActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newCar_pb = null;
        target.newCar_nestRefreshLayout = null;
        target.newCar_wv = null;
        target.public_llWrongNetwork = null;

        // Removing the listeners stops these views from reaching the activity through the
        // anonymous classes.
        view7f080657.setOnClickListener(null);
        view7f080657 = null;
        view7f080658.setOnClickListener(null);
        view7f080658 = null;
    }
}
