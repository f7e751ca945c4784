/*
 * Fills and clears the ten view fields of a CongestedCornerAdapter row holder. The constructor
 * looks up each Congested_ id under the row's source view and assigns it with the field's declared
 * type. unbind first drops its own reference to the holder and then nulls the same ten fields. One
 * instance serves one holder and accepts a single unbind.
 */
package cn.galberex.module.realRoad.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class CongestedCornerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already gone.
   */
  private CongestedCornerAdapter.MyViewHolder target;

  public CongestedCornerAdapter$MyViewHolder_ViewBinding(CongestedCornerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: an id absent from the row layout, or a view of another class,
    // throws here with the quoted field name instead of leaving a null field.
    // Congested_roadRanking is bound even when the adapter never writes its text.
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
    CongestedCornerAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since the reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder outlive the row's views without pointing at them.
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
