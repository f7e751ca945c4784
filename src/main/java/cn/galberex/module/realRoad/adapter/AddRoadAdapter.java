/*
 * Shows a list of MateRoadInfo roads, binding each row's name, speed, congestion index, congestion
 * state band and followed star. The list can be replaced through setList, which redraws every row.
 * Only the star area is clickable; it reports the row view and its layout position to the
 * adapter's own OnItemClickListener. The adapter never changes isInterested itself, so a changed
 * star appears only after the caller updates the data and the row is bound again.
 */
package cn.galberex.module.realRoad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.R;
import cn.galberex.entity.MateRoadInfo;

import java.util.List;

/**
 * Roads matching the search on the add-road screen, in the concern-road row: name, speed,
 * congestion state and index, and a star that shows and toggles whether the road is followed.
 */
public class AddRoadAdapter extends RecyclerView.Adapter<AddRoadAdapter.MyViewHolder> {
    private Context mContext;
    private List<MateRoadInfo> datas;
    private OnItemClickListener mOnItemClickListener;

    public AddRoadAdapter(Context mContext, List<MateRoadInfo> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setList(List<MateRoadInfo> datas) {
        this.datas = datas;
        // notifyDataSetChanged rebinds every visible row, since the new list may differ at any
        // position.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_concern_road, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MateRoadInfo road = datas.get(position);
        // Fallbacks differ per field: a null name shows empty, a null or empty speed shows "--",
        // and only a null index shows "--", so an empty index string shows as empty.
        holder.roadRankingName.setText(road.roadName == null ? "" : road.roadName);
        holder.roadRankingSpeed.setText(road.roadSpeed == null || road.roadSpeed.equals("") ? "--" : road.roadSpeed);
        holder.roadRankingTypeNum.setText(road.roadCrowedIndex == null ? "--" : road.roadCrowedIndex);
        // Switching on a null String throws a NullPointerException, so null becomes empty first;
        // empty and any unknown code land in the grey 无 case.
        String state = road.roadCrowedState == null ? "" : road.roadCrowedState;
        // Codes "0" to "4" rise in congestion, from green 畅通 to red 重度拥堵; for example "3" gives an
        // orange band and 中度拥堵.
        switch (state) {
            case "0":
                holder.road_ranking_rlType.setBackgroundResource(R.color.Green_008000);
                holder.roadRankingType.setText("畅通");
                break;
            case "1":
                holder.road_ranking_rlType.setBackgroundResource(R.color.Green_99CC00);
                holder.roadRankingType.setText("基本畅通");
                break;
            case "2":
                holder.road_ranking_rlType.setBackgroundResource(R.color.Yellow_FFFF00);
                holder.roadRankingType.setText("轻度拥堵");
                break;
            case "3":
                holder.road_ranking_rlType.setBackgroundResource(R.color.Orange_FF9900);
                holder.roadRankingType.setText("中度拥堵");
                break;
            case "4":
                holder.road_ranking_rlType.setBackgroundResource(R.color.Red_FF0000);
                holder.roadRankingType.setText("重度拥堵");
                break;
            default:
                holder.road_ranking_rlType.setBackgroundResource(R.color.Gary_868686);
                holder.roadRankingType.setText("无");
                break;
        }
        // Only isInterested == 1 shows the filled star; 0 or any other value shows the outline.
        holder.roadRankingCollection.setBackgroundResource(road.isInterested == 1 ? R.drawable.jtb_icn_collectclick : R.drawable.jtb_icn_collect);
        // A fresh listener is set on each bind so it refers to this holder; the position is read
        // at click time, so a row that moved since binding reports where it is now.
        holder.roadRankingCollectionCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, whether it came from the constructor or from setList.
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView roadRankingName;
        TextView roadRankingSpeed;
        TextView roadRankingType;
        TextView roadRankingTypeNum;
        RelativeLayout road_ranking_rlType;
        RelativeLayout roadRankingCollectionCase;
        RelativeLayout roadRankingCollection;

        public MyViewHolder(View itemView) {
            super(itemView);
            roadRankingName = itemView.findViewById(R.id.road_ranking_name);
            roadRankingSpeed = itemView.findViewById(R.id.road_ranking_speed);
            roadRankingType = itemView.findViewById(R.id.road_ranking_type);
            roadRankingTypeNum = itemView.findViewById(R.id.road_ranking_type_num);
            road_ranking_rlType = itemView.findViewById(R.id.road_ranking_rlType);
            roadRankingCollectionCase = itemView.findViewById(R.id.road_ranking_collection_case);
            roadRankingCollection = itemView.findViewById(R.id.road_ranking_collection);
        }
    }

    /**
     * Unlike the parkingfind listener, this one also passes the row's view along with the
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
