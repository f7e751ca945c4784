/*
 * Connects AttachmentEditFourActivity's layout to its fields and click handlers. The constructor
 * finds each required view by id and casts it into the activity's field. Clickable views also get
 * a debouncing listener that forwards to the matching activity method, and each of these views is
 * kept in a view7f… field so unbind can detach it. unbind nulls every field set here, removes
 * every listener, and may run only once.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentEditFourActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also reads it as the flag that the bindings are already
   * cleared.
   */
  private AttachmentEditFourActivity target;

  /**
   * Each view7f… field keeps a view that received a click listener so unbind can remove it;
   * view7f0801da, view7f0801d7 and view7f0801d8 are held only here, as the activity has no field
   * for them.
   */
  private View view7f080648;

  private View view7f0801f7;

  private View view7f0801f2;

  private View view7f0800ce;

  private View view7f0801f6;

  private View view7f0801d9;

  private View view7f0801da;

  private View view7f0801d7;

  private View view7f0801d8;

  /**
   * Binds against the window's decor view, so lookups search the whole content set by
   * setContentView; it must run after the layout is inflated or the required lookups fail.
   */
  public AttachmentEditFourActivity_ViewBinding(AttachmentEditFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentEditFourActivity_ViewBinding(final AttachmentEditFourActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error; castView throws when the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // posted reset runs on the main thread, so a double tap does not call onNavBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they are only nulled in unbind
    // and not tracked in a view7f… field.
    target.attachmentFourYesIcon = Utils.findRequiredViewAsType(source, R.id.attachment_four_yes_icon, "field 'attachmentFourYesIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attachment_four_yes, "field 'attachmentFourYes' and method 'onAttachmentFourYesClicked'");
    target.attachmentFourYes = Utils.castView(view, R.id.attachment_four_yes, "field 'attachmentFourYes'", LinearLayout.class);
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentFourYesClicked();
      }
    });
    target.attachmentFourNoIcon = Utils.findRequiredViewAsType(source, R.id.attachment_four_no_icon, "field 'attachmentFourNoIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attachment_four_no, "field 'attachmentFourNo' and method 'onAttachmentFourNoClicked'");
    target.attachmentFourNo = Utils.castView(view, R.id.attachment_four_no, "field 'attachmentFourNo'", LinearLayout.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentFourNoClicked();
      }
    });
    target.attachmentFourNum2 = Utils.findRequiredViewAsType(source, R.id.attachment_four_num_2, "field 'attachmentFourNum2'", TextView.class);
    target.attachmentFourRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_four_RecyclerView, "field 'attachmentFourRecyclerView'", RecyclerView.class);
    target.attachmentFourPhotoCase = Utils.findRequiredViewAsType(source, R.id.attachment_four_photo_case, "field 'attachmentFourPhotoCase'", LinearLayout.class);
    // The next button is both stored in the activity and wired to onRoadWorkApplyFourNextClicked,
    // so it appears in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_four_next, "field 'RoadWorkApplyFourNext' and method 'onRoadWorkApplyFourNextClicked'");
    target.RoadWorkApplyFourNext = Utils.castView(view, R.id.RoadWorkApply_four_next, "field 'RoadWorkApplyFourNext'", RelativeLayout.class);
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyFourNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_four_rlAddPic, "field 'attachment_four_rlAddPic' and method 'onAddPicClick'");
    target.attachment_four_rlAddPic = Utils.castView(view, R.id.attachment_four_rlAddPic, "field 'attachment_four_rlAddPic'", RelativeLayout.class);
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPicClick();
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
    target.RoadWorkApply_four_tvButton = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_four_tvButton, "field 'RoadWorkApply_four_tvButton'", TextView.class);
    // Only the click handler is wired here and no activity field is set, so this view stays
    // reachable only through view7f0801da.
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
    AttachmentEditFourActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its views; any activity code that reads these fields
    // after unbind sees null.
    target.navBack = null;
    target.attachmentFourYesIcon = null;
    target.attachmentFourYes = null;
    target.attachmentFourNoIcon = null;
    target.attachmentFourNo = null;
    target.attachmentFourNum2 = null;
    target.attachmentFourRecyclerView = null;
    target.attachmentFourPhotoCase = null;
    target.RoadWorkApplyFourNext = null;
    target.attachment_four_rlAddPic = null;
    target.attachmentFour_rlChoosePicBlock = null;
    target.RoadWorkApply_four_tvButton = null;

    // Each anonymous listener captures the final target, so leaving it on a view would keep the
    // activity reachable through that view.
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
