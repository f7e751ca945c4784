/*
 * Shows a list of InterestedRoadInfo entries in a RecyclerView, one item_concern_road row each,
 * with name, speed, a congestion label and background, and a congestion index. Callers hand over
 * the list through the constructor or setList, which swaps the reference and redraws everything.
 * getItemCount and every bind read that same list. onBindViewHolder fills one holder from datas at
 * its position and substitutes placeholders for null fields. When a listener was registered before
 * binding, tapping a row's collection area reports the row's current layout position to it.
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
import cn.galberex.entity.InterestedRoadInfo;

import java.util.ArrayList;
import java.util.List;

public class ConcernRoadAdapter extends RecyclerView.Adapter<ConcernRoadAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. The two-argument constructor
     * and setList replace it with the caller's list by reference, so a null list passed there
     * makes getItemCount throw.
     */
    List<InterestedRoadInfo> datas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//声明自定义的接口

    public ConcernRoadAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ConcernRoadAdapter(Context mContext, List<InterestedRoadInfo> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list and rebinds every row at once, with no per-item change notice.
     */
    public void setList(List<InterestedRoadInfo> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get the click handler, since the handler is attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_concern_road, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String roadName = datas.get(position).roadName;
        if (roadName == null) roadName = "";
        holder.roadRankingName.setText(roadName);
        String direction = datas.get(position).direction;

        String roadSpeed = datas.get(position).roadSpeed;
        // Both null and empty speed show "--", so a blank speed never leaves the cell empty.
        if (roadSpeed == null || roadSpeed.equals("")) roadSpeed = "--";
        holder.roadRankingSpeed.setText(roadSpeed);

        String roadCrowedState = datas.get(position).roadCrowedState;
        // A null state is treated like an unknown code and shows grey with "无".
        if (roadCrowedState == null) roadCrowedState = "";
        if (roadCrowedState != null) {
            // Codes "0" to "4" each pick a background resource and label; any other string,
            // including "", lands in default. For example, "3" gives Orange_FF9900 and 中度拥堵. The
            // index text colour is the same Black_2a2a2a resource in every branch.
            switch (roadCrowedState) {
                case "0":// 畅通
                    holder.road_ranking_rlType.setBackgroundResource(R.color.Green_008000);
                    holder.roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    holder.roadRankingType.setText("畅通");
                    break;
                case "1":// 基本畅通
                    holder.road_ranking_rlType.setBackgroundResource(R.color.Green_99CC00);
                    holder.roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    holder.roadRankingType.setText("基本畅通");
                    break;
                case "2":// 轻度拥堵
                    holder.road_ranking_rlType.setBackgroundResource(R.color.Yellow_FFFF00);
                    holder.roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    holder.roadRankingType.setText("轻度拥堵");
                    break;
                case "3":// 中度拥堵
                    holder.road_ranking_rlType.setBackgroundResource(R.color.Orange_FF9900);
                    holder.roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    holder.roadRankingType.setText("中度拥堵");
                    break;
                case "4":// 重度拥堵
                    holder.road_ranking_rlType.setBackgroundResource(R.color.Red_FF0000);
                    holder.roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    holder.roadRankingType.setText("重度拥堵");
                    break;
                default:  // 无
                    holder.road_ranking_rlType.setBackgroundResource(R.color.Gary_868686);
                    holder.roadRankingTypeNum.setTextColor(ContextCompat.getColor(mContext, R.color.Black_2a2a2a));
                    holder.roadRankingType.setText("无");
                    break;
            }
        }
        String roadCrowedIndex = datas.get(position).roadCrowedIndex;
        // Only null becomes "--"; an empty index is shown empty, unlike speed.
        if (roadCrowedIndex == null) roadCrowedIndex = "--";
        holder.roadRankingTypeNum.setText(roadCrowedIndex);

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {

            holder.roadRankingCollectionCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time rather than captured at bind, so a row that
                    // has moved since binding still reports where it is now.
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
     * Views are looked up once per holder by ButterKnife.bind in the constructor, through the
     * ConcernRoadAdapter$MyViewHolder_ViewBinding class. The fields are package-private so that
     * class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.road_ranking_name)
        TextView roadRankingName;
        @BindView(R.id.road_ranking_info)
        LinearLayout roadRankingInfo;
        @BindView(R.id.road_ranking_speed)
        TextView roadRankingSpeed;
        @BindView(R.id.road_ranking_type)
        TextView roadRankingType;
        @BindView(R.id.road_ranking_type_num)
        TextView roadRankingTypeNum;
        @BindView(R.id.road_ranking_collection_case)
        RelativeLayout roadRankingCollectionCase;
        @BindView(R.id.road_ranking_collection)
        RelativeLayout roadRankingCollection;
        @BindView(R.id.road_ranking_rlType)
        RelativeLayout road_ranking_rlType;
        @BindView(R.id.road_ranking_rlTypeDashGap)
        RelativeLayout road_ranking_rlTypeDashGap;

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
         * Receives the whole row view and its layout position, not the tapped collection view.
         */
        void onItemClick(View view, int position);
    }
}
