/*
 * Connects a RootAdapter row holder to its views. The constructor looks up the row's block,
 * picture container and title by id and stores them in the holder, and unbind clears those fields.
 * A second unbind throws, because the first one drops the holder reference.
 */
package cn.galberex.module.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RootAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RootAdapter.MyViewHolder target;

  @UiThread
  public RootAdapter$MyViewHolder_ViewBinding(RootAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, with a message naming the field.
    target.itemRoot_rlBlock = Utils.findRequiredViewAsType(source, R.id.itemRoot_rlBlock, "field 'itemRoot_rlBlock'", RelativeLayout.class);
    target.itemRoot_rlPic = Utils.findRequiredViewAsType(source, R.id.itemRoot_rlPic, "field 'itemRoot_rlPic'", RelativeLayout.class);
    target.itemRoot_tvTitle = Utils.findRequiredViewAsType(source, R.id.itemRoot_tvTitle, "field 'itemRoot_tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRoot_rlBlock = null;
    target.itemRoot_rlPic = null;
    target.itemRoot_tvTitle = null;
  }
}
