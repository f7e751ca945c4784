/*
 * Looks up the seven views of one editable illegal-correction row inside a row view and stores
 * them in the matching fields of an IllegalCorrectAdapter.MyViewHolder, then clears them again on
 * unbind. The constructor does every lookup at once, so the holder's fields are usable as soon as
 * it returns. unbind drops those references and the target, and may run only once for each
 * binding.
 */
package cn.galberex.module.illegalCorrect.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalCorrectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private IllegalCorrectAdapter.MyViewHolder target;

  @UiThread
  public IllegalCorrectAdapter$MyViewHolder_ViewBinding(IllegalCorrectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing or
    // differently typed view makes the lookup fail, and the quoted field name appears in the
    // error.
    target.itemIllegalCorrect_rlDelete = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_rlDelete, "field 'itemIllegalCorrect_rlDelete'", RelativeLayout.class);
    target.itemIllegalCorrect_tvIllegalTime = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_tvIllegalTime, "field 'itemIllegalCorrect_tvIllegalTime'", TextView.class);
    target.itemIllegalCorrect_etIllegalAddress = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_etIllegalAddress, "field 'itemIllegalCorrect_etIllegalAddress'", EditText.class);
    target.itemIllegalCorrect_rlSelectFirst = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_rlSelectFirst, "field 'itemIllegalCorrect_rlSelectFirst'", RelativeLayout.class);
    target.itemIllegalCorrect_rlSelectFirstPic = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_rlSelectFirstPic, "field 'itemIllegalCorrect_rlSelectFirstPic'", RelativeLayout.class);
    target.itemIllegalCorrect_rlSelectSecond = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_rlSelectSecond, "field 'itemIllegalCorrect_rlSelectSecond'", RelativeLayout.class);
    target.itemIllegalCorrect_rlSelectSecondPic = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrect_rlSelectSecondPic, "field 'itemIllegalCorrect_rlSelectSecondPic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the holder's fields can still be cleared after this.target is
    // set to null.
    IllegalCorrectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIllegalCorrect_rlDelete = null;
    target.itemIllegalCorrect_tvIllegalTime = null;
    target.itemIllegalCorrect_etIllegalAddress = null;
    target.itemIllegalCorrect_rlSelectFirst = null;
    target.itemIllegalCorrect_rlSelectFirstPic = null;
    target.itemIllegalCorrect_rlSelectSecond = null;
    target.itemIllegalCorrect_rlSelectSecondPic = null;
  }
}
