/*
 * Shows a list of IllegalCorrectRecord rows in a RecyclerView. Each row shows a car number, a time
 * and a two-part state badge. A year header is shown only where a record's applyTime1 differs from
 * the row above, so rows sharing a value fall under one header. Clicks and long clicks go to an
 * optional OnItemClickListener. That listener must be set before rows are bound, because listeners
 * are attached in onBindViewHolder. setList swaps the whole list and redraws every row.
 */
package cn.galberex.module.illegalCorrect.adapter;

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
import cn.galberex.entity.IllegalCorrectRecord;

import java.util.ArrayList;

public class IllegalCorrectRecordAdapter extends RecyclerView.Adapter<IllegalCorrectRecordAdapter.MyViewHolder>
{
    private Context mContext;
    /**
     * The constructor replaces this initial empty list with the caller's list object, so later
     * changes the caller makes to that list show up here. They appear after setList or another
     * notify call.
     */
    private ArrayList<IllegalCorrectRecord> datas = new ArrayList<>();
    public IllegalCorrectRecordAdapter(Context context, ArrayList<IllegalCorrectRecord> list)
    {
        mContext = context;
        datas = list;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void setList(ArrayList<IllegalCorrectRecord> list)
    {
        datas = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The row is inflated with attachToRoot false: it takes its layout params from parent, and
        // RecyclerView attaches it itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_illegal_correct_record, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        // The header is shown on the first row, and on any row whose applyTime1 differs from the
        // previous row's. For example, the values "A", "A", "B" show headers on rows 0 and 2 and
        // hide the header on row 1. Rows must already be grouped by applyTime1, or one value gets
        // several headers.
        if(datas.get(position).applyTime1 != null)
        {
            if(position == 0)
            {
                holder.itemIllegalCorrectRecordTvYearCase.setVisibility(View.VISIBLE);
            }
            else if(datas.get(position).applyTime1.equals(datas.get(position - 1).applyTime1) == false)
            {
                holder.itemIllegalCorrectRecordTvYearCase.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.itemIllegalCorrectRecordTvYearCase.setVisibility(View.GONE);
            }
            holder.itemIllegalCorrectRecord_tvYear.setText(datas.get(position).applyTime1);
        }
        else
        {
            // A record with no applyTime1 never shows a header, and its year text keeps whatever
            // the recycled row held.
            holder.itemIllegalCorrectRecordTvYearCase.setVisibility(View.GONE);
        }
        // Car number and time are cleared when null, so a recycled row does not keep the text of
        // whatever record it showed before.
        if(datas.get(position).carNumber != null)
        {
            holder.itemIllegalCorrectRecord_tvCarNo.setText(datas.get(position).carNumber);
        }
        else
        {
            holder.itemIllegalCorrectRecord_tvCarNo.setText("");
        }
        if(datas.get(position).applyTime2 != null)
        {
            holder.itemIllegalCorrectRecord_tvTime.setText(datas.get(position).applyTime2);
        }
        else
        {
            holder.itemIllegalCorrectRecord_tvTime.setText("");
        }
        // State 1 and state 2 each set one label and one colour on both badge parts.
        switch(datas.get(position).state)
        {
            case 1:
                holder.itemIllegalCorrectRecord_rlLeftState.setBackgroundResource(R.color.Blue_27AADE);
                holder.itemIllegalCorrectRecord_tvRightState.setText("办理中");
                holder.itemIllegalCorrectRecord_rlRightState.setBackgroundResource(R.color.Blue_27AADE);
                break;
            case 2:
                holder.itemIllegalCorrectRecord_rlLeftState.setBackgroundResource(R.color.Blue_3FADAA);
                holder.itemIllegalCorrectRecord_tvRightState.setText("已办结");
                holder.itemIllegalCorrectRecord_rlRightState.setBackgroundResource(R.color.Blue_3FADAA);
                break;
            // Any other state, zero included, is shown exactly like state 1.
            default:
                holder.itemIllegalCorrectRecord_rlLeftState.setBackgroundResource(R.color.Blue_27AADE);
                holder.itemIllegalCorrectRecord_tvRightState.setText("办理中");
                holder.itemIllegalCorrectRecord_rlRightState.setBackgroundResource(R.color.Blue_27AADE);
                break;
        }
        // With no listener set, no click listeners are attached during this bind.
        if(mOnItemClickListener != null)
        {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at click time rather than taken from the bind argument.
                    // Rows can move after binding without being rebound, so a stored position
                    // could be stale.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    int position = holder.getLayoutPosition();
                    // Returning true consumes the long press, so no plain click follows it.
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    return true;  //如果想要点击事件不影响长按点击事件，必须return false;
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // The item count is the list size, so a null list passed in would throw here.
        return datas.size();
    }

    /**
     * A row holder whose view fields are filled by ButterKnife.bind in its constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.itemIllegalCorrectRecord_tvYear_case)
        RelativeLayout itemIllegalCorrectRecordTvYearCase;
        @BindView(R.id.itemIllegalCorrectRecord_tvYear)
        TextView itemIllegalCorrectRecord_tvYear;
        @BindView(R.id.itemIllegalCorrectRecord_rlLeftState)
        RelativeLayout itemIllegalCorrectRecord_rlLeftState;
        @BindView(R.id.itemIllegalCorrectRecord_rlRightState)
        RelativeLayout itemIllegalCorrectRecord_rlRightState;
        @BindView(R.id.itemIllegalCorrectRecord_tvRightState)
        TextView itemIllegalCorrectRecord_tvRightState;
        @BindView(R.id.itemIllegalCorrectRecord_tvTime)
        TextView itemIllegalCorrectRecord_tvTime;
        @BindView(R.id.itemIllegalCorrectRecord_tvCarNo)
        TextView itemIllegalCorrectRecord_tvCarNo;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 内部接口  创建回调接口
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * The listener is null until setOnItemClickListener is called, and it is only read when a row
     * is bound.
     */
    private OnItemClickListener mOnItemClickListener;
}
