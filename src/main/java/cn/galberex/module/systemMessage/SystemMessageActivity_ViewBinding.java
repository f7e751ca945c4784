/*
 * Binds SystemMessageActivity's four view fields and its back-button click handler, and undoes
 * both in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor finds each id under source and throws if a required view is missing or of the wrong
 * class.
 */
package cn.galberex.module.systemMessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SystemMessageActivity_ViewBinding implements Unbinder {

    private SystemMessageActivity target;
    /**
     * Kept so unbind can detach the click listener from the back view after the field itself is
     * cleared.
     */
    private View rlNavBackView;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onBackClick'");
        target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
        rlNavBackView = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
        target.systemMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.systemMessage_recycler_view, "field 'systemMessageRecyclerView'", SwipeMenuRecyclerView.class);
        target.systemMessageNo = Utils.findRequiredViewAsType(source, R.id.systemMessage_no, "field 'systemMessageNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RLNavBack = null;
        target.RLNav = null;
        target.systemMessageRecyclerView = null;
        target.systemMessageNo = null;

        // Removing the listener releases its reference to the activity held through target.
        rlNavBackView.setOnClickListener(null);
        rlNavBackView = null;
    }
}
