/*
 * Assigns FindActivity's four view fields from views looked up by id under a root view, which is
 * the window's decor view unless another root is given. unbind sets those fields back to null, and
 * a second unbind throws IllegalStateException.
 */
package cn.galberex.module.parkingfind;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FindActivity_ViewBinding implements Unbinder
{
  private FindActivity target;

  public FindActivity_ViewBinding(FindActivity target) {
    // Binds against the whole window, so this should run after FindActivity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public FindActivity_ViewBinding(FindActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is of another type,
    // naming the field in the message.
    target.RL_nav_back = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RL_nav_back'", RelativeLayout.class);
    target.pf_ToParting_no = Utils.findRequiredViewAsType(source, R.id.pf_ToParting_no, "field 'pf_ToParting_no'", RelativeLayout.class);
    target.pf_recycler_view = Utils.findRequiredViewAsType(source, R.id.pf_recycler_view, "field 'pf_recycler_view'", SwipeMenuRecyclerView.class);
    target.pf_ToParting = Utils.findRequiredViewAsType(source, R.id.pf_ToParting, "field 'pf_ToParting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_nav_back = null;
    target.pf_ToParting_no = null;
    target.pf_recycler_view = null;
    target.pf_ToParting = null;
  }
}
