/*
 * Binds the three views MyConcernRoadFragment marks with @BindView by looking each up by id in the
 * inflated layout, and nulls them again on unbind.
 */
package cn.galberex.module.main.myRoad.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class MyConcernRoadFragment_ViewBinding implements Unbinder {
  private MyConcernRoadFragment target;

  /**
   * Each lookup fails if the id is missing or the view has the wrong type. The quoted field name
   * is used in that error.
   */
  public MyConcernRoadFragment_ViewBinding(MyConcernRoadFragment target, View source) {
    this.target = target;

    target.fragmentMyConcernRoad_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentMyConcernRoad_nestRefreshLayout, "field 'fragmentMyConcernRoad_nestRefreshLayout'", NestRefreshLayout.class);
    target.fragmentMyConcernRoad_recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentMyConcernRoad_recyclerView, "field 'fragmentMyConcernRoad_recyclerView'", RecyclerView.class);
    target.fragmentMyConcernRoad_no = Utils.findRequiredViewAsType(source, R.id.fragmentMyConcernRoad_no, "field 'fragmentMyConcernRoad_no'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyConcernRoadFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding onto views after unbind.
    target.fragmentMyConcernRoad_nestRefreshLayout = null;
    target.fragmentMyConcernRoad_recyclerView = null;
    target.fragmentMyConcernRoad_no = null;
  }
}
