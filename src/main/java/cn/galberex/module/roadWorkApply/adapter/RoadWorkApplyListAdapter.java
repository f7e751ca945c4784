/*
 * Lists construction applications in a RecyclerView, one row per ConstructionApplyForList entry,
 * grouped visually by year. For each row, onBindViewHolder compares the entry with the previous
 * one to decide whether to show a year header. It then maps the state code to an icon and text
 * color and fills the owner unit and time text. Row taps go to one registered listener along with
 * the row's current position. Views are recycled, so every branch sets visibility explicitly
 * instead of relying on the layout's defaults.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.ConstructionApplyForList;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工申请表列表适配器
 */
public class RoadWorkApplyListAdapter extends RecyclerView.Adapter<RoadWorkApplyListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference. The list must not be null when counted, and none of its entries may be
     * null when bound.
     */
    List<ConstructionApplyForList> datas;

    public RoadWorkApplyListAdapter(Context mContext, List<ConstructionApplyForList> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Accepts only an ArrayList, unlike the constructor. It swaps the reference and redraws all
     * rows.
     */
    public void setList(ArrayList<ConstructionApplyForList> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    private RoadWorkApplyListAdapter.OnItemClickListener mOnItemClickListener;

    //点击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(RoadWorkApplyListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @NonNull
    @Override
    public RoadWorkApplyListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_road_work_apply_list, parent, false);
        return new RoadWorkApplyListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RoadWorkApplyListAdapter.MyViewHolder holder, int position) {
        // A year header appears at the start of each run of equal years. For years "2021", "2021",
        // "2020" it is visible at positions 0 and 2 and hidden at 1. An entry whose predecessor
        // has a null year also shows the header, because equals returns false.
        if(datas.get(position).year != null) {
            if(position == 0) {
                holder.adapterRWALTvYearCase.setVisibility(View.VISIBLE);
            }else {
                if (datas.get(position).year.equals(datas.get(position - 1).year)) {
                    holder.adapterRWALTvYearCase.setVisibility(View.GONE);
                }else {
                    holder.adapterRWALTvYearCase.setVisibility(View.VISIBLE);
                }
            };
            holder.adapterRWALTvYear.setText(datas.get(position).year);
        }else{
            // Entries without a year never show a header, and the header text keeps whatever a
            // recycled holder had, though it stays hidden.
            holder.adapterRWALTvYearCase.setVisibility(View.GONE);
        }

        String state = datas.get(position).state;
        String stateName = datas.get(position).stateName;
        // A badge needs both a non-empty state code and a non-empty state name; otherwise the icon
        // and label are hidden.
        if(state != null && !state.equals("")){
            if(stateName != null && !stateName.equals("")) {
                // Both views are made visible first, because a recycled holder may have been
                // hidden by an earlier row without a usable state.
                holder.adapterRWALRlPic.setVisibility(View.VISIBLE);
                holder.adapterRWALTvState.setVisibility(View.VISIBLE);
                holder.adapterRWALTvState.setText(stateName);
                switch (state) {
                    case "0":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_tianxie);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Gray_5D5F61));
                        break;
                    // Codes "15" and "16" share one icon and the yellow text color.
                    case "15":
                    case "16":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_daipifu);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Yellow_FFC146));
                        break;
                    case "6":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_tj);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Blue_52BEE1));
                        break;
                    case "8":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_tb);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Red_E1525A));
                        break;
                    case "5":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_sh);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Green_A6C311));
                        break;
                    case "9":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_end);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Blue_2079C8));
                        break;
                    // Unlisted codes hide the icon and label even though the label text was
                    // already set above.
                    default:
                        holder.adapterRWALRlPic.setVisibility(View.GONE);
                        holder.adapterRWALTvState.setVisibility(View.GONE);
                }
            }else{
                holder.adapterRWALRlPic.setVisibility(View.GONE);
                holder.adapterRWALTvState.setVisibility(View.GONE);
            }
        }else{
            holder.adapterRWALRlPic.setVisibility(View.GONE);
            holder.adapterRWALTvState.setVisibility(View.GONE);
        }

        // Both texts are set on every bind, so a recycled row never keeps the previous entry's
        // values.
        holder.adapterRWALTvCompanyName.setText(Utils.nullToString(datas.get(position).ownerUnit));
        holder.adapterRWALTvApplyTime.setText(Utils.nullToString(datas.get(position).time));
        // Only rows bound after setOnItemClickListener get a tap handler. The position is read at
        // tap time, so it matches the row's current place.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapterRWAL_tvYear)
        TextView adapterRWALTvYear;
        @BindView(R.id.adapterRWAL_tvYear_case)
        RelativeLayout adapterRWALTvYearCase;
        @BindView(R.id.adapterRWAL_rlPic)
        RelativeLayout adapterRWALRlPic;
        @BindView(R.id.adapterRWAL_tvState)
        TextView adapterRWALTvState;
        @BindView(R.id.adapterRWAL_tvCompanyName)
        TextView adapterRWALTvCompanyName;
        @BindView(R.id.adapterRWAL_tvApplyTime)
        TextView adapterRWALTvApplyTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
