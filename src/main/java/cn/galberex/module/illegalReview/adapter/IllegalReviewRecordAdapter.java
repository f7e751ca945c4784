/*
 * A RecyclerView adapter that lists review records, one row each, showing plate number, date and a
 * coloured state label. Rows are grouped under a year/month header. For each row, onBindViewHolder
 * compares applyTime1 with the row before it: a header is shown only where that value changes, and
 * a divider line is shown otherwise. The list is held by reference and replaced through setList.
 * The click listener is attached only while a row is being bound.
 */
package cn.galberex.module.illegalReview.adapter;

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
import cn.galberex.entity.IllegalReviewRecord;

import java.util.ArrayList;

public class IllegalReviewRecordAdapter extends RecyclerView.Adapter<IllegalReviewRecordAdapter.MyViewHolder>{
    /**
     * This field is not initialised, so the list passed to the constructor becomes the data source
     * and must not be null, or getItemCount throws.
     */
    private ArrayList<IllegalReviewRecord> datas;
    private Context mContext;

    public IllegalReviewRecordAdapter(Context c, ArrayList<IllegalReviewRecord> data){
        this.mContext = c;
        this.datas = data;
    }

    /**
     * Rebinds all rows. This is also needed after editing the list in place, since header
     * visibility depends on each row's neighbour.
     */
    public void setList(ArrayList<IllegalReviewRecord> data){
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * 监听事件
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
        void onItemLongClick(View view, int postion);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemIllegalReviewRecord_tvYear)
        TextView itemIllegalReviewRecord_tvYear;        //年/月
        @BindView(R.id.itemIllegalReviewRecord_rlLeftState)
        RelativeLayout itemIllegalReviewRecord_rlLeftState;
        @BindView(R.id.itemIllegalReviewRecord_rlRightState)
        RelativeLayout itemIllegalReviewRecord_rlRightState;
        @BindView(R.id.itemIllegalReviewRecord_tvRightState)
        TextView itemIllegalReviewRecord_tvRightState;
        @BindView(R.id.itemIllegalReviewRecord_tvTime)
        TextView itemIllegalReviewRecord_tvTime;            //日期
        @BindView(R.id.itemIllegalReviewRecord_tvCarNo)
        TextView itemIllegalReviewRecord_tvCarNo;           //车牌号
        @BindView(R.id.itemIllegalReviewRecord_line)
        View itemIllegalReviewRecord_line;
        @BindView(R.id.itemIllegalReviewRecord_tvYear_case)
        RelativeLayout itemIllegalReviewRecordTvYearCase;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder( LayoutInflater.from(mContext).inflate(R.layout.item_illegal_review_record, parent, false));
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //年份显示处理
        if (datas.get(position).applyTime1 != null){
            if (position == 0){     //第一个item隐藏线，显示年
                holder.itemIllegalReviewRecordTvYearCase.setVisibility(View.VISIBLE);
                holder.itemIllegalReviewRecord_line.setVisibility(View.GONE);
            }else{  //判断当前元素与前一个元素时间是否一致
                // The header appears only where a value differs from the row directly above. For
                // values A, A, B: row 0 shows a header, row 1 shows the line, and row 2 shows a
                // header. If the previous value is null, equals returns false, so the header is
                // shown. Equal values that are not next to each other each get their own header.
                if (!datas.get(position).applyTime1.equals(datas.get(position - 1).applyTime1)){    //月份不相等
                    holder.itemIllegalReviewRecordTvYearCase.setVisibility(View.VISIBLE);       //显示年份，隐藏横线
                    holder.itemIllegalReviewRecord_line.setVisibility(View.GONE);

                }else{      //月份相等，隐藏年份，显示线
                    holder.itemIllegalReviewRecordTvYearCase.setVisibility(View.GONE);
                    holder.itemIllegalReviewRecord_line.setVisibility(View.VISIBLE);
                }
            }
            // The text is set even when the header is hidden, so a recycled row always carries
            // this row's value.
            holder.itemIllegalReviewRecord_tvYear.setText(datas.get(position).applyTime1);

        }else{
            holder.itemIllegalReviewRecordTvYearCase.setVisibility(View.GONE);
            holder.itemIllegalReviewRecord_line.setVisibility(View.VISIBLE);
        }
        // Null fields clear the text, so a recycled row does not keep the previous record's text;
        // the same applies to applyTime2 and stateName.
        if (datas.get(position).carNumber != null) {
            holder.itemIllegalReviewRecord_tvCarNo.setText(datas.get(position).carNumber);
        } else {
            holder.itemIllegalReviewRecord_tvCarNo.setText("");
        }
        if (datas.get(position).applyTime2 != null) {
            holder.itemIllegalReviewRecord_tvTime.setText(datas.get(position).applyTime2);
        } else {
            holder.itemIllegalReviewRecord_tvTime.setText("");
        }
        // The colour is set on every bind, so a recycled row does not keep the previous colour.
        // Only state 2 gets blue; state 1 and every other value get orange.
        switch (datas.get(position).state) {
            case 1:
                holder.itemIllegalReviewRecord_tvRightState.setTextColor(mContext.getResources().getColor(R.color.Orange_FF6600));
                break;

            case 2:
                holder.itemIllegalReviewRecord_tvRightState.setTextColor(mContext.getResources().getColor(R.color.Blue_1977FD));
                break;

            default:
                holder.itemIllegalReviewRecord_tvRightState.setTextColor(mContext.getResources().getColor(R.color.Orange_FF6600));
                break;
        }

        if (datas.get(position).stateName != null) {
            holder.itemIllegalReviewRecord_tvRightState.setText(datas.get(position).stateName);
        } else {
            holder.itemIllegalReviewRecord_tvRightState.setText("");
        }

        // The listener must be set before rows are bound; rows bound while it is null get no click
        // handlers until they are bound again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so that it matches the row's current
                    // place in the list, not its place when it was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
}
