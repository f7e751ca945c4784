/*
 * Fills the four text fields of one details row holder from the views under the given row root,
 * and clears them again in unbind. Each lookup throws if its id is missing or the view is not a
 * TextView. The unbind method may run only once, because it clears the target before nulling the
 * fields.
 */
package cn.galberex.module.illegalReview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalReviewDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalReviewDetailsAdapter.MyViewHolder target;

  public IllegalReviewDetailsAdapter$MyViewHolder_ViewBinding(
      IllegalReviewDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.illegal_Review_details_carNumberType = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_carNumberType, "field 'illegal_Review_details_carNumberType'", TextView.class);
    target.illegal_Review_details_carNO = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_carNO, "field 'illegal_Review_details_carNO'", TextView.class);
    target.illegal_Review_details_time = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_time, "field 'illegal_Review_details_time'", TextView.class);
    target.illegal_Review_details_type = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_type, "field 'illegal_Review_details_type'", TextView.class);
  }

  @Override
  public void unbind() {
    IllegalReviewDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegal_Review_details_carNumberType = null;
    target.illegal_Review_details_carNO = null;
    target.illegal_Review_details_time = null;
    target.illegal_Review_details_type = null;
  }
}
