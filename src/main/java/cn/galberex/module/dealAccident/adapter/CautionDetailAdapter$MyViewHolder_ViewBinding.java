/*
 * Fills nine view fields of one caution-detail list row holder from that row's view, and clears
 * them again in unbind. It is reached from the holder's constructor through ButterKnife.bind. Each
 * lookup is a required, typed lookup that fails if the row layout lacks the id or the view has a
 * different class. No click listeners are attached, so unbind only has to null the fields. A
 * second unbind call throws.
 */
package cn.galberex.module.dealAccident.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class CautionDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind nulls it, and a later unbind detects that and throws.
   */
  private CautionDetailAdapter.MyViewHolder target;

  @UiThread
  public CautionDetailAdapter$MyViewHolder_ViewBinding(CautionDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the holder field in the error raised when the row layout lacks this id
    // or the view is not a TextView.
    target.itemCautionDetail_tvPhone = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_tvPhone, "field 'itemCautionDetail_tvPhone'", TextView.class);
    target.itemCautionDetail_tvName = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_tvName, "field 'itemCautionDetail_tvName'", TextView.class);
    target.itemCautionDetail_tvCarNum = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_tvCarNum, "field 'itemCautionDetail_tvCarNum'", TextView.class);
    target.itemCautionDetail_rlOtherSideTelNum = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_rlOtherSideTelNum, "field 'itemCautionDetail_rlOtherSideTelNum'", RelativeLayout.class);
    target.itemCautionDetail_tvOtherSideTelNum = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_tvOtherSideTelNum, "field 'itemCautionDetail_tvOtherSideTelNum'", TextView.class);
    target.itemCautionDetail_rlOtherSideName = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_rlOtherSideName, "field 'itemCautionDetail_rlOtherSideName'", RelativeLayout.class);
    target.itemCautionDetail_tvOtherSideName = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_tvOtherSideName, "field 'itemCautionDetail_tvOtherSideName'", TextView.class);
    target.itemCautionDetail_rlOtherSideCarNum = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_rlOtherSideCarNum, "field 'itemCautionDetail_rlOtherSideCarNum'", RelativeLayout.class);
    target.itemCautionDetail_tvOtherSideCarNum = Utils.findRequiredViewAsType(source, R.id.itemCautionDetail_tvOtherSideCarNum, "field 'itemCautionDetail_tvOtherSideCarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CautionDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call is stopped by the check above.
    this.target = null;

    target.itemCautionDetail_tvPhone = null;
    target.itemCautionDetail_tvName = null;
    target.itemCautionDetail_tvCarNum = null;
    target.itemCautionDetail_rlOtherSideTelNum = null;
    target.itemCautionDetail_tvOtherSideTelNum = null;
    target.itemCautionDetail_rlOtherSideName = null;
    target.itemCautionDetail_tvOtherSideName = null;
    target.itemCautionDetail_rlOtherSideCarNum = null;
    target.itemCautionDetail_tvOtherSideCarNum = null;
  }
}
