/*
 * Connects the four @BindView fields of CongesterdCornerFragment to views in its inflated layout
 * and clears them again on unbind.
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

public class CongesterdCornerFragment_ViewBinding implements Unbinder {
  private CongesterdCornerFragment target;

  public CongesterdCornerFragment_ViewBinding(CongesterdCornerFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. A missing or
    // wrongly typed view makes ButterKnife throw, naming the quoted field.
    target.congestedRoad_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.congestedRoad_nestRefreshLayout, "field 'congestedRoad_nestRefreshLayout'", NestRefreshLayout.class);
    target.congestedRoad_recyclerView = Utils.findRequiredViewAsType(source, R.id.congestedRoad_recyclerView, "field 'congestedRoad_recyclerView'", RecyclerView.class);
    target.congestedRoadNo = Utils.findRequiredViewAsType(source, R.id.congestedRoad_no, "field 'congestedRoadNo'", RelativeLayout.class);
    target.main_llErrorPage = Utils.findRequiredViewAsType(source, R.id.main_llErrorPage, "field 'main_llErrorPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CongesterdCornerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so any code that runs later must not use
    // them.
    target.congestedRoad_nestRefreshLayout = null;
    target.congestedRoad_recyclerView = null;
    target.congestedRoadNo = null;
    target.main_llErrorPage = null;
  }
}
