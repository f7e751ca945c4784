/*
 * Binds MyConcernCornerFragment's three view fields to views found by id under the fragment's
 * inflated root, failing at bind time if any is missing or of another type. unbind nulls those
 * fields and clears the target, so a second call throws. No click listeners are wired here; taps
 * reach the fragment through its adapter and refresh-layout listeners.
 */
package cn.galberex.module.main.myRoad.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class MyConcernCornerFragment_ViewBinding implements Unbinder {
  private MyConcernCornerFragment target;

  @UiThread
  public MyConcernCornerFragment_ViewBinding(MyConcernCornerFragment target, View source) {
    this.target = target;

    target.fragmentMyConcernCorner_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentMyConcernCorner_nestRefreshLayout, "field 'fragmentMyConcernCorner_nestRefreshLayout'", NestRefreshLayout.class);
    target.fragmentMyConcernCorner_recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentMyConcernCorner_recyclerView, "field 'fragmentMyConcernCorner_recyclerView'", RecyclerView.class);
    target.fragmentMyConcernCorner_no = Utils.findRequiredViewAsType(source, R.id.fragmentMyConcernCorner_no, "field 'fragmentMyConcernCorner_no'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyConcernCornerFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMyConcernCorner_nestRefreshLayout = null;
    target.fragmentMyConcernCorner_recyclerView = null;
    target.fragmentMyConcernCorner_no = null;
  }
}
