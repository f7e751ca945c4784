/*
 * Connects AttachmentThreeActivity's layout to its fields and click handlers. The constructor
 * looks up each required view under the given root view and casts and stores the views the
 * activity keeps as fields. It then attaches debouncing click listeners that forward to the
 * activity's handler methods. Views that only carry a click handler are kept solely in this
 * object's own fields, so their listeners can be removed later. unbind() may run only once after
 * construction: it nulls the activity's view fields and detaches every listener, and a second call
 * throws.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Binds the @BindView fields and @OnClick methods of AttachmentThreeActivity; unbind() releases them.
 */
public class AttachmentThreeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, which is how a repeated
   * unbind is detected.
   */
  private AttachmentThreeActivity target;

  /**
   * Each of the seven View fields below holds a view that was given a click listener, so unbind()
   * can clear that listener and drop the reference.
   */
  private View view7f080648;

  private View view7f0800d5;

  private View view7f0801db;

  private View view7f08021c;

  private View view7f0801dc;

  private View view7f0801dd;

  private View view7f0801de;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public AttachmentThreeActivity_ViewBinding(AttachmentThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentThreeActivity_ViewBinding(final AttachmentThreeActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message if the id is missing under source;
    // castView likewise names the field if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view; the other handlers are called
        // with no argument.
        target.onNavBackClicked(p0);
      }
    });
    target.RoadWorkApplyThreeNote = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_three_note, "field 'RoadWorkApplyThreeNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_three_next, "field 'RoadWorkApplyThreeNext' and method 'onRoadWorkApplyThreeNextClicked'");
    target.RoadWorkApplyThreeNext = Utils.castView(view, R.id.RoadWorkApply_three_next, "field 'RoadWorkApplyThreeNext'", RelativeLayout.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyThreeNextClicked();
      }
    });
    target.attachmentThreeNum2 = Utils.findRequiredViewAsType(source, R.id.attachment_three_num_2, "field 'attachmentThreeNum2'", TextView.class);
    target.attachmentThreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_three_RecyclerView, "field 'attachmentThreeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.attachmentThree_rlChoosePicBlock, "field 'attachmentThree_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
    target.attachmentThree_rlChoosePicBlock = Utils.castView(view, R.id.attachmentThree_rlChoosePicBlock, "field 'attachmentThree_rlChoosePicBlock'", RelativeLayout.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePicBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_three_rlAddPic, "field 'attachment_three_rlAddPic' and method 'onAddPicClick'");
    target.attachment_three_rlAddPic = Utils.castView(view, R.id.attachment_three_rlAddPic, "field 'attachment_three_rlAddPic'", RelativeLayout.class);
    view7f08021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPicClick();
      }
    });
    // The take-photo, album and cancel views are bound for clicks only and have no field on the
    // activity, so this class alone holds them.
    view = Utils.findRequiredView(source, R.id.attachmentThree_rlTakePhoto, "method 'onTakePhotoClick'");
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentThree_rlAlbum, "method 'onAlbumClick'");
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentThree_rlCancel, "method 'onCancelClick'");
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentThreeActivity target = this.target;
    // Guards against a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.RoadWorkApplyThreeNote = null;
    target.RoadWorkApplyThreeNext = null;
    target.attachmentThreeNum2 = null;
    target.attachmentThreeRecyclerView = null;
    target.attachmentThree_rlChoosePicBlock = null;
    target.attachment_three_rlAddPic = null;

    // Removing the listeners drops each anonymous class's captured reference to the activity, so
    // the views no longer keep it reachable.
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
  }
}
