/*
 * Feeds a RecyclerView with a ranked list of CrowedRoadInfo rows, one inflated item_congested_road
 * view per row. onCreateViewHolder inflates the row and MyViewHolder binds its views.
 * onBindViewHolder then fills in rank, name, speed, a colored congestion state, an index and a
 * follow icon from the entry at that position. The list is held by reference, so setList only
 * swaps it and redraws, and getItemCount reads its current size. A click listener, if registered,
 * is attached to the follow area of each bound row and reports that row's position.
 */
package cn.galberex.module.realRoad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.CrowedRoadInfo;

import java.util.ArrayList;
import java.util.List;

public class CongestedRoadAdapter extends RecyclerView.Adapter<CongestedRoadAdapter.MyViewHolder>{
    private Context mContext;
    /**
     * Row data shared by reference with the caller. The constructor and setList replace it without
     * copying, so changes the caller makes to that list appear on the next bind.
     */
    List<CrowedRoadInfo> datas = new ArrayList<>();

    public CongestedRoadAdapter(Context mContext, List<CrowedRoadInfo> crowedRoadInfoList) {
        this.datas = crowedRoadInfoList;
        this.mContext = mContext;
    }

    /**
     * notifyDataSetChanged redraws every row, because no per-item change information is kept.
     */
    public void setList(List<CrowedRoadInfo> crowedRoadInfoList) {
        this.datas = crowedRoadInfoList;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-visible so the binding class can assign them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Congested_road_ranking)
        TextView Congested_roadRanking;
        @BindView(R.id.Congested_road_ranking_name)
        TextView Congested_roadRankingName;
        @BindView(R.id.Congested_road_ranking_info)
        LinearLayout Congested_roadRankingInfo;
        @BindView(R.id.Congested_road_ranking_speed)
        TextView Congested_roadRankingSpeed;
        @BindView(R.id.Congested_road_ranking_rlType)
        RelativeLayout Congested_road_ranking_rlType;
        @BindView(R.id.Congested_road_ranking_type)
        TextView Congested_roadRankingType;
        @BindView(R.id.Congested_road_ranking_rlTypeDashGap)
        RelativeLayout Congested_road_ranking_rlTypeDashGap;
        @BindView(R.id.Congested_road_ranking_type_num)
        TextView Congested_roadRankingTypeNum;
        @BindView(R.id.Congested_road_ranking_collection_case)
        RelativeLayout Congested_roadRankingCollectionCase;
        @BindView(R.id.Congested_road_ranking_collection)
        RelativeLayout Congested_roadRankingCollection;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read during onBindViewHolder, so a listener set after rows are bound only reaches rows bound
     * afterwards.
     */
    private OnItemClickListener mOnItemClickListener;

    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public CongestedRoadAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent, while the parent's layout params still apply.
        return new CongestedRoadAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_congested_road, parent, false));
    }

    @Override
    public void onBindViewHolder(final CongestedRoadAdapter.MyViewHolder holder, int position) {
        // Rank comes from the adapter position, not the data: position 0 shows "1." and position 4
        // shows "5.".
        holder.Congested_roadRanking.setText((position + 1) + ".");

        String roadName = datas.get(position).roadName;
        if (roadName == null)
        {
            roadName = "";
        }
        holder.Congested_roadRankingName.setText(roadName);

        // A missing speed shows "--", unlike a missing name, which falls back to empty text.
        String roadSpeed = datas.get(position).roadSpeed;
        if (roadSpeed == null)
        {
            roadSpeed = "--";
        }
        holder.Congested_roadRankingSpeed.setText(roadSpeed);

        // The state arrives as a string code. Codes "0" to "4" each pick their own background and
        // label; for example, "2" gives Yellow_FFFF00 with 轻度拥堵. Any other code, or null, gives
        // the grey background and 无. Every branch sets both background and label because a
        // recycled holder still shows its previous row's values.
        String roadStatusNum = datas.get(position).roadCrowedState;
        String roadStatus = "";
        if (roadStatusNum != null)
        {
            switch (roadStatusNum)
            {
                case "0":
                    holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Green_008000);
                    holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    roadStatus = "畅通";
                    holder.Congested_roadRankingType.setText(roadStatus);
                    break;
                case "1":
                    holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Green_99CC00);
                    holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    roadStatus = "基本畅通";
                    holder.Congested_roadRankingType.setText(roadStatus);
                    break;
                case "2":
                    holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Yellow_FFFF00);
                    holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    roadStatus = "轻度拥堵";
                    holder.Congested_roadRankingType.setText(roadStatus);
                    break;
                case "3":
                    holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Orange_FF9900);
                    holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    roadStatus = "中度拥堵";
                    holder.Congested_roadRankingType.setText(roadStatus);
                    break;
                case "4":
                    holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Red_FF0000);
                    holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    roadStatus = "严重拥堵";
                    holder.Congested_roadRankingType.setText(roadStatus);
                    break;
                default:
                    holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Gary_868686);
                    holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    roadStatus = "无";
                    holder.Congested_roadRankingType.setText(roadStatus);
                    break;
            }
        }
        else
        {
            holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Gary_868686);
            holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
            roadStatus = "无";
            holder.Congested_roadRankingType.setText(roadStatus);
        }

        // A null index shows "--". Its text color was already set in the state branches above.
        String crowedIndex = datas.get(position).roadCrowedIndex;
        if (crowedIndex == null)
            crowedIndex = "--";
        holder.Congested_roadRankingTypeNum.setText(crowedIndex);

        // Only isInterested == 1 shows the filled follow icon; any other value shows the plain
        // one.
        if (datas.get(position).isInterested == 1)
            holder.Congested_roadRankingCollection.setBackgroundResource(R.drawable.jtb_icn_collectclick);
        else
            holder.Congested_roadRankingCollection.setBackgroundResource(R.drawable.jtb_icn_collect);

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null){
            // A new listener is set on every bind, replacing the one from the holder's previous
            // row.
            holder.Congested_roadRankingCollectionCase.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // The position is read at click time rather than captured from the bind
                    // argument, so it stays correct if items shift after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
