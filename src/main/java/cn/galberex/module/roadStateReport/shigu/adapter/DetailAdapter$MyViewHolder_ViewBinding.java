/*
 * Binds the block and title views of one DetailAdapter row into its holder's fields, and clears
 * them again on unbind. Lookups start from the row's view and throw, naming the field, if an id is
 * missing or a view has the wrong type. A second unbind throws because target is already null.
 */
package cn.galberex.module.roadStateReport.shigu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.MyViewHolder target;

  public DetailAdapter$MyViewHolder_ViewBinding(DetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.item_detail_rlBlock = Utils.findRequiredViewAsType(source, R.id.item_detail_rlBlock, "field 'item_detail_rlBlock'", RelativeLayout.class);
    target.item_detail_tvTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_tvTitle, "field 'item_detail_tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_detail_rlBlock = null;
    target.item_detail_tvTitle = null;
  }
}
