/*
 * Binds the four view fields of CongestedRoadFragment. The constructor finds each view by id in
 * the inflated layout and casts it to its field's type, and unbind sets the fields back to null.
 * After that the fragment no longer holds those views.
 */
package cn.galberex.module.realRoad.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class CongestedRoadFragment_ViewBinding implements Unbinder {
  private CongestedRoadFragment target;

  public CongestedRoadFragment_ViewBinding(CongestedRoadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error that names the field if the id is missing or the view
    // has another type, so the layout and the field types must match.
    target.congestedRoad_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.congestedRoad_nestRefreshLayout, "field 'congestedRoad_nestRefreshLayout'", NestRefreshLayout.class);
    target.congestedRoad_recyclerView = Utils.findRequiredViewAsType(source, R.id.congestedRoad_recyclerView, "field 'congestedRoad_recyclerView'", RecyclerView.class);
    target.congestedRoadNo = Utils.findRequiredViewAsType(source, R.id.congestedRoad_no, "field 'congestedRoadNo'", RelativeLayout.class);
    target.main_llErrorPage = Utils.findRequiredViewAsType(source, R.id.main_llErrorPage, "field 'main_llErrorPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CongestedRoadFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.congestedRoad_nestRefreshLayout = null;
    target.congestedRoad_recyclerView = null;
    target.congestedRoadNo = null;
    target.main_llErrorPage = null;
  }
}
