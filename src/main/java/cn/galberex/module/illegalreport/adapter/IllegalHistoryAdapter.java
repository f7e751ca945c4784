/*
 * Adapts a list of submitted violation reports to a RecyclerView, one item_illegal_history row
 * each showing id, address, type name and creation time, plus a tag chosen by isRealName. setList
 * swaps in a new list and redraws every row. A caller registers one OnItemClickListener, which
 * receives the row view and its current position on tap or long press. MyViewHolder gets its views
 * from ButterKnife through the generated IllegalHistoryAdapter$MyViewHolder_ViewBinding.
 */
package cn.galberex.module.illegalreport.adapter;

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
import cn.galberex.entity.IllegalReportList;

import java.util.List;

public class IllegalHistoryAdapter extends RecyclerView.Adapter<IllegalHistoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount calls size() on it, so it must not be null.
     */
    private List<IllegalReportList> illegalReportLists;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    /**
     * Only rows bound after this call get click handlers, because onBindViewHolder attaches them
     * only when a listener is present.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    public IllegalHistoryAdapter(Context context, List<IllegalReportList> illegalReportLists) {
        this.context = context;
        this.illegalReportLists = illegalReportLists;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also picks up a listener set since the
     * last bind.
     */
    public void setList(List<IllegalReportList> illegalReportLists){
        this.illegalReportLists=illegalReportLists;
        notifyDataSetChanged();
    }

    @Override
    public IllegalHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_illegal_history, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.itemIllegalHistory_tvReportID.setText(illegalReportLists.get(position).id);
        holder.itemIllegalHistory_tvPosition.setText(illegalReportLists.get(position).address);
        holder.itemIllegalHistory_tvMold.setText(illegalReportLists.get(position).illegalTypeName);
        holder.itemIllegalHistory_tvTime.setText(illegalReportLists.get(position).createTime);

        // isRealName 0 shows a yellow "not real name" tag, 1 a blue "real name" tag, and any other
        // value hides it. Each branch sets visibility explicitly because holders are recycled: a
        // row that once had the tag hidden would otherwise keep it hidden.
        switch (illegalReportLists.get(position).isRealName) {
            case 0:
                holder.itemIllegalHistory_rlPicHowToReport.setBackgroundResource(R.drawable.jtb_icn_tag_yellow);
                holder.itemIllegalHistory_tvHowToReport.setText(R.string.IllegalHistory_NotRealName);
                holder.itemIllegalHistory_rlPicHowToReport.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.itemIllegalHistory_rlPicHowToReport.setBackgroundResource(R.drawable.jtb_icn_tag_blue);
                holder.itemIllegalHistory_tvHowToReport.setText(R.string.IllegalHistory_RealName);
                holder.itemIllegalHistory_rlPicHowToReport.setVisibility(View.VISIBLE);
                break;
            default:
                holder.itemIllegalHistory_rlPicHowToReport.setVisibility(View.GONE);
                break;
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null)
        {
            // getLayoutPosition is read at click time rather than the bind-time position, so the
            // reported index matches where the row is now even after other rows moved.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so the ordinary click handler does
                    // not also fire for the same touch.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return illegalReportLists.size();
    }

    /**
     * Non-static inner class; its fields are package-visible so the generated binding can assign
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemIllegalHistory_tvReportID)
        TextView itemIllegalHistory_tvReportID;
        @BindView(R.id.itemIllegalHistory_tvPosition)
        TextView itemIllegalHistory_tvPosition;
        @BindView(R.id.itemIllegalHistory_tvMold)
        TextView itemIllegalHistory_tvMold;
        @BindView(R.id.itemIllegalHistory_tvTime)
        TextView itemIllegalHistory_tvTime;
        @BindView(R.id.itemIllegalHistory_rlPicEffectiveOrNot)
        RelativeLayout itemIllegalHistory_rlPicEffectiveOrNot;
        @BindView(R.id.itemIllegalHistory_rlPicHowToReport)
        RelativeLayout itemIllegalHistory_rlPicHowToReport;
        @BindView(R.id.itemIllegalHistory_tvHowToReport)
        TextView itemIllegalHistory_tvHowToReport;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
