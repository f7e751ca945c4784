/*
 * Wires each view field of a ConcernRoadAdapter row holder to its view inside the row, and clears
 * those fields again on unbind. The constructor looks up every id under the given source view and
 * casts it to the field's declared type. unbind nulls the same nine fields so the holder no longer
 * refers to the row's views. One instance serves one holder and accepts a single unbind.
 */
package cn.galberex.module.realRoad.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ConcernRoadAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, and null marks the binding as
   * cleared.
   */
  private ConcernRoadAdapter.MyViewHolder target;

  public ConcernRoadAdapter$MyViewHolder_ViewBinding(ConcernRoadAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given class. The quoted text
    // names the field in the exception raised when it doesn't, so a layout missing
    // road_ranking_name fails at bind time rather than with a null field later.
    target.roadRankingName = Utils.findRequiredViewAsType(source, R.id.road_ranking_name, "field 'roadRankingName'", TextView.class);
    target.roadRankingInfo = Utils.findRequiredViewAsType(source, R.id.road_ranking_info, "field 'roadRankingInfo'", LinearLayout.class);
    target.roadRankingSpeed = Utils.findRequiredViewAsType(source, R.id.road_ranking_speed, "field 'roadRankingSpeed'", TextView.class);
    target.roadRankingType = Utils.findRequiredViewAsType(source, R.id.road_ranking_type, "field 'roadRankingType'", TextView.class);
    target.roadRankingTypeNum = Utils.findRequiredViewAsType(source, R.id.road_ranking_type_num, "field 'roadRankingTypeNum'", TextView.class);
    target.roadRankingCollectionCase = Utils.findRequiredViewAsType(source, R.id.road_ranking_collection_case, "field 'roadRankingCollectionCase'", RelativeLayout.class);
    target.roadRankingCollection = Utils.findRequiredViewAsType(source, R.id.road_ranking_collection, "field 'roadRankingCollection'", RelativeLayout.class);
    target.road_ranking_rlType = Utils.findRequiredViewAsType(source, R.id.road_ranking_rlType, "field 'road_ranking_rlType'", RelativeLayout.class);
    target.road_ranking_rlTypeDashGap = Utils.findRequiredViewAsType(source, R.id.road_ranking_rlTypeDashGap, "field 'road_ranking_rlTypeDashGap'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConcernRoadAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared below
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadRankingName = null;
    target.roadRankingInfo = null;
    target.roadRankingSpeed = null;
    target.roadRankingType = null;
    target.roadRankingTypeNum = null;
    target.roadRankingCollectionCase = null;
    target.roadRankingCollection = null;
    target.road_ranking_rlType = null;
    target.road_ranking_rlTypeDashGap = null;
  }
}
