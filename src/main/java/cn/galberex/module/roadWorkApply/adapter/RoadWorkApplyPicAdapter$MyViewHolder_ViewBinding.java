/*
 * Binds the view with id adapterRWAP_ivPic from a row view into the ImageView field of a
 * RoadWorkApplyPicAdapter.MyViewHolder, and sets that field back to null on unbind.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadWorkApplyPicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RoadWorkApplyPicAdapter.MyViewHolder target;

  public RoadWorkApplyPicAdapter$MyViewHolder_ViewBinding(RoadWorkApplyPicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.adapterRWAP_ivPic = Utils.findRequiredViewAsType(source, R.id.adapterRWAP_ivPic, "field 'adapterRWAP_ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoadWorkApplyPicAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterRWAP_ivPic = null;
  }
}
