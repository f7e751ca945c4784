/*
 * Connects ConcernRoadFragment's three view fields and its add button to the inflated layout, and
 * unbind undoes both. The add view is kept so its click listener can be removed later, and a
 * second unbind throws.
 */
package cn.galberex.module.realRoad.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class ConcernRoadFragment_ViewBinding implements Unbinder {
  private ConcernRoadFragment target;

  private View addClickView;

  public ConcernRoadFragment_ViewBinding(final ConcernRoadFragment target, View source) {
    this.target = target;

    View view;
    target.congestedRoad_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.congestedRoad_nestRefreshLayout, "field 'congestedRoad_nestRefreshLayout'", NestRefreshLayout.class);
    target.congestedRoad_recyclerView = Utils.findRequiredViewAsType(source, R.id.congestedRoad_recyclerView, "field 'congestedRoad_recyclerView'", RecyclerView.class);
    target.congestedRoadNo = Utils.findRequiredViewAsType(source, R.id.congestedRoad_no, "field 'congestedRoadNo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.congestedRoad_llAdd, "method 'onAddClick'");
    addClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap triggers
    // onAddClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConcernRoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.congestedRoad_nestRefreshLayout = null;
    target.congestedRoad_recyclerView = null;
    target.congestedRoadNo = null;

    // Removing the listener stops a late click from calling into a fragment whose bound fields are
    // now null.
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
