/*
 * Wires an AttachmentEditTwoActivity to its layout: the constructor looks up each view by id in a
 * source tree, stores seven of them into the activity's fields, and attaches click listeners that
 * forward taps to the activity's handler methods. Seven clicked views are also kept in this
 * object's own fields, so unbind can later detach their listeners. Every looked-up id must already
 * exist in the source tree, or the lookup throws. Unbind may run only once; it clears the
 * activity's fields and then removes each listener.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentEditTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AttachmentEditTwoActivity target;

  /**
   * Each view7f field holds a clickable view only so that unbind can later remove its listener.
   */
  private View view7f080648;

  private View view7f0800d9;

  private View view7f0801e3;

  private View view7f0801fe;

  private View view7f0801e4;

  private View view7f0801e1;

  private View view7f0801e2;

  public AttachmentEditTwoActivity_ViewBinding(AttachmentEditTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set on its window.
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentEditTwoActivity_ViewBinding(final AttachmentEditTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    // castView checks that the found view is a RelativeLayout before it is assigned to the
    // activity.
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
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
    target.RoadWorkApply_two_tvButton = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_two_tvButton, "field 'RoadWorkApply_two_tvButton'", TextView.class);
    // The take-photo, album and cancel views bind only a click method, so the activity gets no
    // field for them and this object alone holds them.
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
    AttachmentEditTwoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets below, so any later call fails the check above.
    this.target = null;

    target.navBack = null;
    target.attachmentTwoNum2 = null;
    target.attachmentTwoRecyclerView = null;
    target.RoadWorkApplyTwoNext = null;
    target.attachmentTwo_rlChoosePicBlock = null;
    target.attachment_two_rlAddPic = null;
    target.RoadWorkApply_two_tvButton = null;

    // Each listener captures the activity, so detaching it stops views that outlive the binding
    // from keeping the activity reachable.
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
