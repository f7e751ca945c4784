/*
 * Fills the five view fields of MyCarAdapter.MyViewHolder from a row view and clears them again.
 * The constructor looks up each id under the given source view and fails if any view is missing or
 * of another type. unbind nulls the same fields and throws if it is called a second time.
 */
package cn.galberex.module.mycar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class MyCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind depends on this.
   */
  private MyCarAdapter.MyViewHolder target;

  @UiThread
  public MyCarAdapter$MyViewHolder_ViewBinding(MyCarAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Here the source is the inflated row, not a window, so ids are searched only inside that
    // item.
    target.item_myCar_tvCarNo = Utils.findRequiredViewAsType(source, R.id.item_myCar_tvCarNo, "field 'item_myCar_tvCarNo'", TextView.class);
    target.item_myCar_llChoose = Utils.findRequiredViewAsType(source, R.id.item_myCar_llChoose, "field 'item_myCar_llChoose'", LinearLayout.class);
    target.item_myCar_rlPicChoose = Utils.findRequiredViewAsType(source, R.id.item_myCar_rlPicChoose, "field 'item_myCar_rlPicChoose'", RelativeLayout.class);
    target.item_myCar_tvIsDefaultCar = Utils.findRequiredViewAsType(source, R.id.item_myCar_tvIsDefaultCar, "field 'item_myCar_tvIsDefaultCar'", TextView.class);
    target.item_myCar_rlEdit = Utils.findRequiredViewAsType(source, R.id.item_myCar_rlEdit, "field 'item_myCar_rlEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.item_myCar_tvCarNo = null;
    target.item_myCar_llChoose = null;
    target.item_myCar_rlPicChoose = null;
    target.item_myCar_tvIsDefaultCar = null;
    target.item_myCar_rlEdit = null;
  }
}
