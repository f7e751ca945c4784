/*
 * Binds the report screen's views to the activity's fields by resource id and routes clicks on
 * four of them to the activity's single `onViewClicked`, which tells them apart by the view it
 * receives. The constructor sets the fields and listeners, and `unbind` must later undo them
 * exactly once. The note field, address text and list are bound without listeners. Only the
 * clickable views are kept here so their listeners can be removed.
 */
package cn.galberex.module.roadStateReport.shigu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class NewShiguActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. `unbind` clears it and uses that to refuse a second
     * call.
     */
    private NewShiguActivity target;

    /**
     * These are kept only so `unbind` can detach the click listeners that were attached in the
     * constructor.
     */
    private View shiguRlBackView;
    private View shiguReportView;
    private View shiguPhotoView;
    private View shiguAddrChangeView;

    @UiThread
    public NewShiguActivity_ViewBinding(NewShiguActivity target) {
        // Uses the window's decor view as the lookup root, so the ids are searched across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewShiguActivity_ViewBinding(final NewShiguActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout. The text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.shigu_rlBack, "field 'shiguRlBack' and method 'onViewClicked'");
        target.shiguRlBack = Utils.castView(view, R.id.shigu_rlBack, "field 'shiguRlBack'", RelativeLayout.class);
        shiguRlBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // `onViewClicked` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shigu_report, "field 'shiguReport' and method 'onViewClicked'");
        target.shiguReport = Utils.castView(view, R.id.shigu_report, "field 'shiguReport'", RelativeLayout.class);
        shiguReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shiguNoteEditText = Utils.findRequiredViewAsType(source, R.id.shigu_note_EditText, "field 'shiguNoteEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shigu_photo, "field 'shiguPhoto' and method 'onViewClicked'");
        target.shiguPhoto = Utils.castView(view, R.id.shigu_photo, "field 'shiguPhoto'", ImageView.class);
        shiguPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shiguAddr = Utils.findRequiredViewAsType(source, R.id.shigu_addr, "field 'shiguAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shigu_addr_change, "field 'shiguAddrChange' and method 'onViewClicked'");
        target.shiguAddrChange = Utils.castView(view, R.id.shigu_addr_change, "field 'shiguAddrChange'", RelativeLayout.class);
        shiguAddrChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shiguRecyclerView = Utils.findRequiredViewAsType(source, R.id.shigu_RecyclerView, "field 'shiguRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewShiguActivity target = this.target;
        // A second `unbind` throws instead of failing on the listener fields below, which are
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shiguRlBack = null;
        target.shiguReport = null;
        target.shiguNoteEditText = null;
        target.shiguPhoto = null;
        target.shiguAddr = null;
        target.shiguAddrChange = null;
        target.shiguRecyclerView = null;

        // Removing the listeners drops the anonymous classes that still hold the activity, even
        // after the view fields are cleared.
        shiguRlBackView.setOnClickListener(null);
        shiguRlBackView = null;
        shiguReportView.setOnClickListener(null);
        shiguReportView = null;
        shiguPhotoView.setOnClickListener(null);
        shiguPhotoView = null;
        shiguAddrChangeView.setOnClickListener(null);
        shiguAddrChangeView = null;
    }
}
