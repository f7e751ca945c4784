/*
 * Connects AccidentReasonActivity to its views. The one-argument constructor uses the window's
 * decor view as the root, the lookup fills the recycler view field and wires the back button to
 * onBackClick, and unbind undoes both.
 */
package cn.galberex.module.dealAccident.choosetype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AccidentReasonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private AccidentReasonActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View view7f080167;

    public AccidentReasonActivity_ViewBinding(AccidentReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccidentReasonActivity_ViewBinding(final AccidentReasonActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing from the layout, and the message
        // names the field or method.
        target.accidentReason_recyclerView = Utils.findRequiredViewAsType(source, R.id.accidentReason_recyclerView, "field 'accidentReason_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.accidentReason_rlBack, "method 'onBackClick'");
        view7f080167 = view;
        // The debouncing listener ignores clicks that follow too closely, so a double tap runs
        // onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccidentReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accidentReason_recyclerView = null;

        view7f080167.setOnClickListener(null);
        view7f080167 = null;
    }
}
