/*
 * Binds AccidentTypeActivity to its layout. The views are found under the decor view by default,
 * the recycler view field is assigned, the back button is routed to onBackClick, and unbind
 * releases them.
 */
package cn.galberex.module.dealAccident.choosetype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AccidentTypeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a repeated unbind throws IllegalStateException.
     */
    private AccidentTypeActivity target;

    /**
     * Held so that unbind can detach the click listener.
     */
    private View view7f080169;

    public AccidentTypeActivity_ViewBinding(AccidentTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccidentTypeActivity_ViewBinding(final AccidentTypeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception naming the field or method when the id is
        // absent.
        target.accidentType_recyclerView = Utils.findRequiredViewAsType(source, R.id.accidentType_recyclerView, "field 'accidentType_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.accidentType_rlBack, "method 'onBackClick'");
        view7f080169 = view;
        // The debouncing listener suppresses rapid repeat clicks, so onBackClick runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccidentTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accidentType_recyclerView = null;

        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
