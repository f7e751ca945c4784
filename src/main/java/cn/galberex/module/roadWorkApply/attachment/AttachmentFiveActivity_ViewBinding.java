/*
 * Looks up the activity's views by id, stores them in its fields and wires click listeners to its
 * handler methods. Each clicked view is also kept in a field here so unbind can detach its
 * listener later. All lookups are required ones, so a layout missing any of these ids throws
 * during construction instead of leaving a null field. Each listener is a
 * DebouncingOnClickListener, which drops a second tap that arrives while a click is still being
 * dispatched. unbind may run only once per binder.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentFiveActivity_ViewBinding implements Unbinder {
  private AttachmentFiveActivity target;

  private View view7f080648;

  private View view7f0801ef;

  private View view7f0801ea;

  private View view7f0800cd;

  private View view7f0801d9;

  private View view7f0801ee;

  private View view7f0801da;

  private View view7f0801d7;

  private View view7f0801d8;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view has
   * to be set before this constructor runs.
   */
  public AttachmentFiveActivity_ViewBinding(AttachmentFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentFiveActivity_ViewBinding(final AttachmentFiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    // castView checks the found view against RelativeLayout and throws if the layout declares a
    // different type under this id.
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    // The yes and no icon views are only looked up and cast; they get no listener and therefore no
    // field of their own here.
    target.attachmentFiveYesIcon = Utils.findRequiredViewAsType(source, R.id.attachment_five_yes_icon, "field 'attachmentFiveYesIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attachment_five_yes, "field 'attachmentFiveYes' and method 'onAttachmentFiveYesClicked'");
    target.attachmentFiveYes = Utils.castView(view, R.id.attachment_five_yes, "field 'attachmentFiveYes'", LinearLayout.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentFiveYesClicked();
      }
    });
    target.attachmentFiveNoIcon = Utils.findRequiredViewAsType(source, R.id.attachment_five_no_icon, "field 'attachmentFiveNoIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attachment_five_no, "field 'attachmentFiveNo' and method 'onAttachmentFiveNoClicked'");
    target.attachmentFiveNo = Utils.castView(view, R.id.attachment_five_no, "field 'attachmentFiveNo'", LinearLayout.class);
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentFiveNoClicked();
      }
    });
    // The counter text, recycler list and photo container are plain field bindings with no click
    // handling.
    target.attachmentFiveNum2 = Utils.findRequiredViewAsType(source, R.id.attachment_five_num_2, "field 'attachmentFiveNum2'", TextView.class);
    target.attachmentFiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_five_RecyclerView, "field 'attachmentFiveRecyclerView'", RecyclerView.class);
    target.attachmentFivePhotoCase = Utils.findRequiredViewAsType(source, R.id.attachment_five_photo_case, "field 'attachmentFivePhotoCase'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_five_next, "field 'RoadWorkApplyFiveNext' and method 'onRoadWorkApplyFiveNextClicked'");
    target.RoadWorkApplyFiveNext = Utils.castView(view, R.id.RoadWorkApply_five_next, "field 'RoadWorkApplyFiveNext'", RelativeLayout.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyFiveNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlChoosePicBlock, "field 'attachmentFour_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
    target.attachmentFour_rlChoosePicBlock = Utils.castView(view, R.id.attachmentFour_rlChoosePicBlock, "field 'attachmentFour_rlChoosePicBlock'", RelativeLayout.class);
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePicBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_five_rlAddPic, "field 'attachment_five_rlAddPic' and method 'onAddPicClick'");
    target.attachment_five_rlAddPic = Utils.castView(view, R.id.attachment_five_rlAddPic, "field 'attachment_five_rlAddPic'", RelativeLayout.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPicClick();
      }
    });
    // The take-photo, album and cancel views have no matching activity field; the binder keeps
    // them only in its own fields so their listeners can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlTakePhoto, "method 'onTakePhotoClick'");
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlAlbum, "method 'onAlbumClick'");
    view7f0801d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlCancel, "method 'onCancelClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentFiveActivity target = this.target;
    // Clearing target first means a second unbind call fails fast with this exception instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from touching views after unbind; any handler that
    // reads these fields later sees null.
    target.navBack = null;
    target.attachmentFiveYesIcon = null;
    target.attachmentFiveYes = null;
    target.attachmentFiveNoIcon = null;
    target.attachmentFiveNo = null;
    target.attachmentFiveNum2 = null;
    target.attachmentFiveRecyclerView = null;
    target.attachmentFivePhotoCase = null;
    target.RoadWorkApplyFiveNext = null;
    target.attachmentFour_rlChoosePicBlock = null;
    target.attachment_five_rlAddPic = null;

    // Each listener captures the final target from the constructor, so removing it stops a view
    // that outlives the binding from keeping the activity reachable.
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
