/*
 * Fills the two view fields of an attachment row holder from its row view, and clears them again
 * on unbind. Both lookups throw if the row layout lacks the id or the view has a different class.
 * A second unbind throws instead of clearing twice.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.MyViewHolder target;

  @UiThread
  public AttachmentAdapter$MyViewHolder_ViewBinding(AttachmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.adapterAttachment_ivPic = Utils.findRequiredViewAsType(source, R.id.adapterAttachment_ivPic, "field 'adapterAttachment_ivPic'", ImageView.class);
    target.adapterAttachment_rlDelete = Utils.findRequiredViewAsType(source, R.id.adapterAttachment_rlDelete, "field 'adapterAttachment_rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used up before the fields are cleared.
    this.target = null;

    target.adapterAttachment_ivPic = null;
    target.adapterAttachment_rlDelete = null;
  }
}
