/*
 * Binds the background layout and the two name labels of one province row to
 * ProvinceAdapter.MyViewHolder by view id, and unbind clears them again.
 */
package cn.galberex.module.yiche.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ProvinceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.MyViewHolder target;

  public ProvinceAdapter$MyViewHolder_ViewBinding(ProvinceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or belongs to
    // another view type.
    target.itemProvince_BG = Utils.findRequiredViewAsType(source, R.id.itemProvince_BG, "field 'itemProvince_BG'", LinearLayout.class);
    target.itemProvince_tvShort = Utils.findRequiredViewAsType(source, R.id.itemProvince_tvShort, "field 'itemProvince_tvShort'", TextView.class);
    target.itemProvince_tvLong = Utils.findRequiredViewAsType(source, R.id.itemProvince_tvLong, "field 'itemProvince_tvLong'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set the stored holder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProvince_BG = null;
    target.itemProvince_tvShort = null;
    target.itemProvince_tvLong = null;
  }
}
