/*
 * Binds the block and title views of one CarWayInfoAdapter row into its holder's fields, and
 * clears them again on unbind. The row's own view is the lookup root, and a missing id or wrong
 * view type throws at bind time, naming the field. unbind can run once only; a second call throws
 * because target is already null.
 */
package cn.galberex.module.roadStateReport.shigu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class CarWayInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarWayInfoAdapter.MyViewHolder target;

  public CarWayInfoAdapter$MyViewHolder_ViewBinding(CarWayInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.item_carWayInfo_rlBlock = Utils.findRequiredViewAsType(source, R.id.item_carWayInfo_rlBlock, "field 'item_carWayInfo_rlBlock'", RelativeLayout.class);
    target.item_carWayInfo_tvTitle = Utils.findRequiredViewAsType(source, R.id.item_carWayInfo_tvTitle, "field 'item_carWayInfo_tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CarWayInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_carWayInfo_rlBlock = null;
    target.item_carWayInfo_tvTitle = null;
  }
}
