/*
 * Connects RegionalIndexFragment's annotated fields to views in an inflated layout: the
 * constructor looks up each id in source and assigns the typed view, and unbind sets every field
 * back to null.
 */
package cn.galberex.module.realRoad.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.view.lineView.LineView;

public class RegionalIndexFragment_ViewBinding implements Unbinder {
  private RegionalIndexFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
   * field name goes into that error message.
   */
  public RegionalIndexFragment_ViewBinding(RegionalIndexFragment target, View source) {
    this.target = target;

    target.regionalIndex_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.regionalIndex_nestRefreshLayout, "field 'regionalIndex_nestRefreshLayout'", NestRefreshLayout.class);
    target.fragmentRegionalIndex_scrollView = Utils.findRequiredViewAsType(source, R.id.fragmentRegionalIndex_scrollView, "field 'fragmentRegionalIndex_scrollView'", ScrollView.class);
    target.regionalIndex_llMain = Utils.findRequiredViewAsType(source, R.id.regionalIndex_llMain, "field 'regionalIndex_llMain'", LinearLayout.class);
    target.main_llErrorPage = Utils.findRequiredViewAsType(source, R.id.main_llErrorPage, "field 'main_llErrorPage'", LinearLayout.class);
    target.fragmentRegionalIndex_tvTitle = Utils.findRequiredViewAsType(source, R.id.fragmentRegionalIndex_tvTitle, "field 'fragmentRegionalIndex_tvTitle'", TextView.class);
    target.fragmentRegionalIndex_tvSpeed = Utils.findRequiredViewAsType(source, R.id.fragmentRegionalIndex_tvSpeed, "field 'fragmentRegionalIndex_tvSpeed'", TextView.class);
    target.fragmentRegionalIndex_lineChartView = Utils.findRequiredViewAsType(source, R.id.fragmentRegionalIndex_lineChartView, "field 'fragmentRegionalIndex_lineChartView'", LineView.class);
    target.regionalIndex_recyclerView = Utils.findRequiredViewAsType(source, R.id.regionalIndex_recyclerView, "field 'regionalIndex_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegionalIndexFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and then every field drops all references from the fragment and this binding
    // to the views.
    this.target = null;

    target.regionalIndex_nestRefreshLayout = null;
    target.fragmentRegionalIndex_scrollView = null;
    target.regionalIndex_llMain = null;
    target.main_llErrorPage = null;
    target.fragmentRegionalIndex_tvTitle = null;
    target.fragmentRegionalIndex_tvSpeed = null;
    target.fragmentRegionalIndex_lineChartView = null;
    target.regionalIndex_recyclerView = null;
  }
}
