/*
 * Finds each bound view of an AttachmentEditThreeActivity under a root view, stores it in the
 * matching activity field and attaches click listeners that call the activity's handler methods.
 * Every lookup is required, so the constructor fails if the layout lacks an id or holds a view of
 * another type. Each view with a listener is also kept in a private field here so that unbind()
 * can detach it, and unbind() may run once; a second call throws.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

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
 * Binds the @BindView fields and @OnClick methods of AttachmentEditThreeActivity; unbind() releases them.
 */
public class AttachmentEditThreeActivity_ViewBinding implements Unbinder {
  private AttachmentEditThreeActivity target;

  /**
   * Holds the RoadWorkApply_three_next view so unbind() can clear its listener; each View field
   * below plays the same role for one other click handler.
   */
  private View view7f0800d5;

  private View view7f08021c;

  private View view7f080648;

  private View view7f0801db;

  private View view7f0801df;

  private View view7f0801e0;

  private View view7f08021d;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content, and the window must already exist.
   */
  public AttachmentEditThreeActivity_ViewBinding(AttachmentEditThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentEditThreeActivity_ViewBinding(final AttachmentEditThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not an EditText, so a layout change fails at bind time rather than
    // later with a null field.
    target.RoadWorkApplyThreeNote = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_three_note, "field 'RoadWorkApplyThreeNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_three_next, "field 'RoadWorkApplyThreeNext' and method 'onRoadWorkApplyThreeNextClicked'");
    target.RoadWorkApplyThreeNext = Utils.castView(view, R.id.RoadWorkApply_three_next, "field 'RoadWorkApplyThreeNext'", RelativeLayout.class);
    view7f0800d5 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, until the
    // view's posted re-enable runs, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyThreeNextClicked();
      }
    });
    target.RoadWorkApply_three_tvButton = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_three_tvButton, "field 'RoadWorkApply_three_tvButton'", TextView.class);
    target.attachmentThreeNum2 = Utils.findRequiredViewAsType(source, R.id.attachment_three_num_2, "field 'attachmentThreeNum2'", TextView.class);
    target.attachmentThreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_three_RecyclerView, "field 'attachmentThreeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.attachment_three_rlAddPic, "field 'attachment_three_rlAddPic' and method 'onAddPicClick'");
    target.attachment_three_rlAddPic = Utils.castView(view, R.id.attachment_three_rlAddPic, "field 'attachment_three_rlAddPic'", RelativeLayout.class);
    view7f08021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the others take no argument.
        target.onNavBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentThree_rlChoosePicBlock, "field 'attachmentThree_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
    target.attachmentThree_rlChoosePicBlock = Utils.castView(view, R.id.attachmentThree_rlChoosePicBlock, "field 'attachmentThree_rlChoosePicBlock'", RelativeLayout.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePicBlockClick();
      }
    });
    // The take-photo, album and cancel views get a listener but no activity field, so the activity
    // reacts to them without holding the views; only these private fields keep them for unbind().
    view = Utils.findRequiredView(source, R.id.attachmentThreeTakePhoto_tv, "method 'onTakePhotoClick'");
    view7f0801df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentThreeAlbum_tv, "method 'onAlbumClick'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentThreeCancel_tv, "method 'onCancelClick'");
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second unbind() throw instead of failing on
    // the already-cleared view fields.
    AttachmentEditThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code that reads them
    // after unbind() gets null.
    target.RoadWorkApplyThreeNote = null;
    target.RoadWorkApplyThreeNext = null;
    target.RoadWorkApply_three_tvButton = null;
    target.attachmentThreeNum2 = null;
    target.attachmentThreeRecyclerView = null;
    target.attachment_three_rlAddPic = null;
    target.navBack = null;
    target.attachmentThree_rlChoosePicBlock = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity before the field is cleared.
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
  }
}
