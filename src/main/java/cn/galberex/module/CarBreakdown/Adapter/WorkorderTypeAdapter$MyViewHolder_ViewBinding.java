/*
 * Binds the row's TextView into a WorkorderTypeAdapter.MyViewHolder by id, failing if the view is
 * missing or of another type; unbind clears that reference.
 */
package cn.galberex.module.CarBreakdown.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class WorkorderTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkorderTypeAdapter.MyViewHolder target;

  public WorkorderTypeAdapter$MyViewHolder_ViewBinding(WorkorderTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemworkorderType_tvworkorderType = Utils.findRequiredViewAsType(source, R.id.itemworkorderType_tvworkorderType, "field 'itemworkorderType_tvworkorderType'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkorderTypeAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemworkorderType_tvworkorderType = null;
  }
}
