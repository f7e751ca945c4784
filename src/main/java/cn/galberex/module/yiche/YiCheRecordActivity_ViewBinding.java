/*
 * Connects YiCheRecordActivity to its layout: it looks up the three annotated views and the cancel
 * button under a root view, and routes cancel clicks to onCancelClick. unbind later clears those
 * fields and the click listener, and it may be called only once.
 */
package cn.galberex.module.yiche;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class YiCheRecordActivity_ViewBinding implements Unbinder {
    private YiCheRecordActivity target;

    private View rlCancelView;

    public YiCheRecordActivity_ViewBinding(YiCheRecordActivity target) {
        // Uses the window's decor view as the root, so all lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public YiCheRecordActivity_ViewBinding(final YiCheRecordActivity target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.yiCheRecord_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.yiCheRecord_nestRefreshLayout, "field 'yiCheRecord_nestRefreshLayout'", NestRefreshLayout.class);
        target.yiCheRecord_rlNoRecord = Utils.findRequiredViewAsType(source, R.id.yiCheRecord_rlNoRecord, "field 'yiCheRecord_rlNoRecord'", RelativeLayout.class);
        target.yiCheRecord_recyclerView = Utils.findRequiredViewAsType(source, R.id.yiCheRecord_recyclerView, "field 'yiCheRecord_recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.yiCheRecord_rlCancel, "method 'onCancelClick'");
        rlCancelView = view;
        // DebouncingOnClickListener drops a second click that arrives before the next frame, so
        // rapid taps call onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        YiCheRecordActivity target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yiCheRecord_nestRefreshLayout = null;
        target.yiCheRecord_rlNoRecord = null;
        target.yiCheRecord_recyclerView = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous listener.
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
    }
}
