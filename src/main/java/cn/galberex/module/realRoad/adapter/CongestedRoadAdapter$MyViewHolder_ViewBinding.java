/*
 * Binds the ten row views of a CongestedRoadAdapter.MyViewHolder by id, and unbind clears them
 * again. The constructor looks up each id under the given source view and stores the view in the
 * matching holder field. unbind nulls the same ten fields and drops the holder reference.
 * ButterKnife.bind in MyViewHolder finds this class by its name, so one instance is built per
 * holder when that holder is created.
 */
package cn.galberex.module.realRoad.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class CongestedRoadAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CongestedRoadAdapter.MyViewHolder target;

  public CongestedRoadAdapter$MyViewHolder_ViewBinding(CongestedRoadAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the row layout or the view has a different type. Every id here must therefore exist in the
    // inflated item layout.
    target.Congested_roadRanking = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking, "field 'Congested_roadRanking'", TextView.class);
    target.Congested_roadRankingName = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_name, "field 'Congested_roadRankingName'", TextView.class);
    target.Congested_roadRankingInfo = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_info, "field 'Congested_roadRankingInfo'", LinearLayout.class);
    target.Congested_roadRankingSpeed = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_speed, "field 'Congested_roadRankingSpeed'", TextView.class);
    target.Congested_road_ranking_rlType = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_rlType, "field 'Congested_road_ranking_rlType'", RelativeLayout.class);
    target.Congested_roadRankingType = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_type, "field 'Congested_roadRankingType'", TextView.class);
    target.Congested_road_ranking_rlTypeDashGap = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_rlTypeDashGap, "field 'Congested_road_ranking_rlTypeDashGap'", RelativeLayout.class);
    target.Congested_roadRankingTypeNum = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_type_num, "field 'Congested_roadRankingTypeNum'", TextView.class);
    target.Congested_roadRankingCollectionCase = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_collection_case, "field 'Congested_roadRankingCollectionCase'", RelativeLayout.class);
    target.Congested_roadRankingCollection = Utils.findRequiredViewAsType(source, R.id.Congested_road_ranking_collection, "field 'Congested_roadRankingCollection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CongestedRoadAdapter.MyViewHolder target = this.target;
    // Unbinding twice is treated as misuse and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Congested_roadRanking = null;
    target.Congested_roadRankingName = null;
    target.Congested_roadRankingInfo = null;
    target.Congested_roadRankingSpeed = null;
    target.Congested_road_ranking_rlType = null;
    target.Congested_roadRankingType = null;
    target.Congested_road_ranking_rlTypeDashGap = null;
    target.Congested_roadRankingTypeNum = null;
    target.Congested_roadRankingCollectionCase = null;
    target.Congested_roadRankingCollection = null;
  }
}
