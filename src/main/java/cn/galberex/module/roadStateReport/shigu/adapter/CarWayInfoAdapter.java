/*
 * Shows a list of selectable titles as rows whose background and text colour mark whether each
 * item is selected, and reports taps to one listener. The list is held by reference, and the
 * adapter itself never changes an item's selection. The caller flips the selection on the items,
 * then calls setList or a notify method so the rows are redrawn. The row count is the list's size,
 * and each bind reads the item at that position.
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

public class CarWayInfoAdapter extends RecyclerView.Adapter<CarWayInfoAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private List<SelectItem> carWayItem;
    private Context context;

    public CarWayInfoAdapter(Context context, List<SelectItem> carWayItem) {
        this.context = context;
        this.carWayItem = carWayItem;
    }

    /**
     * Replaces the whole list and redraws every row. Passing the same list again is also how a
     * selection change made elsewhere gets shown.
     */
    public void setList(List<SelectItem> carWayItem) {
        this.carWayItem = carWayItem;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_way_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Selected rows get a solid blue background and white text. Unselected rows get the framed
        // drawable and gray text. Both branches set both properties, so a recycled row never keeps
        // the look of its previous item.
        if (carWayItem.get(position).isSelected()) {
            holder.item_carWayInfo_rlBlock.setBackgroundResource(R.color.Blue_17B3EF);
            holder.item_carWayInfo_tvTitle.setTextColor(ContextCompat.getColor(context, R.color.White_FFFFFF));
        } else {
            holder.item_carWayInfo_rlBlock.setBackgroundResource(R.drawable.bt_frame);
            holder.item_carWayInfo_tvTitle.setTextColor(ContextCompat.getColor(context, R.color.Gray_565656));
        }
        holder.item_carWayInfo_tvTitle.setText(carWayItem.get(position).getTitle());

        // The listener must be set before rows are bound. Rows bound earlier get a listener only
        // when they are bound again.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.item_carWayInfo_rlBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of being captured at bind time,
                    // so it follows the row if items have moved since then.
                    int position = holder.getLayoutPosition();//可以拿到当前下标
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return carWayItem.size();
    }

    /**
     * ButterKnife.bind in the constructor fills both fields, so every holder has its views before
     * onBindViewHolder runs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_carWayInfo_tvTitle)
        TextView item_carWayInfo_tvTitle;
        @BindView(R.id.item_carWayInfo_rlBlock)
        RelativeLayout item_carWayInfo_rlBlock;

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
         * view is the whole row, not just the clicked block. position is the row's layout position
         * at the moment of the tap.
         */
        void onItemClick(View view, int position);
    }
}
