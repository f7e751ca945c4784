/*
 * Binds the single type-name TextView of an item_illegal_type row when
 * IllegalTypeAdapter.MyViewHolder calls ButterKnife.bind, failing fast if the id is absent or has
 * another type. unbind nulls the field and throws if called twice.
 */
package cn.galberex.module.illegalreport.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalTypeAdapter.MyViewHolder target;

  public IllegalTypeAdapter$MyViewHolder_ViewBinding(IllegalTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemIllegalType_tvIllegalType = Utils.findRequiredViewAsType(source, R.id.itemIllegalType_tvIllegalType, "field 'itemIllegalType_tvIllegalType'", TextView.class);
  }

  @Override
  public void unbind() {
    IllegalTypeAdapter.MyViewHolder target = this.target;
    // Clearing the stored target is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIllegalType_tvIllegalType = null;
  }
}
