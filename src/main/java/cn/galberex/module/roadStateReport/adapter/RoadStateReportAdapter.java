/*
 * Shows Item tiles in a RecyclerView, each using the item's picture resource as its background and
 * its title as its label. A tap on a tile's block area goes to the adapter's OnItemClickListener
 * with the row view and its layout position; with no listener set the tap is ignored. The item
 * list is fixed when the adapter is built.
 */
package cn.galberex.module.roadStateReport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.R;
import cn.galberex.module.roadStateReport.entity.Item;

import java.util.List;

/**
 * Report-type tiles: each Item's picture as the tile background, with its title.
 */
public class RoadStateReportAdapter extends RecyclerView.Adapter<RoadStateReportAdapter.MyViewHolder> {
    private Context context;
    private List<Item> items;
    private OnItemClickListener mOnItemClickListener;

    public RoadStateReportAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_root, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getbGPic must give a resource id usable as a background; setBackgroundResource with 0
        // removes the background.
        holder.itemRoot_rlPic.setBackgroundResource(items.get(position).getbGPic());
        holder.itemRoot_tvTitle.setText(items.get(position).getTitle());
        // Set again on each bind for this holder; the position is read when tapped, so it follows
        // the row after moves.
        holder.itemRoot_rlBlock.setOnClickListener(new View.OnClickListener() {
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
        // items must not be null.
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemRoot_rlBlock;
        RelativeLayout itemRoot_rlPic;
        TextView itemRoot_tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemRoot_rlBlock = itemView.findViewById(R.id.itemRoot_rlBlock);
            itemRoot_rlPic = itemView.findViewById(R.id.itemRoot_rlPic);
            itemRoot_tvTitle = itemView.findViewById(R.id.itemRoot_tvTitle);
        }
    }

    /**
     * Receives the holder's itemView, not the block area that was actually tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
