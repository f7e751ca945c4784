/*
 * Looks up the four text views of one correction-record detail row by id and stores them in an
 * IllegalCorrectDetailsAdapter.MyViewHolder. unbind sets them and the target to null, and a second
 * unbind throws IllegalStateException.
 */
package cn.galberex.module.illegalCorrect.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalCorrectDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalCorrectDetailsAdapter.MyViewHolder target;

  @UiThread
  public IllegalCorrectDetailsAdapter$MyViewHolder_ViewBinding(IllegalCorrectDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from source or the view is not a TextView,
    // and the error names the field.
    target.illegalCorrectDetailsCarNO = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_carNO, "field 'illegalCorrectDetailsCarNO'", TextView.class);
    target.illegalCorrectDetailsPhone = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_phone, "field 'illegalCorrectDetailsPhone'", TextView.class);
    target.illegalCorrectDetailsTime = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_time, "field 'illegalCorrectDetailsTime'", TextView.class);
    target.illegalCorrectDetailsAddress = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_address, "field 'illegalCorrectDetailsAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalCorrectDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    target.illegalCorrectDetailsCarNO = null;
    target.illegalCorrectDetailsPhone = null;
    target.illegalCorrectDetailsTime = null;
    target.illegalCorrectDetailsAddress = null;
  }
}
