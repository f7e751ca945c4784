/*
 * Binds AttachmentTwoActivity's views and click handlers by resource id, and undoes that binding
 * on unbind. The constructor looks up each required view under the given root and stores six of
 * them in the activity's fields. It attaches debouncing click listeners that call seven activity
 * methods; the take-photo, album and cancel views get only a listener. Each view with a listener
 * is also kept in a private field so unbind can remove it. unbind may run once, and a second call
 * throws.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private AttachmentTwoActivity target;

    /**
     * Keeps the view so unbind can remove its click listener; the other view fields below serve
     * the same purpose for their own views.
     */
    private View view7f080648;

    private View view7f0800d9;

    private View view7f0801e3;

    private View view7f0801fe;

    private View view7f0801e4;

    private View view7f0801e1;

    private View view7f0801e2;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set when this runs.
     */
    public AttachmentTwoActivity_ViewBinding(AttachmentTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws an exception whose message names the field or
     * method, rather than leaving a null field behind.
     */
    public AttachmentTwoActivity_ViewBinding(final AttachmentTwoActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the error message when the view is absent.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
        view7f080648 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick
        // double tap calls onNavBackClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavBackClicked();
            }
        });
        // Views without a click handler are found and cast to their type in a single step.
        target.attachmentTwoNum2 = Utils.findRequiredViewAsType(source, R.id.attachment_two_num_2, "field 'attachmentTwoNum2'", TextView.class);
        target.attachmentTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_two_RecyclerView, "field 'attachmentTwoRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.RoadWorkApply_two_next, "field 'RoadWorkApplyTwoNext' and method 'onRoadWorkApplyTwoNextClicked'");
        target.RoadWorkApplyTwoNext = Utils.castView(view, R.id.RoadWorkApply_two_next, "field 'RoadWorkApplyTwoNext'", RelativeLayout.class);
        view7f0800d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRoadWorkApplyTwoNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.attachmentTwo_rlChoosePicBlock, "field 'attachmentTwo_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
        target.attachmentTwo_rlChoosePicBlock = Utils.castView(view, R.id.attachmentTwo_rlChoosePicBlock, "field 'attachmentTwo_rlChoosePicBlock'", RelativeLayout.class);
        view7f0801e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePicBlockClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.attachment_two_rlAddPic, "field 'attachment_two_rlAddPic' and method 'onAddPicClick'");
        target.attachment_two_rlAddPic = Utils.castView(view, R.id.attachment_two_rlAddPic, "field 'attachment_two_rlAddPic'", RelativeLayout.class);
        view7f0801fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddPicClick();
            }
        });
        // This view gets only a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.attachmentTwo_rlTakePhoto, "method 'onTakePhotoClick'");
        view7f0801e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.attachmentTwo_rlAlbum, "method 'onAlbumClick'");
        view7f0801e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlbumClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.attachmentTwo_rlCancel, "method 'onCancelClick'");
        view7f0801e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        AttachmentTwoActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later call trips the guard above.
        this.target = null;

        // Drops the activity's references to the bound views.
        target.navBack = null;
        target.attachmentTwoNum2 = null;
        target.attachmentTwoRecyclerView = null;
        target.RoadWorkApplyTwoNext = null;
        target.attachmentTwo_rlChoosePicBlock = null;
        target.attachment_two_rlAddPic = null;

        // Each listener refers to the activity, so removing it breaks the link from the view back
        // to the activity.
        view7f080648.setOnClickListener(null);
        view7f080648 = null;
        view7f0800d9.setOnClickListener(null);
        view7f0800d9 = null;
        view7f0801e3.setOnClickListener(null);
        view7f0801e3 = null;
        view7f0801fe.setOnClickListener(null);
        view7f0801fe = null;
        view7f0801e4.setOnClickListener(null);
        view7f0801e4 = null;
        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
        view7f0801e2.setOnClickListener(null);
        view7f0801e2 = null;
    }
}
