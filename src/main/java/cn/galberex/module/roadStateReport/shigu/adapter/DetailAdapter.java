/*
 * Shows the detail choices as selectable title rows, coloured by each item's selection state, and
 * passes taps to a single listener. The list is kept by reference and the adapter never changes an
 * item's selection. The owner updates the selection on the items, then calls setList or a notify
 * method to redraw them. The row count and each row's content both come from that list, indexed by
 * position.
 */
package cn.galberex.module.roadStateReport.shigu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.roadStateReport.shigu.entity.SelectItem;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyViewHolder> {
    private DetailAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private List<SelectItem> detailItem;
    private Context context;

    public DetailAdapter(Context context, List<SelectItem> detailItem) {
        this.context = context;
        this.detailItem = detailItem;
    }

    /**
     * Swaps in a new list and redraws every row. Passing the same list again refreshes the rows
     * after their selection flags have been changed.
     */
    public void setList( List<SelectItem> detailItem) {
        this.detailItem = detailItem;
        notifyDataSetChanged();
    }

    @Override
    public DetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DetailAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DetailAdapter.MyViewHolder holder, int position) {
        // Each branch sets both the background and the text colour, so a recycled row shows only
        // its current item's state, blue with white text when selected and framed with gray text
        // otherwise.
        if (detailItem.get(position).isSelected()) {
            holder.item_detail_rlBlock.setBackgroundResource(R.color.Blue_17B3EF);
            holder.item_detail_tvTitle.setTextColor(ContextCompat.getColor(context, R.color.White_FFFFFF));
        } else {
            holder.item_detail_rlBlock.setBackgroundResource(R.drawable.bt_frame);
            holder.item_detail_tvTitle.setTextColor(ContextCompat.getColor(context, R.color.Gray_565656));
        }
        holder.item_detail_tvTitle.setText(detailItem.get(position).getTitle());

        // Rows bound before setOnItemClickListener is called have no click handler until they are
        // bound again.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.item_detail_rlBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is looked up when the tap happens, so it stays correct
                    // for rows that have shifted since they were bound.
                    int position = holder.getLayoutPosition();//可以拿到当前下标
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return detailItem.size();
    }

    /**
     * The constructor binds both views through ButterKnife, so the fields are ready before the
     * first onBindViewHolder call.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_detail_tvTitle)
        TextView item_detail_tvTitle;
        @BindView(R.id.item_detail_rlBlock)
        RelativeLayout item_detail_rlBlock;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击监听的接口
     */
    public interface OnItemClickListener {
        /**
         * view is the row's whole item view, and position is its layout position when tapped.
         */
        void onItemClick(View view, int position);
    }
}
