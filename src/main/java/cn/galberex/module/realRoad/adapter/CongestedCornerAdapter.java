/*
 * Lists CrowedRoadCross entries in a RecyclerView, one item_congested_corner row each, showing
 * name, flow, a three-level traffic state, saturation and a collection icon. The list and the
 * shouldPaiming flag come from the constructor, and setList later swaps the list and redraws all
 * rows. onBindViewHolder reads the entry at the row's position and puts placeholders in for null
 * text. When shouldPaiming is set, it also writes a 1-based rank. A listener set before binding
 * receives the row's current position when its collection area is tapped.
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
import cn.galberex.entity.CrowedRoadCross;

import java.util.ArrayList;
import java.util.List;

public class CongestedCornerAdapter extends RecyclerView.Adapter<CongestedCornerAdapter.MyViewHolder> {
    List<CrowedRoadCross> datas = new ArrayList<>();
    private Context mContext;
    /**
     * Fixed at construction. When true, each row shows its rank, e.g. position 0 shows "1." and
     * position 9 shows "10.". When false, the rank view is never written and keeps the layout's
     * text.
     */
    private boolean shouldPaiming;
    private OnItemClickListener mOnItemClickListener;//声明自定义的接口

    public CongestedCornerAdapter(Context mContext, List<CrowedRoadCross> datas, boolean shouldPaiming) {
        this.datas = datas;
        this.mContext = mContext;
        this.shouldPaiming = shouldPaiming;
    }

    /**
     * Replaces the list reference wholesale. Because every row is rebound, ranks follow the new
     * list order.
     */
    public void setList(List<CrowedRoadCross> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_congested_corner, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (shouldPaiming) {
            // The rank comes from the adapter position, not from any field of the entry, so it
            // reflects list order only.
            String srt = (position + 1) + ".";
            holder.Congested_roadRanking.setText(srt);
        }

        String roadCrossName = datas.get(position).roadCrossName;
        if (roadCrossName == null) roadCrossName = "";
        holder.Congested_roadRankingName.setText(roadCrossName);

        String roadCrossFlow = datas.get(position).roadCrossFlow;
        if (roadCrossFlow == null) roadCrossFlow = "--";
        holder.Congested_roadRankingSpeed.setText(roadCrossFlow);

        String trafficState = datas.get(position).trafficState;
        // A null state becomes "" because a switch on a null String throws; "" then falls to the
        // default branch.
        if (trafficState == null) trafficState = "";

        // Only three codes are used here, unlike the five for concern roads. "0" maps to
        // Green_008000 and 畅通, "1" to Yellow_FFFF00 and 缓慢, and "2" to Red_FF0000 and 拥堵. Anything
        // else gets Gary_868686 and 无.
        switch (trafficState) {
            case "0":// 畅通
                holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Green_008000);
                holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                holder.Congested_roadRankingType.setText("畅通");
                break;
            case "1":// 缓慢
                holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Yellow_FFFF00);
                holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                holder.Congested_roadRankingType.setText("缓慢");
                break;
            case "2":// 拥堵
                holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Red_FF0000);
                holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                holder.Congested_roadRankingType.setText("拥堵");
                break;
            default: //无
                holder.Congested_road_ranking_rlType.setBackgroundResource(R.color.Gary_868686);
                holder.Congested_roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                holder.Congested_roadRankingType.setText("无");
                break;
        }
        String saturation = datas.get(position).saturation;
        // Only null saturation becomes "--"; an empty string is shown as is.
        if (saturation == null) saturation = "--";
        holder.Congested_roadRankingTypeNum.setText(saturation);

        // isInterested equal to 1 selects the jtb_icn_collectclick icon; every other value shows
        // jtb_icn_collect. Both branches set the icon, so a recycled row never keeps a previous
        // entry's icon.
        if (datas.get(position).isInterested == 1) {
            holder.Congested_roadRankingCollection.setBackgroundResource(R.drawable.jtb_icn_collectclick);
        } else {
            holder.Congested_roadRankingCollection.setBackgroundResource(R.drawable.jtb_icn_collect);
        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.Congested_roadRankingCollectionCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported index matches the row's current place
                    // even after inserts or removals shifted it since binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Views are bound once per holder in the constructor through the
     * CongestedCornerAdapter$MyViewHolder_ViewBinding class. The fields are package-private so
     * that class can assign them.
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
        @BindView(R.id.Congested_road_ranking_type)
        TextView Congested_roadRankingType;
        @BindView(R.id.Congested_road_ranking_type_num)
        TextView Congested_roadRankingTypeNum;
        @BindView(R.id.Congested_road_ranking_collection_case)
        RelativeLayout Congested_roadRankingCollectionCase;
        @BindView(R.id.Congested_road_ranking_collection)
        RelativeLayout Congested_roadRankingCollection;
        @BindView(R.id.Congested_road_ranking_rlType)
        RelativeLayout Congested_road_ranking_rlType;
        @BindView(R.id.Congested_road_ranking_rlTypeDashGap)
        RelativeLayout Congested_road_ranking_rlTypeDashGap;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        /**
         * The view passed is the whole row, not the tapped collection area.
         */
        void onItemClick(View view, int position);
    }
}
