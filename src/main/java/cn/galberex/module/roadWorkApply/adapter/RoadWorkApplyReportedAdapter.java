/*
 * Shows ConstructionApplyForList records in a RecyclerView, one row per record, each row inflated
 * from adapter_road_work_apply_list. Rows are grouped by year, and the year header appears only on
 * a row whose year differs from the row above it. A year that comes back after a different year
 * therefore gets a second header. Each row also shows a state badge for two state codes, plus
 * owner unit and time text. Callers replace the data with setList and receive row clicks through
 * OnItemClickListener.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.ConstructionApplyForList;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   : 路政施工已上报
 * </pre>
 */
public class RoadWorkApplyReportedAdapter extends RecyclerView.Adapter<RoadWorkApplyReportedAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, so passing
     * null leaves it null.
     */
    List<ConstructionApplyForList> datas = new ArrayList<>();

    public RoadWorkApplyReportedAdapter(Context mContext, List<ConstructionApplyForList> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Accepts only an ArrayList, though the constructor takes any List. The list is kept by
     * reference, and every row is redrawn.
     */
    public void setList(ArrayList<ConstructionApplyForList> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_road_work_apply_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (datas.get(position).year != null) {
            // The first row has no row above it, so it always shows its year header.
            if (position == 0) {
                holder.adapterRWALTvYearCase.setVisibility(View.VISIBLE);
            } else {
                // Example: years 2020, 2020, 2021 show headers on rows 0 and 2 only. If the row
                // above has a null year, equals returns false and the header shows.
                if (datas.get(position).year.equals(datas.get(position - 1).year)) {
                    holder.adapterRWALTvYearCase.setVisibility(View.GONE);
                } else {
                    holder.adapterRWALTvYearCase.setVisibility(View.VISIBLE);
                }
            }
            holder.adapterRWALTvYear.setText(datas.get(position).year);
        } else {
            // A row with no year hides the header. A later row comparing against this null year
            // still works, because equals is called on that later row's non-null year.
            holder.adapterRWALTvYearCase.setVisibility(View.GONE);
        }

        String state = datas.get(position).state;
        String stateName = datas.get(position).stateName;
        // The badge shows only when state and stateName are both non-null and state is "0" or the
        // empty string. In every other case both badge views are hidden.
        if (state != null) {
            if (stateName != null) {
                // Visibility is set on every path because holders are recycled and may still carry
                // GONE from an earlier row.
                holder.adapterRWALRlPic.setVisibility(View.VISIBLE);
                holder.adapterRWALTvState.setVisibility(View.VISIBLE);
                switch (state) {
                    // State "0" uses the icon_tianxie background with gray text.
                    case "0":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_tianxie);
                        holder.adapterRWALTvState.setText(stateName);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Gray_5D5F61));
                        break;
                    // An empty state string uses the icon_bg background with blue text.
                    case "":
                        holder.adapterRWALRlPic.setBackgroundResource(R.drawable.icon_bg);
                        holder.adapterRWALTvState.setText(stateName);
                        holder.adapterRWALTvState.setTextColor(mContext.getResources().getColor(R.color.Blue_23CDAE));
                        break;
                    // Any other state hides the badge even when stateName is present.
                    default:
                        holder.adapterRWALRlPic.setVisibility(View.GONE);
                        holder.adapterRWALTvState.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.adapterRWALRlPic.setVisibility(View.GONE);
                holder.adapterRWALTvState.setVisibility(View.GONE);
            }
        } else {
            holder.adapterRWALRlPic.setVisibility(View.GONE);
            holder.adapterRWALTvState.setVisibility(View.GONE);
        }
        // Both texts pass through Utils.nullToString before display, as ownerUnit and time may be
        // null.
        holder.adapterRWALTvCompanyName.setText(Utils.nullToString(datas.get(position).ownerUnit));
        holder.adapterRWALTvApplyTime.setText(Utils.nullToString(datas.get(position).time));

        // The handler goes on the whole row, and only rows bound after a listener is set receive
        // it.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the holder's position when the click happens, so it stays correct if
                    // rows moved since binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }


    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        // The count follows the current list, so setList with an empty list shows no rows.
        return datas.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //setter
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
