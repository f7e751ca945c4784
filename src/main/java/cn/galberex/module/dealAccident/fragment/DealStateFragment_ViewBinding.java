/*
 * Binds DealStateFragment's refresh layout, recycler view and empty-state layout from an inflated
 * view and clears them in unbind, which may run only once per binding.
 */
package cn.galberex.module.dealAccident.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class DealStateFragment_ViewBinding implements Unbinder {
  private DealStateFragment target;

  public DealStateFragment_ViewBinding(DealStateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three.
    target.fragment_dealState_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dealState_nestRefreshLayout, "field 'fragment_dealState_nestRefreshLayout'", NestRefreshLayout.class);
    target.fragment_dealState_recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dealState_recyclerView, "field 'fragment_dealState_recyclerView'", RecyclerView.class);
    target.public_llNoMessage = Utils.findRequiredViewAsType(source, R.id.public_llNoMessage, "field 'public_llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DealStateFragment target = this.target;
    // A second unbind throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_dealState_nestRefreshLayout = null;
    target.fragment_dealState_recyclerView = null;
    target.public_llNoMessage = null;
  }
}
