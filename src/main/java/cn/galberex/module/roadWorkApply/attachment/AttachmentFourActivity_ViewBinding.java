/*
 * Binds the views of AttachmentFourActivity's layout to the activity's fields and routes taps on
 * nine of them to the activity's handler methods. The constructor looks up each id under a root
 * view and casts the views kept as fields to their declared types. It keeps each clickable view in
 * a private field and gives it a DebouncingOnClickListener that calls the matching handler on the
 * final target. unbind undoes this by clearing the activity's fields and detaching every listener,
 * and it can succeed only once, because a second call finds target already null and throws.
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

public class AttachmentFourActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in and whose handlers are called; unbind sets it to
   * null, which also marks the bindings as cleared.
   */
  private AttachmentFourActivity target;

  /**
   * This field and the eight like it each keep one clickable view so that unbind can detach its
   * listener; views bound only as fields, such as the icons, the count text and the RecyclerView,
   * get no such field.
   */
  private View view2131232328;

  private View view2131231223;

  private View view2131231218;

  private View view2131230926;

  private View view2131231222;

  private View view2131231193;

  private View view2131231194;

  private View view2131231191;

  private View view2131231192;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or the required lookups below fail.
   */
  public AttachmentFourActivity_ViewBinding(AttachmentFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentFourActivity_ViewBinding(final AttachmentFourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view2131232328 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on back does not call
    // onNavBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; the icon view is only
    // stored and gets no click handler.
    target.attachmentFourYesIcon = Utils.findRequiredViewAsType(source, R.id.attachment_four_yes_icon, "field 'attachmentFourYesIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attachment_four_yes, "field 'attachmentFourYes' and method 'onAttachmentFourYesClicked'");
    target.attachmentFourYes = Utils.castView(view, R.id.attachment_four_yes, "field 'attachmentFourYes'", LinearLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentFourYesClicked();
      }
    });
    target.attachmentFourNoIcon = Utils.findRequiredViewAsType(source, R.id.attachment_four_no_icon, "field 'attachmentFourNoIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attachment_four_no, "field 'attachmentFourNo' and method 'onAttachmentFourNoClicked'");
    target.attachmentFourNo = Utils.castView(view, R.id.attachment_four_no, "field 'attachmentFourNo'", LinearLayout.class);
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentFourNoClicked();
      }
    });
    target.attachmentFourNum2 = Utils.findRequiredViewAsType(source, R.id.attachment_four_num_2, "field 'attachmentFourNum2'", TextView.class);
    target.attachmentFourRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_four_RecyclerView, "field 'attachmentFourRecyclerView'", RecyclerView.class);
    target.attachmentFourPhotoCase = Utils.findRequiredViewAsType(source, R.id.attachment_four_photo_case, "field 'attachmentFourPhotoCase'", LinearLayout.class);
    // The next button is bound both as a field and as a click target, so it appears in both
    // clearing lists in unbind.
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_four_next, "field 'RoadWorkApplyFourNext' and method 'onRoadWorkApplyFourNextClicked'");
    target.RoadWorkApplyFourNext = Utils.castView(view, R.id.RoadWorkApply_four_next, "field 'RoadWorkApplyFourNext'", RelativeLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyFourNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_four_rlAddPic, "field 'attachment_four_rlAddPic' and method 'onAddPicClick'");
    target.attachment_four_rlAddPic = Utils.castView(view, R.id.attachment_four_rlAddPic, "field 'attachment_four_rlAddPic'", RelativeLayout.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlChoosePicBlock, "field 'attachmentFour_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
    target.attachmentFour_rlChoosePicBlock = Utils.castView(view, R.id.attachmentFour_rlChoosePicBlock, "field 'attachmentFour_rlChoosePicBlock'", RelativeLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePicBlockClick();
      }
    });
    // The take-photo, album and cancel views are bound for clicks only, with no field on the
    // activity, so unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlTakePhoto, "method 'onTakePhotoClick'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlAlbum, "method 'onAlbumClick'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentFour_rlCancel, "method 'onCancelClick'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentFourActivity target = this.target;
    // Copying target into a local and nulling the field before any clearing means a repeated
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures the final target, so detaching the listeners keeps these
    // views from holding the activity through them after unbind.
    view2131232328.setOnClickListener(null);
    view2131232328 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
  }
}
