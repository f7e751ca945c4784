/*
 * Connects DiscoverActivity's cancel view to its onCancelClick handler, and undoes that link on
 * unbind. The one-argument constructor binds against the activity window's decor view. The
 * two-argument one looks up the required view, keeps it for unbind, and installs a debouncing
 * click listener that forwards to the handler.
 */
package cn.galberex.module.main.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DiscoverActivity_ViewBinding implements Unbinder {
    private DiscoverActivity target;

    private View rlCancelView;

    public DiscoverActivity_ViewBinding(DiscoverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverActivity_ViewBinding(final DiscoverActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.discover_rlCancel, "method 'onCancelClick'");
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails fast, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
    }
}
