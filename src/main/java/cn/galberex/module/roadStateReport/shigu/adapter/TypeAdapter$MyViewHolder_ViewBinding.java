/*
 * Binds the outer row, icon holder and label of one TypeAdapter row into its holder's fields, and
 * clears them on unbind. Each lookup throws, naming the field, if its id is missing from the row
 * view or has the wrong type. unbind may be called once; the next call throws because target is
 * already null.
 */
package cn.galberex.module.roadStateReport.shigu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class TypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TypeAdapter.MyViewHolder target;

  public TypeAdapter$MyViewHolder_ViewBinding(TypeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.shiguType = Utils.findRequiredViewAsType(source, R.id.shigu_type, "field 'shiguType'", RelativeLayout.class);
    target.shiguTypePng = Utils.findRequiredViewAsType(source, R.id.shigu_type_png, "field 'shiguTypePng'", RelativeLayout.class);
    target.shiguTypeTv = Utils.findRequiredViewAsType(source, R.id.shigu_type_tv, "field 'shiguTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiguType = null;
    target.shiguTypePng = null;
    target.shiguTypeTv = null;
  }
}
